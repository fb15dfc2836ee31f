/*
 * Tab that binds a top bar and a RecyclerView, but its initView only sets the title. onAdClosed
 * does nothing, so an ad shown here leads to no action.
 */
package music.learn.ythree.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void onAdClosed() {

    }

}
