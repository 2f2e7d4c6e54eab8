// Stand-in for a shrunk library interface (ba.e_2) that TaggedCallback implements: b() supplies a new object.
package ba;

public interface e_2 {
    Object b();
}
