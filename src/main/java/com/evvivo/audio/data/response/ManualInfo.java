/*
 * Holds one entry as eleven string fields with plain getters and setters and no checks,
 * conversions or derived values. Every field starts as null and keeps whatever a setter passes,
 * null included. ManualInfoFather groups these entries in a list, and toString gives a one-line
 * dump of all fields for logging.
 */
package com.evvivo.audio.data.response;

public class ManualInfo {
    /**
     * Every field, sort and addDate included, is a String, so comparing two sort values compares
     * text: "10" comes before "9" unless they are parsed to numbers first.
     */
    private String addDate;
    private String answer;
    private String bid;
    private String content;
    private String id;
    private String lang;
    private String pid;
    private String question;
    private String questionPage;
    private String rand;
    private String sort;

    public String getAddDate() {
        return addDate;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBid() {
        return bid;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getPid() {
        return pid;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionPage() {
        return questionPage;
    }

    public String getRand() {
        return rand;
    }

    public String getSort() {
        return sort;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionPage(String questionPage) {
        this.questionPage = questionPage;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Prints the fields in a different order from their declaration; a field that was never set
     * prints as the text null inside quotes, for example id='null'.
     */
    @Override
    public String toString() {
        return "ManualInfo{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", content='" + content + '\'' +
                ", sort='" + sort + '\'' +
                ", rand='" + rand + '\'' +
                ", addDate='" + addDate + '\'' +
                ", lang='" + lang + '\'' +
                ", answer='" + answer + '\'' +
                ", pid='" + pid + '\'' +
                ", bid='" + bid + '\'' +
                ", questionPage='" + questionPage + '\'' +
                '}';
    }
}
