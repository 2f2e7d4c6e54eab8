// Stand-in for Tencent Bugly's upload listener (proguard.ah): told whether an upload succeeded.
package com.tencent.bugly.proguard;

public interface ah {
    void a(boolean success, String message);
}
