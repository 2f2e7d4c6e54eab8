// Stand-in for a Play services binder interface (the name this app gives it): a remote service reached through a Binder.
package ipc;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
}
