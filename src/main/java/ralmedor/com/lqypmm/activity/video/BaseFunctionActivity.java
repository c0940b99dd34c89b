package ralmedor.com.lqypmm.activity.video;

import android.widget.FrameLayout;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;

/**
 * A video tool page: the input video comes in the "videoPath" extra, the export button starts
 * the conversion, and the ffmpeg job's subscriber drives the loading dialog.
 */
public abstract class BaseFunctionActivity extends AdActivity {
    private String inputPath;

    public abstract void startConversion();

    protected abstract void showError(String message);

    protected abstract void onExportSuccess(String savePath);

    public String getInputPath() {
        return inputPath;
    }

    @Override
    protected void init() {
        inputPath = getIntent().getStringExtra("videoPath");
        findViewById(R.id.btn_export).setOnClickListener(v -> startConversion());
    }

    /**
     * No ad is shown, so nothing goes into the containers.
     */
    protected void initContainers(FrameLayout bottomContainer, FrameLayout adContainer) {
    }

    protected DisposableSubscriber<Integer> createSubscriber(String savePath) {
        return new DisposableSubscriber<Integer>() {
            @Override
            public void onNext(Integer progress) {
                // The loading dialog opened by startConversion stays until the end.
            }

            @Override
            public void onError(Throwable t) {
                hideLoading();
                showError(t.getMessage());
            }

            @Override
            public void onComplete() {
                hideLoading();
                onExportSuccess(savePath);
            }
        };
    }
}
