// Stand-in for Tencent Bugly's user-info store (proguard.r, named r_2 here): keeps the saved user-info records in memory.
package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    private final List<UserInfoBean> saved = new ArrayList<>();

    public r_2() {
    }

    /** Saves the record in the store; with replace, a record saved before is replaced. */
    public static void a(r_2 store, UserInfoBean bean, boolean replace) {
        synchronized (store.saved) {
            if (replace) {
                store.saved.remove(bean);
            }
            store.saved.add(bean);
        }
    }

}
