/*
 * Binds each VideoModel to an item_video row through BaseQuickAdapter, writing its title into
 * tvTitle and its time field into tvDuration.
 */
package music.learn.ythree.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
        holder.<TextView>getView(R.id.tvDuration).setText(item.time);
    }
}
