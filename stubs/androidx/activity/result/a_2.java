// Stand-in for AndroidX ActivityResultCallback (kept under its shrunk name): only the members this app calls.
package androidx.activity.result;

/** Receives the parsed result of a launch; c is onActivityResult. */
public interface a_2<O> {
    void c(O result);
}
