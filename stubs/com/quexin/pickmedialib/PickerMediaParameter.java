/*
 * Stand-in for the media picker library's request (not served): the kind to pick, how many and
 * the request code the result carries.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    int type;
    int maxCount = 1;
    int requestCode;

    public void pickImage() {
        type = 0;
    }

    public void pickAudio() {
        type = 1;
    }

    public void pickVideo() {
        type = 2;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
