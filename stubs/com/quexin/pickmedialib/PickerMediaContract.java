/*
 * Stand-in for the media picker library's contract (not served): opens the system document
 * picker for the kind (several at once when more than one may be picked); the picked documents
 * are copied into the app's cache folder and become MediaModels with the request code. At most
 * maxCount are kept.
 */
package com.quexin.pickmedialib;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private static final String[] MIME = {"image/*", "audio/*", "video/*"};
    private Context context;
    private PickerMediaParameter parameter;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(MIME[input.type])
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        if (parameter == null) {
            return new PickerMediaResult(0, picked);
        }
        if (resultCode == android.app.Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    uris.add(intent.getClipData().getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            for (Uri uri : uris.subList(0, Math.min(uris.size(), parameter.maxCount))) {
                String path = toPath(uri);
                if (path != null) {
                    picked.add(new MediaModel(parameter.type, path));
                }
            }
        }
        return new PickerMediaResult(parameter.requestCode, picked);
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
