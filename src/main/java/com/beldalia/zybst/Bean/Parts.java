/*
 * One part string with its means array, and the getter returns that same array instance.
 */
package com.beldalia.zybst.Bean;

public class Parts {

    private String part;
    private String[] means;

    public String getPart() {
        return part;
    }

    public String[] getMeans() {
        return means;
    }
}
