/*
 * Singleton that loads and shows the ad SDK's full-screen videos and express banners into
 * whichever activity was last passed to setActivity, and reports results through EventBus.
 * Full-screen ads come through three paths. showFullScreenVideo loads and shows at once.
 * showAdPrompt asks the user first and then uses the ad cached by loadFullScreenVideo(false), or
 * loads one on demand. Each close of a prompted ad posts AdCloseEvent and preloads the next.
 * Callers must call setActivity before each show method, since dialogs and ads use that stored
 * activity.
 */
package music.learn.ythree.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import music.learn.ythree.App;
import music.learn.ythree.R;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    private static AdManager instance;

    /**
     * Builds the instance on first use and retries creating the SDK handle on every call while it
     * is still null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    private Activity activity;
    private TTAdNative adNative;
    /**
     * Ad preloaded by loadFullScreenVideo(false), or null when none is ready; a new preload
     * replaces it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }

    private void postAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogClosed() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * With no cached ad this falls back to loading and showing one, which posts AdCloseEvent on
     * error or close just like this path.
     */
    private void showCachedFullScreenVideo() {
        if (fullScreenVideoAd == null) {
            loadFullScreenVideo(true);
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                //广告关闭
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                //预加载下一个全屏视频广告
                fullScreenVideoAd = null;
                // The cached field was cleared just above so this ad cannot be shown twice; the
                // preload below refills it.
                postAdClosed();
                loadFullScreenVideo(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activity);
    }


    /**
     * Loads from the interstitial slot ID and shows the ad as soon as it arrives. When the handle
     * is missing or ads are switched off it posts AdDialogCloseEvent instead. No interaction
     * listener is attached, so this path never posts AdCloseEvent.
     */
    public void showFullScreenVideo() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdDialogClosed();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged here; nothing is posted.
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }
        });

    }


    /**
     * needShow true shows the ad on arrival and posts AdCloseEvent on error, so the waiting screen
     * still continues; false only stores it in fullScreenVideoAd for showCachedFullScreenVideo. It
     * relies on adNative being non-null and does not consult the ad switches.
     */
    public void loadFullScreenVideo(boolean needShow) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())//全屏视频广告位id
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (needShow) {
                    postAdClosed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                // Preload only: no listener or display yet, and any earlier cached ad is replaced.
                if (!needShow) {
                    fullScreenVideoAd = ad;
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        Log.d("广告TAG", "Callback --> FullVideoAd close");
                        // Posts the close before preloading, so the waiting screen continues while
                        // the next ad loads.
                        postAdClosed();
                        //预加载下一个全屏视频广告
                        loadFullScreenVideo(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Returns this for chaining; the reference stays until the next call replaces it.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests up to 3 express banners sized 600×90 and uses only the first; it does nothing when
     * the handle is missing or ads are off. On a successful render the ad view replaces everything
     * in the container.
     */
    public void showBannerAd( ViewGroup container) {

        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600,90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" +code  + ", message = "+ message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Carousel interval of 3000 ms between banner slides.
                ad.setSlideIntervalTime(3000);
                //设置广告互动监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // A null container lets the ad render without being attached anywhere.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The custom dialog is attached only when the ad supplies at least one filter
                // word.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setItemClickListener(new DislikeDialog.OnFilterWordClickListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            // Picking any reason removes the banner from its container.
                            container.removeAllViews();

                        }
                    });
                    dislikeDialog.setDismissListener(new DislikeDialog.OnDislikeDismissListener() {
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                //渲染广告
                ad.render();
            }
        });
    }

    /**
     * Asks before playing a full-screen ad. When ads are off, the handle is missing, or the prompt
     * was already accepted, it posts AdCloseEvent at once so the caller proceeds without a dialog.
     */
    public void showAdPrompt() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdClosed();
            return;
        }
        if (!AdActivity.canShowAdDialog) {
            postAdClosed();
            return;
        }
        // Not cancelable, so back or outside taps cannot dismiss it; one of the two buttons must
        // be chosen.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before showing, so later showAdPrompt calls skip the dialog and
                        // post AdCloseEvent directly while it stays false.
                        AdActivity.canShowAdDialog = false;
                        showCachedFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel posts no event, so onAdClosed of the calling screen does not run
                        // on this path.
                        dialog.cancel();
                    }
                }).create().show();
    }

}
