/*
 * Binds integer drawable resource ids as images in iv_item. The constructor takes no list, so data
 * has to be supplied through the base adapter afterwards.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class StickerImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
    }

    protected StickerImgAdapter() {
        super(0);
    }
}
