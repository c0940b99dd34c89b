/*
 * Stand-in for the doris media picker's contract (not served): the same system document picker
 * as the other picker stand-in, its result as doris MediaModels.
 */
package com.doris.media.picker.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private final PickerMediaContract picker = new PickerMediaContract();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter input) {
        return picker.createIntent(context, input.toPickerMediaParameter());
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        PickerMediaResult result = picker.parseResult(resultCode, intent);
        ArrayList<MediaModel> data = new ArrayList<>();
        for (com.quexin.pickmedialib.MediaModel model : result.getResultData()) {
            data.add(new MediaModel(model.getPath()));
        }
        return new MediaPickerResult(result.getRequestCode(), data);
    }
}
