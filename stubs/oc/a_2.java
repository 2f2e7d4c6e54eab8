// Stand-in for Kotlin's Function0 as the shrunk code names it (oc.a_2): c is invoke.
package oc;

/** A function of no arguments. */
public interface a_2 {
    Object c();
}
