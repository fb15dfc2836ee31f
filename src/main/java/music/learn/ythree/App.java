/*
 * Keeps the running Application in a static field once onCreate runs, and sets RxHttp's server
 * from the server_url string.
 */
package music.learn.ythree;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 应用服务器地址
        RxHttp.setServer(getString(R.string.server_url));
    }
}
