/*
 * Home tab that lists ArticleModel.getData() in a vertical RecyclerView. A tap stores that article
 * and calls showAd, and only the later onAdClosed callback opens ArticleDetailActivity for it and
 * then clears the stored choice.
 */
package music.learn.ythree.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import music.learn.ythree.R;
import music.learn.ythree.activty.ArticleDetailActivity;
import music.learn.ythree.ad.AdFragment;
import music.learn.ythree.adapter.ArticleAdapter;
import music.learn.ythree.entity.ArticleModel;

public class ArticleFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;

    private ArticleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");
        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter(ArticleModel.getData());
        list1.setAdapter(adapter);

        // The lambda parameter named adapter hides the field, which is why onItemClick reads the
        // field through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

    }

    /**
     * Set by a tap and consumed by onAdClosed; null means no article is waiting, so an ad that
     * closes without a prior tap opens nothing.
     */
    private ArticleModel selectedArticle;

    private void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        selectedArticle = this.adapter.getItem(position);
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Navigation is posted to the top bar's message queue, so it runs on the main thread after
        // the current callback returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle);
                }
                // Cleared after each attempt so that a later ad close does not reopen the same
                // article.
                selectedArticle = null;
            }
        });
    }
}
