package music.learn.ythree.adapter;

import android.widget.TextView;

import base.recycler.adapter.quick.list.BaseRecyclerAdapter;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.TabModel;

public class QuestionAdapter extends BaseRecyclerAdapter<TabModel> {
    public QuestionAdapter(List<TabModel> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(Holder holder, TabModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
    }
}
