/*
 * Binds each TabModel question set to an item_question row through BaseQuickAdapter, writing the
 * set's title into tvTitle.
 */
package music.learn.ythree.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.TabModel;

public class QuestionAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    public QuestionAdapter(List<TabModel> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
    }
}
