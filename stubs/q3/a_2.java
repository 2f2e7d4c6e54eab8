// Stand-in for a shrunk library interface (q3.a_2) that TaggedCallback implements: q(value) is the text for a value.
package q3;

public interface a_2 {
    String q(Object value);
}
