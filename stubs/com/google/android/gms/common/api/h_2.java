// Stand-in for Play services' Api.ClientKey (shrunk name h_2): identifies the client of an API.
package com.google.android.gms.common.api;

public final class h_2 {
    public h_2() {
    }
}
