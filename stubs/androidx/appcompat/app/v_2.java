// Stand-in for an AndroidX appcompat class the app only names as a field type (kept under its shrunk name v_2).
package androidx.appcompat.app;

/** Named only as the type of an unused field; it has no members the app calls. */
public final class v_2 {
}
