/*
 * Wraps one word_mean string, which is read-only and null until set by reflection.
 */
package com.beldalia.zybst.Bean;

public class Means_zh {

    private String word_mean;

    public String getWord_mean() {
        return word_mean;
    }
}
