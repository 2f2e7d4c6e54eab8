// Stand-in for a shrunk library type (g.a_2) that w2.i_2 is built from; the app calls no member.
package g;

public interface a_2 {
}
