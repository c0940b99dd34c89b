/*
 * Stand-in for the doris media picker's request (not served): the kind, how many, and the
 * request code the result carries.
 */
package com.doris.media.picker.model;

import com.quexin.pickmedialib.PickerMediaParameter;

public class MediaPickerParameter {
    private final PickerMediaParameter parameter = new PickerMediaParameter();

    public MediaPickerParameter video() {
        parameter.pickVideo();
        return this;
    }

    public MediaPickerParameter max(int max) {
        parameter.setMaxCount(max);
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        parameter.setRequestCode(requestCode);
        return this;
    }

    public PickerMediaParameter toPickerMediaParameter() {
        return parameter;
    }
}
