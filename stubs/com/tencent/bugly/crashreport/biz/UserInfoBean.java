// Stand-in for Tencent Bugly's UserInfoBean: one user-info record; f is its upload time.
package com.tencent.bugly.crashreport.biz;

public class UserInfoBean {
    /** The time the record was uploaded, in milliseconds. */
    public long f;

    public UserInfoBean() {
    }
}
