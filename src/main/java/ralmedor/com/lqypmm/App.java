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
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * A folder under the app's external files dir, created when asked.
     */
    private String getDir(String name) {
        File dir = new File(getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getSavePath() {
        return getDir("save");
    }

    public String getImageDir() {
        return getDir("image");
    }

    public String getAudioDir() {
        return getDir("audio");
    }

    public String getVideoDir() {
        return getDir("video");
    }
}
