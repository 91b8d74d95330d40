/*
 * Read-only query, translation array and basic map; basic is a raw LinkedHashMap, so its keys and
 * values come back untyped.
 */
package com.beldalia.zybst.Bean;

import java.util.LinkedHashMap;

public class SearchWordResYoud {

    private String query;
    private String[] translation;
    private LinkedHashMap basic;

    public LinkedHashMap getBasic() {
        return basic;
    }

    public String getQuery() {
        return query;
    }


    public String[] getTranslation() {
        return translation;
    }

}
