/*
 * Checks how LauncherActivity loads the ad settings before it moves on to MainActivity. Three
 * cases are covered: settings from the local server of AppTestCase.server(), settings under an app
 * id that AdConfig already holds, and a failing server, where three requests are made and ads end
 * up off. serverAnswering starts a JDK HttpServer on a free port and counts each request in the
 * shared requests counter. The last test uses that counter to tell when a request has reached the
 * server after its screen was destroyed.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rxjava.rxlife.RxLife;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import music.learn.ythree.activty.LauncherActivity;
import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.ad.AdConfig;
import music.learn.ythree.entity.AdConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTestCase {
    /**
     * The counter is written on the HttpServer's thread and read on the test thread.
     */
    private final AtomicInteger requests = new AtomicInteger();

    private void launchAndReachMain() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class, new Intent()).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A server that answers every request with this status and body. */
    private String serverAnswering(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The body length is sent up front, so the response has a fixed length and isn't
            // chunked.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void firstLaunchAppliesTheServersConfig() throws Exception {
        // AppTestCase turns ads off before each test, so this checks that the server's answer
        // turns them back on.
        AdConfig.adDisabled = false;
        RxHttp.setServer(server());
        launchAndReachMain();
        assertEquals("5001234", AdConfig.getAppId());
        assertEquals("887001", AdConfig.getVideoCodeId());
        assertEquals("887002", AdConfig.getFullScreenCodeId());
        assertEquals("887003", AdConfig.getInterstitialCodeId());
        assertEquals("887004", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.adDisabled);     // closeAd 0 on the vivo channel
        assertEquals(2, AdConfig.adMode);     // meizu 2 wins over vacation 1
        assertEquals(60 * 1000, AdActivity.adIntervalMillis);   // baidu: minutes
    }

    @Test
    public void aKnownAppIdReloadsTheConfigUnderThatKey() throws Exception {
        // With this app id already stored, the settings are fetched under that key; its answer
        // gives mode 1 and a two-minute interval.
        AdConfig.setAppId("5001234");
        AdConfig.setVideoCodeId("887001");
        RxHttp.setServer(server());
        launchAndReachMain();
        assertFalse(AdConfig.adDisabled);
        assertEquals(1, AdConfig.adMode);     // that key's vacation, no meizu
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMillis);
    }

    @Test
    public void aFailingServerIsTriedThreeTimesThenAdsAreOff() throws Exception {
        AdConfig.adDisabled = false;
        // Every request gets status 500, so every try fails.
        RxHttp.setServer(serverAnswering(500, "{}"));
        launchAndReachMain();
        // One first try and two retries; after that ads are off and the main screen still opens.
        assertEquals(3, requests.get());
        assertTrue(AdConfig.adDisabled);
    }

    /** Records what reaches it; an observer is subscribed once, so each request takes a new one. */
    private static DefaultObserver<AdConfigModel> recorder(List<String> seen) {
        return new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel value) {
                seen.add("value");
            }

            @Override
            public void onComplete() {
                seen.add("complete");
            }

            @Override
            public void onError(Throwable e) {
                seen.add("error");
            }
        };
    }

    @Test
    public void anUnreadableAnswerIsAnErrorAndNothingReachesADestroyedScreen() throws Exception {
        RxHttp.setServer(serverAnswering(200, "<html>"));
        List<String> seen = new ArrayList<>();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // RxLife.toMain delivers on the main thread and ties delivery to the screen. An HTML body
        // can't be parsed into AdConfigModel, so a single onError is expected.
        RxHttp.get("api/queryConfigByKey").asClass(AdConfigModel.class).to(RxLife.toMain(screen.get())).subscribe(recorder(seen));
        // Waits at most about one second, sleeping to give the network thread time and idling the
        // looper so the result gets delivered.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals(List.of("error"), seen);

        RxHttp.get("api/queryConfigByKey").asClass(AdConfigModel.class).to(RxLife.toMain(screen.get())).subscribe(recorder(seen));
        // The screen is destroyed before the answer arrives. The loop below waits until the server
        // has seen the second request, and the sleep and idle give any delivery time to happen, so
        // the list must still hold only the first error.
        screen.pause().stop().destroy();
        while (requests.get() < 2) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        idle(100);
        assertEquals(List.of("error"), seen);
    }
}
