/*
 * Static helpers that render a string map as a query string "?k1=v1&k2=v2" appended to a base URL,
 * in the map's key iteration order, with keys and values appended as given.
 */
package com.renvenia.questionbank.http;

import java.util.Iterator;
import java.util.Map;

public class ParamUtils {
    public static String getUrl(Map<String, String> paramsMap, String getUrl) {
        String url = getUrl;
        if (paramsMap != null) {
            StringBuffer temp = null;
            Iterator iter = paramsMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = paramsMap.get(key);
                if (temp == null) {
                    temp = new StringBuffer();
                    temp.append("?");
                } else {
                    temp.append("&");
                }
                temp.append(key).append("=").append(val);

            }
            // 空的参数表不追加任何内容
            if (temp != null) {
                url = url + temp.toString();
            }
        }
        return url;
    }

    /**
     * Same format as getUrl, but a null or empty map returns "" instead of the URL, so that result
     * cannot be used as a URL.
     */
    public static String paramstoString(Map<String, String> paramsMap, String postUrl) {
        String url = postUrl;
        String params = "";
        if (paramsMap != null && paramsMap.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            if (paramsMap != null) {
                StringBuffer temp = null;
                Iterator iter = paramsMap.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    String val = paramsMap.get(key);

                    if (temp == null) {
                        temp = new StringBuffer();
                        temp.append("?");
                    } else {
                        temp.append("&");
                    }
                    // A null value is appended as the text "null".
                    temp.append(key).append("=").append(val);
                }
                params += temp.toString();
            }
            return url + params;
        }
        return "";
    }
}
