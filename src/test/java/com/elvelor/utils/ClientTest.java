/*
 * Checks Client against a MediaServer on a free local port: it adds and lists ids while the server
 * runs, then stops the server and checks that each call fails without throwing.
 */
package com.elvelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.MediaServer;

public class ClientTest {
    @Test
    public void addsAndListsMediaAndFailsQuietlyWithoutTheServer() throws Exception {
        HttpServer server = MediaServer.start(0, true);
        // The URL goes into the system property server.url before the Client is constructed, built
        // from the port the server actually bound, since port 0 picks a free one.
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Client client = new Client();
        try {
            client.addMedia("clip-1");
            client.addMedia("clip-2");
            assertEquals(Arrays.asList("clip-1", "clip-2"), client.getMedia());
            assertTrue(client.showLikes());
        } finally {
            server.stop(0);
        }

        // After stop, getMedia gives null and showLikes gives false, and addMedia returns
        // normally; the test fails if any of these three calls throws.
        assertNull(client.getMedia());
        assertFalse(client.showLikes());
        client.addMedia("clip-3");
    }
}
