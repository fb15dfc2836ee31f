/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra
 * passed through start. The policy page comes from a server URL returned by a request and falls
 * back to a bundled asset page. The agreement is always the bundled asset. After any page finishes
 * loading, script calls fill in the company and app names, plus a notice for one channel.
 */
package music.learn.ythree.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import music.learn.ythree.R;
import music.learn.ythree.base.BaseActivity;
import music.learn.ythree.entity.ChannelIdConfig;
import music.learn.ythree.entity.PolicyInfoModel;
import music.learn.ythree.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so the screen defaults to the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        //设置此属性才能加载js效果
        WebSettings webSettings = webView.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //页面加载完成后注入公司名和应用名
        webView.setWebViewClient(new WebViewClient() {
            // onPageFinished runs for every page load, the fallback assets included. The script
            // calls below rely on JavaScript being enabled above and on the page defining
            // setCompany and textModify.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String companyName = getString(R.string.companyname);
                // The script results are not used; the empty callbacks only satisfy the API.
                webView.evaluateJavascript("setCompany('" + companyName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                //vivo渠道增加个性化推荐说明
                if("vivo".equals(getString(R.string.channel))){
                    // This notice call runs only when the channel string resource equals the named
                    // channel.
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }


            }

        });
        //根据类型选择加载指定的页面
        if (type == 0) {
            // The title is set before loading, so it shows while the request is in flight.
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPolicy() {
        // The loading indicator is dismissed by onComplete after a response, or by onError on
        // failure; RxJava calls only one of the two.
        showLoading("加载中...");
        RxHttp request = RxHttp.get("api/getPolicyInfo");
        // The policy is requested for this package and the current channel id.
        request.add("umengid", "music.learn.ythree");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        dismissLoading();
                        // Any network or parse error falls back to the bundled policy page.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        if (data.getCode() == PolicyModel.SUCCESSCODE) {
                            // On the success code, the page path from the response is appended to
                            // the server root under "m/": for example, a page url "p.html" loads
                            // the server root followed by "m/p.html".
                            webView.loadUrl(RxHttp.getServer() + "m/" + data.getObj().getPageUrl());
                        } else {
                            // A non-success code also shows the bundled page.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                });
    }

    /**
     * The back arrow closes the screen.
     */
    private void onBackClick(View view) {
        finish();
    }
}
