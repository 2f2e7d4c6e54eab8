// Stand-in for Thrift's SchemeFactory: gives the scheme that reads a struct.
package app.protocol;

public interface SchemeSupplier {
    DefaultScheme getScheme();
}
