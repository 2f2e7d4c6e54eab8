// Stand-in for Firebase's DefaultHeartBeatController (under the name this app gives it): the heartbeat record of one app instance.
package callbacks;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InfoCollector {
    public final Context context;
    public final String persistenceKey;
    public final Object consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public InfoCollector(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
