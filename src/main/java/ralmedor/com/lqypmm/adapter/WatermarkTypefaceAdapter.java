package ralmedor.com.lqypmm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.marvhong.videoeffect.stickers.TypefaceItem;

public final class WatermarkTypefaceAdapter extends BaseCheckPositionAdapter<TypefaceItem, BaseViewHolder> {

    public WatermarkTypefaceAdapter() {
        super(2131427535);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypefaceItem item) {
        TextView textView = holder.getView(2131231740);
        // Selection is shown only through the selected state, so the layout's state drawables
        // decide how it looks. Position 0 starts selected.
        textView.setSelected(selectedPosition == this.getItemPosition(item));
        textView.setTypeface(item.getTypeface());
        textView.setText(item.getName());
    }
}
