/*
 * Pairs one CyResult with error_code and reason; when they are never assigned, result and reason
 * stay null and error_code stays 0.
 */
package com.beldalia.zybst.Bean;

public class CyResultAll {
    private CyResult result;

    public CyResult getResult() {
        return result;
    }

    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
