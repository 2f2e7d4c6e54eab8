// Stand-in for StarrySky's StarrySkyConstant (under the name this app gives it): the player settings, kept in
// SharedPreferences through property delegates.
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import sdk.SdkBootstrap;

public final class SettingsDelegates {
    public static final SettingsDelegates INSTANCE = new SettingsDelegates();

    /** The delegated properties: 0 notification switch, 1 repeat mode, 2 effect switch, 3 custom effect switch, 4-6 equalizer, bass boost and virtualizer settings. */
    public static final KProperty[] properties = {
            property("openNotification", "Z"),
            property("repeatMode", "Ljava/lang/String;"),
            property("effectSwitch", "Z"),
            property("customEffectSwitch", "Z"),
            property("equalizerConfig", "Ljava/lang/String;"),
            property("bassBoostConfig", "Ljava/lang/String;"),
            property("virtualizerConfig", "Ljava/lang/String;"),
    };

    /** The repeat mode as JSON {"repeatMode":int,"isLoop":boolean}. */
    public static final Preference repeatModeDelegate = new Preference("");
    public static final Preference effectSwitch = new Preference(Boolean.FALSE);
    public static final Preference customEffectSwitch = new Preference(Boolean.FALSE);
    /** android.media.audiofx.Equalizer.Settings as text. */
    public static final Preference equalizerConfig = new Preference("");
    /** android.media.audiofx.BassBoost.Settings as text. */
    public static final Preference bassBoostConfig = new Preference("");
    /** android.media.audiofx.Virtualizer.Settings as text. */
    public static final Preference virtualizerConfig = new Preference("");

    /** Whether the first start of the player was done; reset by the app at every start. */
    public static boolean firstLaunchDone;

    private SettingsDelegates() {
    }

    private static KProperty property(String name, String type) {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return new MutablePropertyReference1Impl(SettingsDelegates.class, name, getter + "()" + type, 0);
    }

    /**
     * One setting, stored under the property's name in the preferences "StarrySkyConstant"; kept in memory
     * while no context is there.
     */
    public static final class Preference {
        private static final Map<String, Object> memory = new HashMap<>();
        private final Object defaultValue;

        public Preference(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        private static SharedPreferences preferences() {
            Context context = SdkBootstrap.context;
            return context != null ? context.getSharedPreferences("StarrySkyConstant", Context.MODE_PRIVATE) : null;
        }

        public Object getValue(Object thisRef, KProperty property) {
            SharedPreferences preferences = preferences();
            String key = property.getName();
            if (preferences == null) {
                synchronized (memory) {
                    return memory.containsKey(key) ? memory.get(key) : defaultValue;
                }
            }
            if (defaultValue instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defaultValue);
            }
            return preferences.getString(key, (String) defaultValue);
        }

        /** The value of a boolean setting. */
        public Boolean readFlag(Object thisRef, KProperty property) {
            return (Boolean) getValue(thisRef, property);
        }

        /** The value of a text setting. */
        public String readText(Object thisRef, KProperty property) {
            return (String) getValue(thisRef, property);
        }

        public void setValue(Object thisRef, KProperty property, Object value) {
            SharedPreferences preferences = preferences();
            String key = property.getName();
            if (preferences == null) {
                synchronized (memory) {
                    memory.put(key, value);
                }
            } else if (value instanceof Boolean) {
                preferences.edit().putBoolean(key, (Boolean) value).apply();
            } else {
                preferences.edit().putString(key, value != null ? value.toString() : null).apply();
            }
        }
    }
}
