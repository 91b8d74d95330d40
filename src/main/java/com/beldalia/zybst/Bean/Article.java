/*
 * Holds a response made of msg text, an int code and a list of ArticleResult entries, all set once
 * through the constructor and afterwards only read back through getters.
 */
package com.beldalia.zybst.Bean;

import java.util.ArrayList;

public class Article {

    private String msg;
    private int code;
    private ArrayList<ArticleResult> result;

    public ArrayList<ArticleResult> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {

        return msg;
    }

    public Article(String msg, int code, ArrayList<ArticleResult> result) {
        this.msg = msg;
        this.code = code;
        this.result = result;
    }
}
