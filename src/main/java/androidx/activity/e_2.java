package androidx.activity;

/**
 * Invoking c reports the held ComponentActivity as fully drawn, then returns null.
 */
public final class e_2 implements oc.a_2 {
    public final ComponentActivity a;

    public e_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Object c() {
        this.a.reportFullyDrawn();
        return null;
    }
}
