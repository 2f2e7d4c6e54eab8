// Stand-in for the analytics SDK's remote-config constants: the names of the built-in config keys.
package common;

public final class Constants {
    public static final String[] names = {"cfgfd", "iscfg"};

    private Constants() {
    }
}
