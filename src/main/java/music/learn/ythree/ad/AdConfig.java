/*
 * Process-wide static ad settings: the app and slot IDs, plus switches for whether and how ads
 * run. AdSdkHelper reads the app ID once when the SDK initializes, while AdManager reads slot IDs
 * at each load, so slot setters take effect on the next request.
 */
package music.learn.ythree.ad;

public class AdConfig {


    public static String appKey = "YOUR_APP_KEY";
    private static String appId = "1";
    private static String videoCodeId = "";
    private static String fullScreenCodeId = "";
    private static String interstitialCodeId = "";//插屏广告
    private static String bannerCodeId = "";//banner广告
    public static boolean adEnabled = true;
    /**
     * AdManager loads nothing unless adEnabled is true and adDisabled is false.
     */
    public static boolean adDisabled = false;
    /**
     * 0 skips the timed full-screen ad in AdActivity, and 2 enables the prompt flow and a
     * different SDK config.
     */
    public static int adMode = 0;//广告模式，2：先弹窗提示再播放全屏视频

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static void setSpareCodeId(String spareCodeId) {

    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }


}
