package com.beldalia.zybst.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal record of the idioms database copied from res/raw.
 */
public class Cy extends LitePalSupport {
    private int id;
    private String name;
    private String pinyin;
    private String pinyinfirst;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
