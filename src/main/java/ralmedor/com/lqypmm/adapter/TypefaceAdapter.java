/*
 * Lists font asset paths, each row showing the file name without folder or extension, drawn in its
 * own font, with the selected position highlighted. Fonts are read from assets on background
 * threads into a cache keyed by path. The main thread then applies them, using the row's tag to
 * skip rows recycled for another item. getTypeface reads that cache for a position, so it returns
 * null until the font has loaded.
 */
package ralmedor.com.lqypmm.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralmedor.com.lqypmm.R;

public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    // Synchronized, because the loading threads write it while the main thread reads it.
    private final Map<String, Typeface> typefaceCache = Collections.synchronizedMap(new HashMap<>());

    public TypefaceAdapter(List<String> list) {
        super(R.layout.item_typeface, list);
        // Starts with the first entry selected, so row 0 is highlighted before the user picks
        // anything.
        super.selectedPosition = 0;
    }

    // Loads the asset font off the main thread, then applies it on the main thread
    private void loadTypeface(final String path, final TextView view) {
        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        typefaceCache.put(path, typeface);
        // Posting an empty message to a main-looper handler moves the view update onto the UI
        // thread, because the loader thread must not touch views.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // A recycled row that now shows another item keeps that item's font.
                if (path.equals(view.getTag())) {
                    view.setTypeface(typefaceCache.get(path));
                }
            }
        }.sendEmptyMessage(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.tv_name);

        int index = item.lastIndexOf(".");

        // Strips the extension and the typeface/ folder for display, so "typeface/kaiti.ttf" gives
        // "kaiti". A name without a dot, such as 默认字体, only loses the folder, and index > 0 keeps
        // a leading dot from being taken as an extension.
        String text = index > 0 ? item.substring(0, index).replace("typeface/", "") : item.replace("typeface/", "");
        textView.setText(text);
        // The tag records which path this row now shows, and the loader callback checks it before
        // applying a font.
        textView.setTag(item);
        if (!typefaceCache.containsKey(item)) {
            // The 默认字体 entry is not an asset and maps straight to the system default typeface.
            if (!item.equals("默认字体")) {
                new Thread(() -> loadTypeface(item, textView)).start();
            } else {
                typefaceCache.put(item, Typeface.DEFAULT);
                textView.setTypeface(typefaceCache.get(item));
            }
        } else {
            textView.setTypeface(typefaceCache.get(item));
        }
        if (selectedPosition == getItemPosition(item)) {
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_accent));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public Typeface getTypeface(int position) {
        return typefaceCache.get(getItem(position));
    }
}
