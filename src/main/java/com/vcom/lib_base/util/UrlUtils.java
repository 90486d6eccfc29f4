/*
 * Builds a URL query string from a map, in the map's iteration order; an empty map gives "".
 */
package com.vcom.lib_base.util;

import android.net.Uri;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** "k1=v1&k2=v2", each key and value URL-encoded. */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // For example, key "a b" with value "1&2" becomes "a%20b=1%262".
            query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return query.toString();
    }
}
