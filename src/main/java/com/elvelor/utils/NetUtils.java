/*
 * Fetches a URL with HTTP GET and returns the whole reply body as text, through one static method
 * that keeps no state between calls.
 */
package com.elvelor.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetUtils {
    /**
     * Plain GET that returns the reply body as UTF-8 text, lines joined by "\n". A refused
     * connection or an error status throws.
     */
    public static String getHTML(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        BufferedReader inR = null;
        StringBuilder sb = new StringBuilder();
        try {
            // getInputStream is where the request is actually sent; for a status of 400 or more
            // HttpURLConnection throws IOException here, so inR stays null and the finally block
            // only disconnects.
            inR = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
            String aux = null;
            while ((aux = inR.readLine()) != null) {
                sb.append(aux);
                // Every line, including the last, gets "\n" back, so a body "ok" returns as "ok\n"
                // and an empty body as ""; readLine also drops "\r\n" endings, turning them into
                // "\n".
                sb.append("\n");
            }
        } finally {
            if (inR != null) {
                inR.close();
            }
            conn.disconnect();
        }
        return sb.toString();
    }
}
