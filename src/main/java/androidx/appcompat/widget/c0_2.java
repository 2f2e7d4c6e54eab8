package androidx.appcompat.widget;

/**
 * Plain holder of a count and two objects, read by the callers that keep their settings in it:
 * a splitter keeps its piece limit in b and its trimmer in c; a payload reader factory keeps its
 * two parts in c and d.
 */
public class c0_2 {
    public int b;
    public Object c;
    public Object d;
}
