// Stand-in for a Play services interface (shrunk name t_2) that this app's AppHelper implements; it asks for no members.
package com.google.android.gms.common.api.internal;

public interface t_2 {
}
