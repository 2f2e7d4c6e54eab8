// Stand-in for Play services' BaseGmsClient (shrunk name f_2): a client bound to a Play services service.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class f_2<T extends IInterface> {
    private T service;

    /** Sets the bound service's interface once the connection is made. */
    protected final void setService(T service) {
        this.service = service;
    }

    /** The connected service; throws where it is not connected. */
    public final T getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
