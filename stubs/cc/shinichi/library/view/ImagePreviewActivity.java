/*
 * Stand-in for the image preview library's page (not served): the image on black, fitted to the
 * screen.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a single image in a plain ImageView fitted to the screen, unlike the library's preview
 * page, which can zoom and swipe through an image list.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_CLOSE_BUTTON = "closeButton";
    public static final String EXTRA_CLOSE_ON_CLICK = "closeOnClick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra(EXTRA_CLOSE_ON_CLICK, false)) {
            image.setOnClickListener(v -> finish());
        }
        if (getIntent().getBooleanExtra(EXTRA_CLOSE_BUTTON, false)) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(image);
    }
}
