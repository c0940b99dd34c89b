/*
 * Runs a local HttpServer that answers the policy endpoint with the JSON held in answer and
 * records the query string it received. The test then builds PrivacyActivity for each case and
 * reads which URL its WebView loaded. The three loads must run in this order: a code 200 reply,
 * then a non-200 reply, then the server stopped. answer is changed before each load that reads it.
 */
package ralmedor.com.lqypmm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralmedor.com.lqypmm.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private String answer;
    private String query;

    @Test
    public void serverCode200LoadsRemotePageElseTheAsset() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // base property is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getPolicyInfo", ex -> {
            query = ex.getRequestURI().getQuery();
            byte[] body = answer.getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("rxhttp.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        answer = "{\"code\":200,\"obj\":{\"pageUrl\":\"x\"}}";
        // With code 200 the page named in obj is loaded, and type 0 sends the package name as
        // umengid.
        assertEquals("https://advert.example/m/x", load(0));
        assertEquals("umengid=ralmedor.com.lqypmm&channelId=default", query);
        answer = "{\"code\":500}";
        assertEquals("file:///android_asset/user_agreement.html", load(1));
        assertEquals("umengid=ralmedor.com.lqypmm.UserRule&channelId=default", query);
        server.stop(0);
        // With the server stopped the request fails, and type 0 falls back to its bundled asset
        // page.
        assertEquals("file:///android_asset/privacy_policy.html", load(0));
    }

    /**
     * The reply arrives on a background thread, so this polls up to 1000 times at 5 ms, about 5 s
     * in all. It drains the main looper each round and returns null if nothing was loaded.
     */
    private String load(int type) throws InterruptedException {
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type))
                .setup().get().findViewById(R.id.web_view);
        for (int i = 0; i < 1000 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(web).getLastLoadedUrl();
    }
}
