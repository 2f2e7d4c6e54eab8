// Stand-in for a shrunk library interface (ga.i_2) that TaggedCallback implements: f(value) takes a result.
package ga;

public interface i_2 {
    void f(Object value);
}
