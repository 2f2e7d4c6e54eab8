package common;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/** Small view animations: a steady spin (loading, the playing disc) and a shake that asks for attention. */
public final class ViewEffects {
    /** One turn at speed 1. */
    private static final long TURN_MILLIS = 1000L;

    private ViewEffects() {
    }

    /** Spins the view about its centre without end, at speed turns per second. */
    public static void startAnimation(View view, float speed) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(Math.max(1L, (long) (TURN_MILLIS / speed)));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /** Shakes the view sideways a few times, by 10 dp. */
    public static void shake(View view) {
        float distance = 10f * view.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0f, distance, 0f, 0f);
        shake.setDuration(400L);
        shake.setInterpolator(new CycleInterpolator(4f));
        view.startAnimation(shake);
    }
}
