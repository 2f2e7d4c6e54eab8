// Stand-in for a shrunk library class (a3.f_2) made from a context and a kind; the app calls no member.
package a3;

import android.content.Context;

public final class f_2 {
    public final Context context;
    public final int kind;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
