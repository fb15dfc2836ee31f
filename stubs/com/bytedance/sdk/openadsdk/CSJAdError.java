/*
 * Stand-in for the ad SDK (a service that is not rebuilt here): plain, only lets the app's code run.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
