package music.learn.ythree.adapter;

import android.widget.TextView;

import base.recycler.adapter.quick.list.BaseRecyclerAdapter;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.ArticleModel;

public class ArticleAdapter extends BaseRecyclerAdapter<ArticleModel> {
    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(Holder holder, ArticleModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
    }
}
