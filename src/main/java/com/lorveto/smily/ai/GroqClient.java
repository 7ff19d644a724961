/*
 * Builds an OpenAI-style chat completion request with one system and one user message, POSTs it as
 * UTF-8 JSON with a bearer key, and returns the text of the first choice. The target URL is read
 * from the smily.groq.url system property on each call, so a value set just before a call takes
 * effect at once. Connection errors, a status outside 2xx and a reply without
 * choices[0].message.content all reach the caller as IOException.
 */
package com.lorveto.smily.ai;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Calls Groq's OpenAI-compatible chat completions endpoint. The URL can be changed with the system
 * property smily.groq.url.
 */
public class GroqClient {

    private static final String DEFAULT_URL = "https://api.groq.com/openai/v1/chat/completions";

    /** Sends a system and a user message and returns the reply text; throws on any failure. */
    public static String chat(String apiKey, String model, String systemPrompt, String userMessage) throws IOException {
        JsonArray messages = new JsonArray();
        messages.add(message("system", systemPrompt));
        messages.add(message("user", userMessage));
        JsonObject body = new JsonObject();
        body.addProperty("model", model);
        body.add("messages", messages);

        // The property is looked up per call rather than cached, which is what lets a test aim the
        // client at a local server after the class has loaded.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("smily.groq.url", DEFAULT_URL)).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Connecting may take up to 10 s and each read up to 30 s; a timeout raises
            // SocketTimeoutException, which is an IOException.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Authorization", "Bearer " + apiKey);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and reads the status line; any status outside 200
            // to 299, such as 401 or 429, becomes an IOException before the body is read.
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) throw new IOException("Groq answered HTTP " + status);
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson signals a missing or wrongly typed field with a runtime exception, such as
                // a NullPointerException when choices or content is absent, and the catch below
                // rewraps it so callers see one exception type.
                return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("choices").get(0)
                        .getAsJsonObject().getAsJsonObject("message").get("content").getAsString();
            } catch (RuntimeException e) {
                throw new IOException("Groq reply has no choices[0].message.content", e);
            }
        } finally {
            // Runs on success and on every throw alike, so the connection is released either way.
            conn.disconnect();
        }
    }

    /**
     * One {role, content} entry of the messages array.
     */
    private static JsonObject message(String role, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("role", role);
        m.addProperty("content", content);
        return m;
    }
}
