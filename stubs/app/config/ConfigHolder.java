// Stand-in for the analytics SDK's holder of its one global context object.
package app.config;

import app.upload.CountryDialogBinding;

public final class ConfigHolder {
    public static final CountryDialogBinding instance = new CountryDialogBinding();

    private ConfigHolder() {
    }
}
