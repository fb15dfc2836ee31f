/*
 * Base activity that shows ads on a timer or behind a prompt and learns of their end through
 * EventBus. Subclasses call showAdIfDue for timed full-screen and banner ads, or showAd for the
 * prompt flow, then override onAdClosed to continue. The timing and prompt fields are static, so
 * all subclasses share one interval and one pending caller.
 */
package music.learn.ythree.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import music.learn.ythree.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    public static String lastAdClassName;
    public static boolean canShowAdDialog = true;

    public static long adStartTime;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour.
     */
    public static long adIntervalMillis = 60*60*1000;//广告间隔时间
    public static long lastAdShownTime;//广告上次请求时间
    protected boolean adShowing = false;
    private void showFullScreenAd(){
        int adMode = AdConfig.adMode;
        if (adMode == 0) {
            return;
        }
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showFullScreenVideo();
    }

    private void showBannerAd( ViewGroup adContainer) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(adContainer);

    }
    protected void onAdClosed(){

    }
    protected void showAdIfDue(ViewGroup adContainer, ViewGroup behindContainer) {
        if (AdConfig.adDisabled) {
            return;
        }
        // lastAdShownTime starts at 0, so the first call in a process passes; a second call 30
        // minutes later gives 1,800,000 < 3,600,000 and does nothing. The time is stamped before
        // showing, so a failed ad still starts a new interval.
        if (System.currentTimeMillis() - lastAdShownTime >= adIntervalMillis) {
            lastAdShownTime = System.currentTimeMillis();
            showFullScreenAd();
            // In mode 0 the full-screen request returns early and only adContainer gets a banner.
            if (AdConfig.adMode != 0) {
                showBannerAd(behindContainer);
            }
            showBannerAd( adContainer);
        }
    }

    protected void showAd() {
        if (AdConfig.adDisabled) {
            onAdClosed();
            return;
        }
        // Records the caller so adClose below can tell it apart from other registered screens.
        lastAdClassName = this.getClass().getName();
        int adMode = AdConfig.adMode;
        if (adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAdPrompt();
        } else {
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {

        String name = this.getClass().getName();
        // Clearing the name stops a later close event from running onAdClosed a second time.
        if (name.equals(lastAdClassName)) {
            lastAdClassName = null;
            onAdClosed();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
