package music.learn.ythree;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.net.ServerSocket;
import java.time.Duration;

import rxhttp.wrapper.param.RxHttp;

import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.ad.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resets the process-wide ad settings (ads off unless a test turns them on) and points the app at a
 * port where no server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static String server;

    @Before
    public void resetProcessState() throws Exception {
        AdConfig.setAppId("1");
        AdConfig.setVideoCodeId("");
        AdConfig.adDisabled = true;
        AdConfig.adMode = 0;
        AdActivity.lastAdShownTime = 0;
        AdActivity.adIntervalMillis = 60 * 60 * 1000;
        AdActivity.canShowAdDialog = true;
        AdActivity.lastAdClassName = null;
        RxHttp.setServer("http://127.0.0.1:" + freePort() + "/");
    }

    /** ButterKnife's click listeners take taps again only once the main looper has run. */
    @After
    public void runPendingTasks() {
        idle(0);
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts stubs/server once, on a free port, and returns its address. */
    static String server() throws Exception {
        if (server == null) {
            int port = freePort();
            Class.forName("AppServer").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[]{String.valueOf(port), "stubs/server"});
            server = "http://127.0.0.1:" + port + "/";
        }
        return server;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, giving background requests time, until the app starts an activity. */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        fail("no activity was started");
        return null;
    }

    /** Taps the main screen's tab of this title; returns the fragment it shows. */
    static Fragment showTab(MainActivity main, String title) {
        withText(main.getWindow().getDecorView(), title).performClick();
        idle(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The shown view with exactly this text. */
    static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
