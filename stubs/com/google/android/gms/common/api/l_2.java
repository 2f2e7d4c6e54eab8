// Stand-in for Play services' GoogleApi (shrunk name l_2): a client of one Play services API in a context.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public abstract class l_2 {
    private final Context context;
    private final Activity activity;
    private final i_2 api;
    private final e_2 apiOptions;
    private final k settings;

    protected l_2(Context context, Activity activity, i_2 api, e_2 apiOptions, k settings) {
        if (context == null) {
            throw new NullPointerException("Null context is not permitted.");
        }
        this.context = context.getApplicationContext();
        this.activity = activity;
        this.api = api;
        this.apiOptions = apiOptions;
        this.settings = settings;
    }

    public Context getApplicationContext() {
        return context;
    }

    public e_2 getApiOptions() {
        return apiOptions;
    }
}
