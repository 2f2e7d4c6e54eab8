// Stand-in for a shrunk library marker interface (b4.c_2) that TaggedCallback implements; it asks for no members.
package b4;

public interface c_2 {
}
