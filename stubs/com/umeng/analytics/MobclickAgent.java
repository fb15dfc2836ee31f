/*
 * Stand-in for the analytics SDK (a service that is not rebuilt here): does nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
