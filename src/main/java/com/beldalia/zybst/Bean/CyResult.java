/*
 * Read-only strings chengyujs, from_ and pinyin plus the arrays fanyi and tongyi, carried as
 * CyResultAll's result.
 */
package com.beldalia.zybst.Bean;

public class CyResult {

    private String chengyujs;
    private String from_;
    private String pinyin;
    /**
     * The getters hand out these arrays themselves, so changing an element alters this object.
     */
    private String[] fanyi;
    private String[] tongyi;

    public String getPinyin() {
        return pinyin;
    }

    public String getChengyujs() {
        return chengyujs;
    }

    public String getFrom_() {
        return from_;
    }


    public String[] getFanyi() {
        return fanyi;
    }

    public String[] getTongyi() {
        return tongyi;
    }
}
