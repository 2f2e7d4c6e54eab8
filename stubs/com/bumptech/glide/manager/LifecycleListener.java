// Stand-in for Glide's manager.LifecycleListener: told when the lifecycle it listens to starts, stops or ends.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
