// Stand-in for StarrySky's RepeatMode (under the name this app gives it): the stored repeat mode and loop flag.
package state;

import org.json.JSONObject;

import settings.SettingsDelegates;

/** A repeat mode: code 100 none, 200 one track, 300 shuffle, 400 reverse; flag = loop. */
public class PlayState {
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;
    public static final int REPEAT_MODE_SHUFFLE = 300;
    public static final int REPEAT_MODE_REVERSE = 400;

    public final int code;
    public final boolean flag;

    public PlayState(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    /** The repeat mode stored as JSON {"repeatMode":..,"isLoop":..}; none without loop when nothing (valid) is stored. */
    public static PlayState current() {
        String json = (String) SettingsDelegates.repeatModeDelegate.readText(SettingsDelegates.INSTANCE, SettingsDelegates.properties[1]);
        if (json == null || json.isEmpty()) {
            return new PlayState(REPEAT_MODE_NONE, false);
        }
        try {
            JSONObject object = new JSONObject(json);
            return new PlayState(object.optInt("repeatMode", REPEAT_MODE_NONE), object.optBoolean("isLoop", false));
        } catch (Exception e) {
            return new PlayState(REPEAT_MODE_NONE, false);
        }
    }
}
