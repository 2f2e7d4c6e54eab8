/*
 * Gson model for one country entry: Chinese name, English name, country code and phone code. Each
 * @SerializedName gives the JSON key, so changing that value stops the field from parsing, while
 * renaming the Java field does not; a missing key leaves its field null.
 */
package com.evvivo.audio.data;

import com.google.gson.annotations.SerializedName;

public class CountryCodeAndPhoneCode {
    @SerializedName("chinese_name")
    private String chineseName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("english_name")
    private String englishName;
    @SerializedName("phone_code")
    private String phoneCode;

    public String getChineseName() {
        return this.chineseName;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public String getPhoneCode() {
        return this.phoneCode;
    }

    public void setChineseName(String str) {
        this.chineseName = str;
    }

    public void setCountryCode(String str) {
        this.countryCode = str;
    }

    public void setEnglishName(String str) {
        this.englishName = str;
    }

    public void setPhoneCode(String str) {
        this.phoneCode = str;
    }
}
