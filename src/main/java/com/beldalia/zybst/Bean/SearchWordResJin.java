/*
 * Read-only word_name, int is_CRI, exchange map and a list of Symbols.
 */
package com.beldalia.zybst.Bean;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchWordResJin {

    /**
     * A raw LinkedHashMap exposed through an Object-typed getter, so callers must cast it before
     * reading its entries.
     */
    private LinkedHashMap exchange;
    private int is_CRI;
    private String word_name;
    private List<Symbols> symbols;


    public Object getExchange() {
        return exchange;
    }

    public int getIs_CRI() {
        return is_CRI;
    }

    public String getWord_name() {
        return word_name;
    }

    public List<Symbols> getSymbols() {
        return symbols;
    }

}
