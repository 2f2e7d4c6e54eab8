// Stand-in for Play services' Api.ApiOptions (shrunk name e_2): the options of an API; a0 is the no-options value.
package com.google.android.gms.common.api;

public interface e_2 {
    e_2 a0 = new NoOptions();

    /** Api.ApiOptions.NoOptions. */
    final class NoOptions implements e_2 {
        private NoOptions() {
        }
    }
}
