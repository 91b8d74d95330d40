/*
 * LitePal model whose fields map to table columns; LitePalSupport saves and queries rows holding
 * conts, articleid, title, lang and the int lsorsc.
 */
package com.beldalia.zybst.Bean;

import org.litepal.crud.LitePalSupport;

public class ScArticle extends LitePalSupport {
    /**
     * LitePal fills id when the row is saved; there is no setter, so it stays 0 until then.
     */
    private int id;
    /**
     * The column is named conts, though its accessors are setCont and getCont.
     */
    private String conts;
    private String articleid;
    private String title;
    private String lang;
    private int lsorsc;

    public int getId() {
        return id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getLang() {
        return lang;

    }

    public String getArticleid() {

        return articleid;
    }

    public void setCont(String cont) {
        this.conts = cont;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {

        return title;
    }

    public String getCont() {
        return conts;
    }

    public int getLsorsc() {
        return lsorsc;
    }

    public void setLsorsc(int lsorsc) {
        this.lsorsc = lsorsc;
    }
}
