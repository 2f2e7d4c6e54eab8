// Stand-in for Play services' binder proxy base (internal.common.zza): holds the remote binder and its interface name.
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final String getInterfaceDescriptor() {
        return descriptor;
    }
}
