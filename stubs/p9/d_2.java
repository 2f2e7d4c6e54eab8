// Stand-in for a PictureSelector media loader (shrunk name p9.d_2): the context and content resolver it reads from.
package p9;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final Object resolver;

    public d_2(Context context, Object resolver) {
        this.context = context;
        this.resolver = resolver;
    }
}
