// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor lambdas (under the name this app gives them): kind picks the fact read.
package extractor;

public final class ValueExtractor {
    /** 7 target SDK, 8 min SDK, 9 device form factor, other: installer. */
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
