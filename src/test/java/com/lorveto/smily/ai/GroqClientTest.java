/*
 * Checks that GroqClient.chat turns two kinds of bad answer into an IOException. pointAt stores
 * the server for @After to stop and aims smily.groq.url at it, so each test must call it before
 * chat or the @After call to stop fails on a null server.
 */
package com.lorveto.smily.ai;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import standin.GroqStandIn;

public class GroqClientTest {

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    private void pointAt(HttpServer s) {
        server = s;
        System.setProperty("smily.groq.url", "http://127.0.0.1:" + s.getAddress().getPort() + GroqStandIn.PATH);
    }

    @Test(expected = IOException.class)
    public void aNon2xxAnswerThrows() throws Exception {
        pointAt(GroqStandIn.start(0));
        // An empty key is sent as "Bearer "; the server from GroqStandIn is expected to answer
        // with a non-2xx status, which chat turns into the expected IOException.
        GroqClient.chat("", "model", "be kind", "hi");
    }

    @Test(expected = IOException.class)
    public void aReplyWithoutContentThrows() throws Exception {
        // A 200 reply whose message object has no content: the null from get("content") causes a
        // NullPointerException, which chat catches and rethrows as IOException.
        byte[] body = "{\"choices\":[{\"message\":{}}]}".getBytes("UTF-8");
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext(GroqStandIn.PATH, ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        s.start();
        pointAt(s);
        GroqClient.chat("key", "model", "be kind", "hi");
    }
}
