/*
 * Holds one question entry as nine string fields with plain getters and setters; it shares most
 * fields with ManualInfo but has no bid or pid. QuestionListResponse.QuestionListData carries a
 * list of these together with a PageInfo. Fields start as null and keep whatever a setter passes.
 */
package com.evvivo.audio.data.response;

public class QuestionData {
    private String id;
    private String question;
    private String content;
    private String answer;

    /**
     * sort is text, so ordering by it goes by characters: "10" sorts before "9" unless it is
     * parsed to a number first.
     */
    private String sort;
    private String rand;
    private String addDate;
    private String lang;
    private String questionPage;

    public String getAddDate() {
        return addDate;
    }

    public String getAnswer() {
        return answer;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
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
     * Prints every field except content, so a logged entry never shows content even when it is
     * set; unset fields appear as name='null'.
     */
    @Override
    public String toString() {
        return "QuestionData{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", sort='" + sort + '\'' +
                ", rand='" + rand + '\'' +
                ", addDate='" + addDate + '\'' +
                ", lang='" + lang + '\'' +
                ", questionPage='" + questionPage + '\'' +
                '}';
    }
}
