/*
 * Mutable holder of six strings, sid, tts, content, note, translation and fenxiang_img, each with
 * a plain getter and setter and no validation, so any of them may be null or empty.
 */
package com.beldalia.zybst.Bean;

public class EveryDayEnglishBean {

    private String sid;
    private String tts;
    private String content;
    private String note;
    private String translation;
    private String fenxiang_img;

    public String getContent() {
        return content;
    }

    public String getFenxiang_img() {
        return fenxiang_img;
    }

    public String getNote() {
        return note;
    }

    public String getSid() {
        return sid;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTts() {
        return tts;
    }

    /**
     * Each setter stores the reference as given, so passing null clears that field.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setFenxiang_img(String fenxiang_img) {
        this.fenxiang_img = fenxiang_img;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }
}
