// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (under the name this app gives it): the handler
// that audio renderer events are posted on, and the listener they go to.
package signin;

import android.os.Handler;

public final class FaqItemBinding {
    public final Object handler;
    public final Object listener;

    public FaqItemBinding(Handler handler, Object listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
