// Stand-in for Firebase's inject Provider: a lazily supplied dependency.
package app.inject;

public interface ValueProvider {
}
