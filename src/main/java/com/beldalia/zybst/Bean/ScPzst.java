/*
 * LitePal model storing title, imgsrc and the int lsorsc as columns, persisted through
 * LitePalSupport.
 */
package com.beldalia.zybst.Bean;

import org.litepal.crud.LitePalSupport;

public class ScPzst extends LitePalSupport {
    /**
     * LitePal sets this when the row is saved; it reads 0 before that, as there is no setter.
     */
    private int id;
    private String title;
    private String imgsrc;
    private int lsorsc;

    public int getLsorsc() {
        return lsorsc;
    }

    public String getTitle() {
        return title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setLsorsc(int lsorsc) {
        this.lsorsc = lsorsc;
    }

    public int getId() {
        return id;
    }
}
