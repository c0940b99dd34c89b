/*
 * Supplies fixed choice lists for the editing tools: two palettes of eight ARGB colour ints each,
 * and three watermark drawable ids. Each call builds a new mutable ArrayList, so a caller may
 * change its copy without affecting later calls.
 */
package ralmedor.com.lqypmm.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralmedor.com.lqypmm.R;

/**
 * The colour and watermark choices of the editing tools.
 */
public final class ColorPalette {

    public static List<Integer> getColors() {
        return new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW,
                Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN));
    }

    /**
     * Differs from getColors in order, and has two rgb colours, orange and purple, in place of
     * magenta and cyan.
     */
    public static List<Integer> getGraffitiColors() {
        return new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.rgb(255, 152, 0),
                Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(156, 39, 176)));
    }

    /**
     * Drawable ids of the watermark images.
     */
    public static List<Integer> getWatermarkList() {
        return new ArrayList<>(Arrays.asList(R.drawable.watermark_1, R.drawable.watermark_2, R.drawable.watermark_3));
    }
}
