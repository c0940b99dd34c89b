/*
 * Shows a palette of colour swatches: each item is an integer colour painted as the option view's
 * background, and a mark shows on the selected swatch. The adapter extends the raw
 * BaseCheckPositionAdapter type, so convert casts each item to Number, and selection starts at
 * position 0.
 */
package ralmedor.com.lqypmm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public final class WatermarkColorAdapter extends BaseCheckPositionAdapter {

    public WatermarkColorAdapter() {
        super(R.layout.item_watermark_color);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        this.bindColor(holder, ((Number) item).intValue());
    }

    protected void bindColor(BaseViewHolder holder, int color) {
        ImageView select = holder.getView(R.id.iv_select_mark);
        ImageView colorView = holder.getView(R.id.iv_option);
        colorView.setBackgroundColor(color);
        // INVISIBLE rather than GONE keeps the mark's space in the layout whether or not it shows.
        if (selectedPosition == this.getItemPosition(color)) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.INVISIBLE);
        }

    }
}
