/*
 * Client for the Play services API named SmsRetriever.API, built from one static key, builder and
 * API descriptor shared by all instances. The Activity constructor passes the activity in both
 * leading slots; the Context constructor passes null for the second.
 */
package sms;

import auth.ClientBuilder;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l_2;

public abstract class SmsRetrieverClient extends l_2
{
    private static final h_2 clientKey = new h_2();
    private static final a_2 clientBuilder = new ClientBuilder(3);

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, api, com.google.android.gms.common.api.e_2.a0, k.c);
    }

    public SmsRetrieverClient(Context context) {
        super(context, null, api, com.google.android.gms.common.api.e_2.a0, k.c);
    }

    /**
     * Declared after clientKey and clientBuilder, so both are already initialized when this
     * descriptor is built from them.
     */
    private static final i_2 api = new i_2("SmsRetriever.API", clientBuilder, clientKey);
}
