/*
 * Stand-in for the screen recorder library's completion callback (a device service, not
 * rebuilt): onSuccess(file) receives the finished recording.
 */
package com.mask.mediaprojection.interfaces;

import java.io.File;

public abstract class MediaRecorderCallback {
    public abstract void onSuccess(File file);
}
