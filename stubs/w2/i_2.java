// Stand-in for a shrunk library class (w2.i_2): a pair of the two parts TaggedCallback.b() builds it from.
package w2;

public final class i_2 {
    public final g.a_2 first;
    public final wd.m0 second;

    public i_2(g.a_2 first, wd.m0 second) {
        this.first = first;
        this.second = second;
    }
}
