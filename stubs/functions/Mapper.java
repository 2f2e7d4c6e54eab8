// Stand-in for a library's one-argument function (under the name this app gives it).
package functions;

public interface Mapper {
    Object apply(Object value);
}
