/*
 * Shows the watermark drawables listed by ColorPalette.getWatermarkList, setting each integer as a
 * drawable resource on the row's image. The data is taken from that list when the adapter is
 * constructed.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.util.ColorPalette;

public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public WatermarkAdapter() {
        super(R.layout.item_watermark, ColorPalette.getWatermarkList());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
    }
}
