package ralmedor.com.lqypmm.activity;

import c.d.a.a.b_2;

import java.io.File;

/**
 * Completion callback passed from startRecorder. The finished file is ignored.
 */
public final class RecordCompleteCallback extends b_2 {
    RecordCompleteCallback() {}

    @Override
    public void b(File file) {
        // Nothing to do with the finished recording
    }
}
