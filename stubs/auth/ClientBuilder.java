// Stand-in for Play services' merged client builders (Api.AbstractClientBuilder kinds, the name this app gives them).
package auth;

import com.google.android.gms.common.api.a_2;

public final class ClientBuilder extends a_2 {
    /** Which API's client this builder makes. */
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
