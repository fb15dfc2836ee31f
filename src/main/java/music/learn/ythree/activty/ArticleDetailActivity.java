/*
 * Shows one ArticleModel passed in the launching Intent, with its title on the top bar and as a
 * heading and its content below. start() stores the article under the "article" extra that
 * initData reads back, so the two keys must match.
 */
package music.learn.ythree.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;
import music.learn.ythree.base.BaseActivity;
import music.learn.ythree.entity.ArticleModel;

public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        // Launched without that extra, article is null and the next lines throw.
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("article");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(article.title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(article.title);
        ((TextView) findViewById(R.id.tvContent)).setText(article.content);
    }
}
