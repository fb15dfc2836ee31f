/*
 * Replacement, written from its callers, for the HTTP request builder that the app names l.f.i.p (no
 * registry serves it). n(path) starts a request to the server setting + path, d(key, value) adds a
 * query parameter, b(type) asks for the answer parsed from JSON with Gson, g(scope) binds it to a
 * lifecycle, and a(observer) runs it off the main thread over HttpURLConnection.
 */
package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import h.a.a.g.a;

public class p {
    private static String server = "http://127.0.0.1:8080/";

    private final StringBuilder url;
    private boolean hasQuery;

    private p(String path) {
        url = new StringBuilder(server).append(path);
    }

    /** The app's server address, ending in '/'; requests go to it + their path. */
    public static void setServer(String address) {
        server = address;
    }

    public static String getServer() {
        return server;
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        url.append(hasQuery ? '&' : '?').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        hasQuery = true;
        return this;
    }

    public <T> Answer<T> b(Class<T> type) {
        return new Answer<>(url.toString(), type);
    }

    public static class Answer<T> {
        private final String url;
        private final Class<T> type;
        private h_2 scope;

        Answer(String url, Class<T> type) {
            this.url = url;
            this.type = type;
        }

        public Answer<T> g(h_2 scope) {
            this.scope = scope;
            return this;
        }

        /** d(value) then onComplete(), or onError(e) on any failure, through the scope. */
        public void a(a<T> observer) {
            new Thread(() -> {
                try {
                    T value = fetch();
                    scope.deliver(() -> {
                        observer.d(value);
                        observer.onComplete();
                    });
                } catch (Exception e) {
                    scope.deliver(() -> observer.onError(e));
                }
            }).start();
        }

        private T fetch() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    T value = new Gson().fromJson(reader, type);
                    if (value == null) {
                        throw new IOException("empty answer from " + url);
                    }
                    return value;
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
