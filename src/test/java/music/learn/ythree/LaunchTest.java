package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rxjava.rxlife.h_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import h.a.a.g.a;

import l.f.i.p;

import music.learn.ythree.activty.LauncherActivity;
import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.ad.AdConfig;
import music.learn.ythree.entity.AdConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTestCase {
    private final AtomicInteger requests = new AtomicInteger();

    private void launchAndReachMain() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class, new Intent()).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A server that answers every request with this status and body. */
    private String serverAnswering(int status, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void firstLaunchAppliesTheServersConfig() throws Exception {
        AdConfig.adDisabled = false;
        p.setServer(server());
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
        AdConfig.setAppId("5001234");
        AdConfig.setVideoCodeId("887001");
        p.setServer(server());
        launchAndReachMain();
        assertFalse(AdConfig.adDisabled);
        assertEquals(1, AdConfig.adMode);     // that key's vacation, no meizu
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMillis);
    }

    @Test
    public void aFailingServerIsTriedThreeTimesThenAdsAreOff() throws Exception {
        AdConfig.adDisabled = false;
        p.setServer(serverAnswering(500, "{}"));
        launchAndReachMain();
        assertEquals(3, requests.get());
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void anUnreadableAnswerIsAnErrorAndNothingReachesADestroyedScreen() throws Exception {
        p.setServer(serverAnswering(200, "<html>"));
        List<String> seen = new ArrayList<>();
        a<AdConfigModel> observer = new a<AdConfigModel>() {
            @Override
            public void d(AdConfigModel value) {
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
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        p.n("api/queryConfigByKey").b(AdConfigModel.class).g(h_2.c(screen.get())).a(observer);
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals(List.of("error"), seen);

        p.n("api/queryConfigByKey").b(AdConfigModel.class).g(h_2.c(screen.get())).a(observer);
        screen.pause().stop().destroy();
        while (requests.get() < 2) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        idle(100);
        assertEquals(List.of("error"), seen);
    }
}
