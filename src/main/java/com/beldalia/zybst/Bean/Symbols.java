/*
 * Read-only strings ph_other, ph_en and ph_am with a list of Parts; SearchWordResJin holds a list
 * of these.
 */
package com.beldalia.zybst.Bean;

import java.util.List;

public class Symbols {

    private String ph_other;
    private String ph_en;
    private String ph_am;
    private List<Parts> parts;


    public List<Parts> getParts() {
        return parts;
    }

    public String getPh_am() {
        return ph_am;
    }


    public String getPh_en() {
        return ph_en;
    }


    public String getPh_other() {
        return ph_other;
    }

}
