package music.learn.ythree.adapter;

import android.widget.TextView;

import base.recycler.adapter.quick.list.BaseRecyclerAdapter;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.VideoModel;

public class VideoAdapter extends BaseRecyclerAdapter<VideoModel> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(Holder holder, VideoModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
        holder.<TextView>getView(R.id.tvDuration).setText(item.time);
    }
}
