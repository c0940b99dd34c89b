/*
 * Keeps a static handle to the running Application, set in onCreate, so code without a Context can
 * reach assets, preferences and folders. It also starts LitePal and hands out absolute paths of
 * named folders under the app's external files directory, creating each folder when it is asked
 * for.
 */
package ralmedor.com.lqypmm;

import android.app.Application;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * A folder under the app's external files dir, created when asked.
     */
    private String externalDir(String name) {
        File dir = new File(getExternalFilesDir(null), name);
        // mkdirs also creates missing parents and does nothing when the folder already exists, so
        // the getters below can be called any number of times.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getSavePath() {
        return externalDir("save");
    }

    public String getImageDir() {
        return externalDir("image");
    }

    public String getAudioDir() {
        return externalDir("audio");
    }

    public String getVideoDir() {
        return externalDir("video");
    }
}
