/*
 * Read-only word_name plus an ArrayList of Symbols_zh, each of which holds Parts_zh that hold
 * Means_zh.
 */
package com.beldalia.zybst.Bean;

import java.util.ArrayList;

public class SearchWordResJinZh {
    private String word_name;
    private ArrayList<Symbols_zh> symbols;

    public String getWord_name() {
        return word_name;
    }

    public ArrayList<Symbols_zh> getSymbols() {
        return symbols;
    }
}
