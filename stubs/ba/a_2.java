// Stand-in for a shrunk library interface (ba.a_2) that TaggedCallback implements: d() is the event it is told of.
package ba;

public interface a_2 {
    void d();
}
