/*
 * Builds a horizontal course list from a bundled JSON asset and plays the chosen video once an ad
 * closes. initData turns each asset entry into a VideoModel, hands every entry but the first to
 * the list adapter, and keeps the first for the image view. Either tap stores its choice in
 * selectedVideo and calls showAd. When onAdClosed fires, playback is posted to the top bar's
 * queue, where playSelected starts the player and clears the choice.
 */
package music.learn.ythree.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.activty.SimplePlayer;
import music.learn.ythree.ad.AdFragment;
import music.learn.ythree.adapter.VideoAdapter;
import music.learn.ythree.util.JsonAssets;
import music.learn.ythree.entity.TiktokBean;
import music.learn.ythree.entity.VideoModel;

public class VideoFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;
    private VideoAdapter adapter;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initData() {
        topBar.setTitle("课程");

        List<VideoModel> models = new ArrayList<>();
        List<TiktokBean> list = JsonAssets.read(context, "json/提琴课程.json");
        for (TiktokBean bean : list) {
            models.add(new VideoModel(bean.img, bean.title, bean.duration, bean.url));
        }

        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The first video is opened from the NPC image, the rest are listed
        adapter = new VideoAdapter(models.subList(1, models.size()));
        // subList(1, size) needs at least one entry, because an empty list makes it throw. With
        // five entries the adapter shows four, and its positions 0 to 3 map to entries 1 to 4 of
        // models.
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        ivNpc.setOnClickListener(v -> onNpcClick(models, v));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the adapter parameter; both refer to the same list
        // here.
        selectedVideo = this.adapter.getItem(position);
        showAd();
    }

    private void onNpcClick(List<VideoModel> models, View view) {
        selectedVideo = models.get(0);
        showAd();
    }

    private void playSelected() {
        if (selectedVideo != null) {
            SimplePlayer.start(getContext(), selectedVideo.title, selectedVideo.url);
        }
        // Cleared even when nothing was selected, so an ad close with no tap before it starts no
        // video.
        selectedVideo = null;
    }

    @Override
    protected void onAdClosed() {
        topBar.post(this::playSelected);
    }
}
