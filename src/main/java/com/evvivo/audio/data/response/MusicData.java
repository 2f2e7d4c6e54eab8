/*
 * Holds one music item as nine string fields with plain getters and setters and no validation.
 * Fields start as null and keep whatever is set. MusicListData and MusicListDataAndCate collect
 * these items into lists, and toString prints every field for logging.
 */
package com.evvivo.audio.data.response;

public class MusicData {
    private String id;
    /**
     * cateId is plain text, and the groups in MusicListDataAndCate carry a cateName instead;
     * nothing in these classes links the two.
     */
    private String cateId;
    private String name;
    private String singer;
    private String image;
    private String filePath;
    /**
     * addDate and rand are never parsed here, so a comparison on addDate compares characters, not
     * dates.
     */
    private String addDate;
    private String rand;
    private String lang;

    public String getAddDate() {
        return addDate;
    }

    public String getCateId() {
        return cateId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getRand() {
        return rand;
    }

    public String getSinger() {
        return singer;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Prints the fields in declaration order; unset fields appear as name='null'.
     */
    @Override
    public String toString() {
        return "MusicData{" +
                "id='" + id + '\'' +
                ", cateId='" + cateId + '\'' +
                ", name='" + name + '\'' +
                ", singer='" + singer + '\'' +
                ", image='" + image + '\'' +
                ", filePath='" + filePath + '\'' +
                ", addDate='" + addDate + '\'' +
                ", rand='" + rand + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
