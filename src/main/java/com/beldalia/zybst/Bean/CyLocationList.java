/*
 * Wraps a CyLocation list as data, which stays null until assigned by reflection.
 */
package com.beldalia.zybst.Bean;

import java.util.List;

public class CyLocationList {
    private List<CyLocation> data;

    public List<CyLocation> getData() {
        return data;
    }
}
