// Stand-in for Play services' Api.AbstractClientBuilder (shrunk name a_2): builds the client of an API.
package com.google.android.gms.common.api;

public abstract class a_2 {
}
