/*
 * Stand-in for the ffmpeg library's callback (not served).
 */
package com.coder.ffmpeg.call;

public abstract class CommonCallBack {
    public void onStart() {
    }

    public void onProgress(int progress, long pts) {
    }

    public void onCancel() {
    }

    public abstract void onComplete();

    public abstract void onError(int errorCode, String errorMsg);
}
