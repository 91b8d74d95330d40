/*
 * Builds a signed GET URL for a translation request by hashing the key, the query, a time-based
 * salt and the secret with MD5.md5.
 */
package com.beldalia.zybst.Tools;

import android.net.Uri;

public class FanyiTools {
    /**
     * The signed request URL: sign = md5(appKey + q + salt + appSecret).
     */
    public static String getYoudUrl(String url, String q, String to, String appKey, String appSecret) {
        // The salt is the current time in milliseconds, so calls made in different milliseconds
        // get different salts and signs.
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = MD5.md5(appKey + q + salt + appSecret);
        // Only q is percent-encoded here, and the sign is computed over the raw q; to and appKey
        // go in unencoded, so they must already be URL-safe.
        return url + "?q=" + Uri.encode(q) + "&from=auto&to=" + to + "&appKey=" + appKey
                + "&salt=" + salt + "&sign=" + sign;
    }
}
