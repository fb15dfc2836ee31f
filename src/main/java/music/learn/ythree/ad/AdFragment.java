/*
 * Fragment version of AdActivity's prompt flow: showAd claims the shared
 * AdActivity.lastAdClassName and shows the prompt in mode 2, and the matching AdCloseEvent runs
 * onAdClosed. Fragments and activities share that one field, so only the latest caller is
 * answered.
 */
package music.learn.ythree.ad;

import android.os.Bundle;

import music.learn.ythree.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean dialogShowing = false;
    protected void onAdClosed(){

    }
    protected void showAd() {
        if (AdConfig.adDisabled) {
            onAdClosed();
            return;
        }
        AdActivity.lastAdClassName = this.getClass().getName();
        int adMode = AdConfig.adMode;
        if (adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            // requireActivity throws if the fragment is detached, so showAd must run while
            // attached.
            adManager.setActivity(requireActivity());
            adManager.showAdPrompt();
        } else {
            onAdClosed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so close events arrive even while the
        // fragment's view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String name = this.getClass().getName();
        if (name.equals(AdActivity.lastAdClassName)) {
            AdActivity.lastAdClassName = null;
            onAdClosed();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {

        if (dialogShowing) {
            dialogShowing = false;
        }
    }

}
