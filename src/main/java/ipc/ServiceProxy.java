/*
 * Hands a remote IBinder and interface name to the zza superclass, typed as IRemoteService.
 */
package ipc;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ServiceProxy extends zza implements IRemoteService {
    public ServiceProxy(IBinder remote, String interfaceName) {
        super(remote, interfaceName);
    }
}
