// Stand-in for a shrunk wheel-item formatter (v3.a_2): the text shown for a numeric item.
package v3;

public interface a_2 {
    String a(Integer value);
}
