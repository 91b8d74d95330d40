/*
 * Holds a list of Means_zh, and getMeans returns the stored list itself.
 */
package com.beldalia.zybst.Bean;

import java.util.ArrayList;

public class Parts_zh {

    private ArrayList<Means_zh> means;

    public ArrayList<Means_zh> getMeans() {
        return means;
    }
}
