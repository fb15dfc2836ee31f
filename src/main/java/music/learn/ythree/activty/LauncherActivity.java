/*
 * Start-up screen that fetches remote ad configuration, decides from it whether ads are switched
 * off and which ad mode to use, then either shows a full-screen splash ad or goes straight to
 * MainActivity. Control runs from initData to one of the two config requests, then to
 * startSplashFlow, initAdSdk and loadSplashAd2. The requests write their results into static
 * fields of AdConfig and AdActivity. A failed request is retried using a counter shared by both
 * request paths, and after that the flow continues with whatever configuration is already set.
 */
package music.learn.ythree.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import music.learn.ythree.MainActivity;
import music.learn.ythree.R;
import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.ad.AdConfig;
import music.learn.ythree.ad.AdScreenUtils;
import music.learn.ythree.ad.AdSdkHelper;
import music.learn.ythree.base.BaseActivity;
import music.learn.ythree.entity.AdConfigModel;
import music.learn.ythree.entity.PolicyModel;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts request attempts. Starting at 1, an error retries while the count is 1 or 2, so a
     * request is tried three times in all before startSplashFlow runs with the current settings.
     */
    private int retryCount = 1;


    /**
     * 进入主界面
     */
    private void launchMainActivity() {
        // The splash container is cleared so the ad view is removed before the activity finishes.
        // The null check covers the case where the bound container is not set.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 加载广告配置
     */
    private void loadAdConfig() {
        // Refresh path: the query key is the app id already held in AdConfig. Only the ad switch,
        // the ad mode and the interval are updated here, and the ad unit ids keep their values.
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
            .subscribe(new DefaultObserver<AdConfigModel>() {
                @Override
                public void onNext(AdConfigModel value) {
                    // Worked cases for the switch. With status "0" and the channel's entry equal
                    // to "1.1", ads are off. Otherwise, when closeAd is -1 or the channel is
                    // neither of the two named ones, ads are off exactly when the channel's entry
                    // is "1.1" in any case. For the two named channels with any other closeAd, a
                    // value of 1 means off.
                    if (value.getCode() == PolicyModel.SUCCESSCODE) {
                        Map<String, String> map = value.getObj();
                        if (map != null) {
                            String status = map.get("status");
                            if ("0".equals(status)
                                && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                AdConfig.adDisabled = true;
                            } else {
                                String channelId = getString(R.string.channel);
                                if (value.getCloseAd() == -1
                                    || !"huawei".equals(channelId) && !"vivo".equals(channelId)) {
                                    AdConfig.adDisabled = "1.1".equalsIgnoreCase(
                                        map.get(getString(R.string.channel)));
                                } else {
                                    AdConfig.adDisabled = value.getCloseAd() == 1;
                                }
                            }

                            // adMode starts from the vacation value and is forced to 0 when status
                            // is "0". A map entry of "1" or "2", read next, overrides both, so
                            // that entry wins.
                            AdConfig.adMode = value.getVacation();

                            if ("0".equals(status)) {
                                AdConfig.adMode = 0;
                            }

                            String meizu = map.get("meizu");
                            if ("1".equals(meizu)) {
                                AdConfig.adMode = 1;
                            } else if ("2".equals(meizu)) {
                                AdConfig.adMode = 2;
                            }

                            // The interval comes in minutes and is stored in milliseconds: for
                            // example "5" becomes 5 × 60 × 1000 = 300000. A value that is not an
                            // integer leaves the previous interval unchanged.
                            String baidu = map.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Without a config map, or when the response code is not the success
                            // code, only closeAd decides the switch. The ad mode and interval keep
                            // their earlier values.
                            AdConfig.adDisabled = value.getCloseAd() == 1;
                        }
                    } else {
                        AdConfig.adDisabled = value.getCloseAd() == 1;
                    }
                    // The splash flow starts after every response that reaches onNext, whatever it
                    // contained.
                    startSplashFlow();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // Errors here retry this same request, not loadRemoteConfig.
                    if (retryCount > 2) {
                        startSplashFlow();
                    } else {
                        retryCount++;
                        loadAdConfig();
                    }
                }
            });
    }

    /**
     * 初始化友盟统计SDK
     */
    private void initUmengSdk() {
        //初始化友盟,AppKey、Channel
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), 1, "");
        // Page views are collected automatically by the analytics SDK rather than reported by each
        // screen.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdk() {
        // Analytics and the ad SDK are started only when ads are on. When ads are off, the main
        // screen opens straight away.
        if (!AdConfig.adDisabled) {
            // 初始化友盟统计SDK
            initUmengSdk();
            // 初始化穿山甲广告SDK
            Log.i("广告TAG","开始初始化");
            //判断初始化是否成功
            if(TTAdSdk.isInitSuccess()) {
                // When the ad SDK already reports a successful init, the splash loads at once
                // without initialising again.
                Log.i("广告TAG","初始化成功1");
                //如果初始化成功，直接加载页面
                loadSplashAd2();
            }else {
                AdSdkHelper.initAds(new TTAdSdk.InitCallback() {

                    @Override
                    public void fail(int code,String message) {
                        //如果初始化失败,关闭广告跳转主页
                        Log.i("广告TAG","初始化失败");
                        // The failure is recorded in the shared AdConfig.adDisabled flag before
                        // the main screen opens.
                        AdConfig.adDisabled = true;
                        launchMainActivity();
                    }

                    @Override
                    public void success() {
                        //初始化成功
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd2();
                    }
                });
            }
        } else {
            // 启动主页面
            launchMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd2() {
        //获取真实屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The image size asks for the full screen in pixels. The express size comes from
        // AdScreenUtils, which derives the height from the screen height.
        int screenWidth = AdScreenUtils.getScreenWidth(this);
        int screenHeight = AdScreenUtils.getScreenHeight(this);
        float expressWidth = AdScreenUtils.getExpressWidth(this);
        float expressHeight = AdScreenUtils.getExpressHeight(this, screenHeight);
        //创建TTAdNative对象
        TTAdNative ttAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        //创建AdSlot 对象
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(AdConfig.getVideoCodeId())
            .setExpressViewAcceptedSize(expressWidth, expressHeight)
            .setImageAcceptedSize(screenWidth, screenHeight)
            .build();
        // The 3500 passed after the listener is the load time limit in milliseconds. A load
        // failure, a render failure and closing the ad each lead to the main screen.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load success; the ad is shown only once rendering succeeds.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // 启动主页面
                launchMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns without showing anything and without opening the main screen.
                if (csjSplashAd == null) {
                    //错误拦截,不向下执行
                    return;
                }
                // The container is made visible before the splash view is added to it.
                mSplashContainer.setVisibility(View.VISIBLE);//可见
                //获取SplashView
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG","onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG","onAdClicked");
                    }

                    // Closing the ad, whatever close type arrives in i, moves on to the main
                    // screen.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        //广告关闭后进入主页面
                        launchMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                //开屏广告渲染失败
                // 启动主页面
                launchMainActivity();
            }
        }, 3500);
    }

    /**
     * 加载远程配置
     */
    private void loadRemoteConfig() {
        // 网络请求，获取广告配置信息
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        // First-run path: the key here is the fixed package name. The response supplies the app id
        // and the ad unit ids before the switch and mode rules run.
        request.add("key", "music.learn.ythree");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
            .subscribe(new DefaultObserver<AdConfigModel>() {
                @Override
                public void onNext(AdConfigModel value) {
                    if (value.getCode() == PolicyModel.SUCCESSCODE) {
                        Map<String, String> map = value.getObj();
                        if (map != null) {
                            // Each ad unit id is taken from a differently named map entry. A
                            // missing entry reaches its setter as null.
                            AdConfig.setAppId(map.get("appName"));
                            AdConfig.setVideoCodeId(map.get("huawei"));
                            AdConfig.setFullScreenCodeId(map.get("vivo"));
                            AdConfig.setInterstitialCodeId(map.get("xiaomi"));
                            AdConfig.setBannerCodeId(map.get("oppo"));
                            AdConfig.setSpareCodeId(map.get("three"));

                            //广告开关判断
                            String channelId = getString(R.string.channel);
                            // Unlike in loadAdConfig, status plays no part in the switch here; it
                            // only affects adMode below.
                            if(value.getCloseAd() == -1 || (!"huawei".equals(channelId) && !"vivo".equals(channelId))){
                                AdConfig.adDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }else{
                                AdConfig.adDisabled = value.getCloseAd() == 1;
                            }

                            AdConfig.adMode = value.getVacation();

                            String boxStatus = map.get("status");
                            if ("0".equals(boxStatus)) {
                                AdConfig.adMode = 0;
                            }


                            String meizu = map.get("meizu");
                            if ("1".equals(meizu)) {
                                AdConfig.adMode = 1;
                            } else if ("2".equals(meizu)) {
                                AdConfig.adMode = 2;
                            }

                            String baidu = map.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            AdConfig.adDisabled = value.getCloseAd() == 1;
                        }
                    } else {
                        AdConfig.adDisabled = value.getCloseAd() == 1;
                    }
                    startSplashFlow();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // Errors retry this same request, sharing retryCount with loadAdConfig.
                    if (retryCount > 2) {
                        startSplashFlow();
                    } else {
                        // 出现错误时重试，超过次数后继续启动流程
                        retryCount++;
                        loadRemoteConfig();
                    }
                }
            });
    }

    /**
     * 启动开屏广告流程
     */
    private void startSplashFlow() {
        // An empty video code id means no splash ad unit is known. Ads are then turned off, and
        // initAdSdk goes straight to the main screen.
        if (TextUtils.isEmpty(AdConfig.getVideoCodeId())) {
            // 激励视频id为空，关闭广告
            AdConfig.adDisabled = true;
        }
        // initAdSdk runs 500 ms later on the current thread's looper. The response callbacks
        // arrive on the main thread through RxLife.toMain, so this is the main looper.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        //从后台带回前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Ad timing state on AdActivity is reset on each fresh launch, so earlier timings do not
        // carry over.
        AdActivity.adStartTime = 0L;
        AdActivity.lastAdShownTime = 0L;
        AdActivity.canShowAdDialog = true;
        // The stored config counts as present when the app id is not "1" and a video code id is
        // set. Then only a refresh is needed; otherwise the full config with ad ids is fetched.
        if (!"1".equals(AdConfig.getAppId()) && !TextUtils.isEmpty(AdConfig.getVideoCodeId())) {
            // 配置信息已经存在，加载更新配置信息
            loadAdConfig();
        } else {
            loadRemoteConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the exit animation, so leaving the launcher shows no
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and the full-screen flag are set before super.onCreate, because
        // requestWindowFeature must run before the window gets its content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
