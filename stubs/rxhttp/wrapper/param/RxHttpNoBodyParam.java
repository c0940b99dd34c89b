/*
 * Stand-in for RxHttp's GET request (not served): add(key, value) adds a query parameter,
 * asClass(type) makes the HTTP GET on a worker thread and reads the JSON answer into the class.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttpNoBodyParam {
    private final StringBuilder url;
    private boolean hasQuery;

    RxHttpNoBodyParam(String url) {
        this.url = new StringBuilder(url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        try {
            url.append(hasQuery ? '&' : '?').append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        hasQuery = true;
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            // RxHttp sends requests through OkHttp. This stub instead opens a plain
            // HttpURLConnection with 10-second connect and read timeouts and parses the body with
            // a default Gson.
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
