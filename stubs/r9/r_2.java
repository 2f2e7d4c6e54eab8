// Stand-in for a PictureSelector view holder (shrunk name r9.r_2): only its listener field, which this app calls.
package r9;

public class r_2 {
    /** Told when the holder's action is taken. */
    public p9.j g;
}
