/*
 * Replacement, written from its callers, for the HTTP request builder RxHttp (no registry serves
 * it). get(path) starts a request to the server setting + path, add(key, value) adds a query
 * parameter, and asClass(type) gives an Observable of the answer parsed from JSON with Gson, fetched
 * over HttpURLConnection on RxJava's io scheduler.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttp {
    private static String server = "http://127.0.0.1:8080/";

    private final StringBuilder url;
    private boolean hasQuery;

    private RxHttp(String path) {
        url = new StringBuilder(server).append(path);
    }

    /** The app's server address, ending in '/'; requests go to it + their path. */
    public static void setServer(String address) {
        server = address;
    }

    public static String getServer() {
        return server;
    }

    public static RxHttp get(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        url.append(hasQuery ? '&' : '?').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        hasQuery = true;
        return this;
    }

    /** One value then completion, or an error on any failure. */
    public <T> Observable<T> asClass(Class<T> type) {
        String address = url.toString();
        return Observable.fromCallable(() -> fetch(address, type)).subscribeOn(Schedulers.io());
    }

    private static <T> T fetch(String url, Class<T> type) throws IOException {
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
