package com.beldalia.zybst.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal record of a word ("dc") or idiom ("cy"); lsorsc 1 is history, 2 is favourite.
 */
public class ScWordIdiom extends LitePalSupport {
    private int id;
    private String word;
    private String type;
    private int lsorsc;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLsorsc(int lsorsc) {
        this.lsorsc = lsorsc;
    }
}
