/*
 * Gson type token for an ArrayList of CountryCodeAndPhoneCode, used when parsing the country code
 * asset.
 */
package app.dialogs;

import com.evvivo.audio.data.CountryCodeAndPhoneCode;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CountryCodeListType extends TypeToken<ArrayList<CountryCodeAndPhoneCode>> {
    public CountryCodeListType() {
    }
}
