/*
 * Question tab that shows TabModel.getData() in a two-column grid. A tap records the position and
 * calls showAd, and onAdClosed then starts DatiActivity with that position and resets it.
 */
package music.learn.ythree.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import music.learn.ythree.R;
import music.learn.ythree.activty.DatiActivity;
import music.learn.ythree.ad.AdFragment;
import music.learn.ythree.adapter.QuestionAdapter;
import music.learn.ythree.decoration.GridSpacingItemDecoration;
import music.learn.ythree.entity.TabModel;

public class QuestionFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tabList)
    RecyclerView tabList;

    private QuestionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView() {
        topBar.setTitle("题目");

        tabList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The span count of 2 matches the GridLayoutManager above. Both spacings are given in dp
        // and converted to pixels: at density 3.0, 35dp and 45dp become 105 and 135 px.
        tabList.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 35), QMUIDisplayHelper.dp2px(getContext(), 45)));
        adapter = new QuestionAdapter(TabModel.getData());
        tabList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }
    /**
     * -1 means no tap is pending; any other value is an adapter position. Position 0 is a valid
     * choice, so it cannot serve as the marker.
     */
    private int selectedIndex=-1;

    private void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        selectedIndex=position;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    DatiActivity.start(context, selectedIndex);
                }
                // Reset after each close so that a later ad close without a new tap starts
                // nothing.
                selectedIndex = -1;
            }
        });
    }
}
