/*
 * Stand-in for the image preview library (not served): opens a full-screen page that shows one
 * image (a path or URL) with Glide. setShowCloseButton sets whether a close button shows,
 * setEnableClickClose whether a tap on the image closes the page.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showCloseButton;
    private boolean closeOnClick;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, image)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE_BUTTON, showCloseButton)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE_ON_CLICK, closeOnClick));
        context = null;
    }
}
