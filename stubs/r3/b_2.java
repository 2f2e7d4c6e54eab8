// Stand-in for a shrunk library type (r3.b_2): the resolver handed to the picture selector's p9.d_2; the app calls no member.
package r3;

public interface b_2 {
}
