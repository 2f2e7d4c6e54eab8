package androidx.appcompat.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation listener whose work is chosen by kind.
 * Kind 2: the action mode bar of the AppCompatDelegateImpl in target has faded out; it is hidden
 * and emptied, its popup closed, the fade animation dropped and the insets asked for again.
 */
public final class p extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public p(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2: {
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) target;
                View bar = delegate.v;
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                    if (delegate.w != null) {
                        delegate.w.dismiss();
                    } else if (bar.getParent() instanceof View) {
                        ((View) bar.getParent()).requestApplyInsets();
                    }
                    if (bar instanceof ViewGroup) {
                        ((ViewGroup) bar).removeAllViews();
                    }
                }
                if (delegate.y != null) {
                    delegate.y.setListener(null);
                }
                delegate.y = null;
                if (delegate.A != null) {
                    delegate.A.requestApplyInsets();
                }
                return;
            }
            default:
                throw new IllegalStateException("p: no work for kind " + kind);
        }
    }
}
