/*
 * Read-only word_symbol plus an ArrayList of Parts_zh; SearchWordResJinZh holds a list of these.
 */
package com.beldalia.zybst.Bean;

import java.util.ArrayList;

public class Symbols_zh {

    private String word_symbol;
    private ArrayList<Parts_zh> parts;

    public ArrayList<Parts_zh> getParts() {
        return parts;
    }

    public String getWord_symbol() {
        return word_symbol;
    }
}
