package com.evvivo.audio.data;

import serialization.JsonKey;

/**
 * One country entry read from JSON; each field is filled from the key named in its annotation.
 */
public class CountryCodeAndPhoneCode {
    @JsonKey("chinese_name")
    private String chineseName;
    @JsonKey("country_code")
    private String countryCode;
    @JsonKey("english_name")
    private String englishName;
    @JsonKey("phone_code")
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

    /**
     * Setters store the string as given, with no format check.
     */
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
