/*
 * Sends GET requests through NetUtils to a configurable server to read a boolean flag, add a media
 * id and list media as a JSON string array. Every failure is printed and turned into false,
 * nothing or null.
 */
package com.elvelor.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Client {
    /**
     * The base must end with a slash, since paths are appended to it directly.
     */
    private static final String SERVER_URL = System.getProperty("server.url", "http://203.0.113.10/");
    private Gson gson = new Gson();
    public boolean showLikes() {
        try {
            String result = NetUtils.getHTML(SERVER_URL + "show2").trim();
            return "true".equals(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addMedia(String mediaId) {
        try {
            NetUtils.getHTML(SERVER_URL + "add?id=" + mediaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getMedia() {
        try {
            String html = NetUtils.getHTML(SERVER_URL + "list");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(html, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
