// Stand-in for Firebase components' ComponentContainer: the lookups a component factory may make.
package app.components;

import java.util.Set;

import app.inject.ValueProvider;

public interface ComponentLookup {
    Object get(Class clazz);

    Object getByKey(DependencyKey key);

    Set getSetByKey(DependencyKey key);

    ValueProvider getProvider(Class clazz);

    ValueProvider getProviderByKey(DependencyKey key);

    ValueProvider getSetProviderByKey(DependencyKey key);
}
