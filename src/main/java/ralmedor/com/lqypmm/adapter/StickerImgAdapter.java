package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StickerImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // Items are drawable resource ids, bound exactly as in StickerAdapter.
        holder.setImageResource(2131231135, item);
    }

    protected StickerImgAdapter() {
        super(0);
    }
}
