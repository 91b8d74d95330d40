package com.beldalia.zybst.Bean;

/**
 * 键值对形式的article参数
 */

public class SearchArticleTj {
    private String tj_key;
    private String tj_value;

    /**
     * Either argument may be null; nothing here rejects it.
     */
    public SearchArticleTj(String tj_key, String tj_value) {
        this.tj_key = tj_key;
        this.tj_value = tj_value;
    }

    public void setTj_key(String tj_key) {
        this.tj_key = tj_key;
    }

    public void setTj_value(String tj_value) {
        this.tj_value = tj_value;
    }

    public String getTj_key() {

        return tj_key;
    }

    public String getTj_value() {

        return tj_value;
    }
}
