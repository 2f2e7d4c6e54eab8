// Stand-in for a shrunk library type (wd.m0) that w2.i_2 is built from; the app calls no member.
package wd;

public interface m0 {
}
