/*
 * Holds the audio system service, fetched through the application context, along with the context
 * passed in. It also has an enabled flag that starts false and two further fields with no initial
 * value.
 */
package app.manager;

import android.content.Context;
import android.media.AudioManager;

public final class AudioHelper {

    public AudioHelper(Context context) {
        this.context = context;

        // Going through the application context means the service lookup does not depend on the
        // lifetime of the context passed in.
        Context applicationContext = context.getApplicationContext();
        this.audioManager =
                (AudioManager) applicationContext.
                getSystemService(Context.AUDIO_SERVICE);
    }

    public final AudioManager audioManager;

    public final Context context;

    public boolean enabled = false;

    public androidx.appcompat.app.v_2 helper;

    public com.google.android.material.textfield.i_2 callback;

}
