// Stand-in for Play services' RemoteCall (shrunk name s_2): runs a call on a client and completes the task.
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object completion);
}
