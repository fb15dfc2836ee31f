/*
 * Binds each ArticleModel to an item_article row through BaseQuickAdapter, writing only its title
 * into tvTitle; the content is not shown in the list.
 */
package music.learn.ythree.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        holder.<TextView>getView(R.id.tvTitle).setText(item.title);
    }
}
