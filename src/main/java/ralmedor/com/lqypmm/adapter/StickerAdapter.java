/*
 * Shows a list of drawable resource ids, passed in at construction, as sticker images, with each
 * integer set directly as the row's image resource.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> list) {
        super(R.layout.item_sticker, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
    }
}
