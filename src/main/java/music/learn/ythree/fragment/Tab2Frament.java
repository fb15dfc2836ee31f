/*
 * Tab whose initView only sets the top bar title; its onAdClosed does nothing, so an ad closing
 * here triggers no follow-up.
 */
package music.learn.ythree.fragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("明星");
    }

    @Override
    protected void onAdClosed() {

    }

}
