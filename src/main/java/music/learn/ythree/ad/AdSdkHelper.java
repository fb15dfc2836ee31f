/*
 * Initializes the ad SDK once per process and controls its personalization switch. buildConfig
 * merges the app ID, the mode from AdConfig and the saved preference into SDK settings. initSdk
 * applies them on the first call, and setNoticeOpen saves a new choice and pushes it to the
 * running SDK.
 */
package music.learn.ythree.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import music.learn.ythree.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {

    /**
     * Set as soon as init is requested, whatever its outcome, so later calls only report success.
     */
    private static boolean initialized;

    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder builder;
        // Mode 2 leaves out directDownloadNetworkType; the other options match.
        if (AdConfig.adMode == 2) {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(buildPersonalizationData(isNoticeOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        } else {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalizationData(isNoticeOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        return builder.supportMultiProcess(false).build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            Context context = App.getInstance();
            TTAdConfig config = buildConfig();
            TTAdSdk.init(context, config, callback);
            initialized = true;
        } else {
            if (callback != null) {
                // Later callers get success straight away on their own thread.
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 构建个性化数据
     *
     * @param enadsEnable true时开启个性化 false时关闭个性化
     */
    private static String buildPersonalizationData(boolean enadsEnable) {
        // For true this yields [{"name":"personal_ads_type","value":"1"}], and "0" for false; the
        // value at the end is returned only if building the JSON throws.
        JSONArray array = new JSONArray();
        JSONObject object1;
        try {
            object1 = new JSONObject();
            object1.put("name", "personal_ads_type");
            //"1"表示开启 "0"表示未开启
            object1.put("value", enadsEnable ? "1" : "0");
            array.put(object1);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNoticeOpen() {

        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true, so personalization stays on until the user turns it off.
        return sharedPreferences.getBoolean("isOpen", true);
    }

    public static void initAds(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static void setNoticeOpen(boolean open) {
        App app = App.getInstance();
        SharedPreferences sharedPreferences = app.getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // apply writes in the background, and the SDK update below does not wait for it.
        sharedPreferences.edit().putBoolean("isOpen", open).apply();
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalizationData(open))//动态设置个性化开关
                .build();
        TTAdSdk.updateAdConfig(config);
    }


}
