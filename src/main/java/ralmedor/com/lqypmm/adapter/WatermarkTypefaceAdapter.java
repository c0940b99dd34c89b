/*
 * Lists TypefaceItem entries as text rows drawn in their own typeface, marking the chosen row
 * through the view's selected state. Selection starts at position 0.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.marvhong.videoeffect.stickers.TypefaceItem;

import ralmedor.com.lqypmm.R;

public final class WatermarkTypefaceAdapter extends BaseCheckPositionAdapter<TypefaceItem, BaseViewHolder> {

    public WatermarkTypefaceAdapter() {
        super(R.layout.item_watermark_typeface);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypefaceItem item) {
        TextView textView = holder.getView(R.id.tv_name);
        // setSelected lets any selected-state drawable or colour in the layout show the choice.
        textView.setSelected(selectedPosition == this.getItemPosition(item));
        textView.setTypeface(item.getTypeface());
        textView.setText(item.getName());
    }
}
