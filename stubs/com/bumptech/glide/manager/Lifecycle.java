// Stand-in for Glide's manager.Lifecycle: a lifecycle that LifecycleListeners join and leave.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
