// Stand-in for Firebase components' Dependency: the key, its type (2 = set) and its injection (0 direct, 1 provider, 2 deferred).
package app.components;

public final class DependencySpec {
    public DependencyKey key;
    public int type;
    public int injection;
}
