package ralmedor.com.lqypmm.activity;

import com.mask.mediaprojection.interfaces.MediaRecorderCallback;

import java.io.File;

/**
 * Completion callback passed from startRecorder. The finished file is ignored.
 */
public final class RecordCompleteCallback extends MediaRecorderCallback {
    RecordCompleteCallback() {}

    @Override
    public void onSuccess(File file) {
        // Nothing to do with the finished recording
    }
}
