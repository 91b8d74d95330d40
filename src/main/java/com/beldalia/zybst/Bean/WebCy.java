/*
 * Mutable record of seven strings, cy_name, cy_pinyin, cy_fanyi, cy_jinyici, cy_chuchu, cy_jieshi
 * and cy_shili, each with a plain setter and getter. CyResult has no setters and keeps fanyi and
 * tongyi as arrays, but every field here is a single string and can be filled one at a time.
 * Nothing is required, so any field that is never set reads as null.
 */
package com.beldalia.zybst.Bean;

public class WebCy {
    private String cy_name;
    private String cy_pinyin;
    private String cy_fanyi;
    private String cy_jinyici;
    private String cy_chuchu;
    private String cy_jieshi;
    private String cy_shili;

    /**
     * Setters store values unchecked, so null or empty strings are kept as given.
     */
    public void setCy_chuchu(String cy_chuchu) {
        this.cy_chuchu = cy_chuchu;
    }

    public void setCy_fanyi(String cy_fanyi) {
        this.cy_fanyi = cy_fanyi;
    }

    public void setCy_jieshi(String cy_jieshi) {
        this.cy_jieshi = cy_jieshi;
    }

    public void setCy_jinyici(String cy_jinyici) {
        this.cy_jinyici = cy_jinyici;
    }

    public void setCy_name(String cy_name) {
        this.cy_name = cy_name;
    }

    public void setCy_pinyin(String cy_pinyin) {
        this.cy_pinyin = cy_pinyin;
    }

    public void setCy_shili(String cy_shili) {
        this.cy_shili = cy_shili;
    }

    public String getCy_chuchu() {
        return cy_chuchu;
    }

    public String getCy_fanyi() {
        return cy_fanyi;
    }

    public String getCy_jieshi() {
        return cy_jieshi;
    }

    public String getCy_jinyici() {
        return cy_jinyici;
    }

    public String getCy_name() {
        return cy_name;
    }

    public String getCy_pinyin() {
        return cy_pinyin;
    }

    public String getCy_shili() {
        return cy_shili;
    }
}
