/*
 * Read-only title and knowledge strings; without setters, only reflection can assign them.
 */
package com.beldalia.zybst.Bean;

public class CyLocation {

    private String title;
    private String knowledge;

    public String getTitle() {
        return title;
    }

    public String getKnowledge() {
        return knowledge;
    }
}
