/*
 * Shows a list of image locations as previews: each string item is passed to Glide as the load
 * source for the row's iv_preview image, with no placeholder and no cache settings of its own.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public final class ImgPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgPreviewAdapter() {
        super(R.layout.item_img_preview);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
             Glide.with(this.getContext()).load(item).into((ImageView) holder.getView(R.id.iv_preview));
    }
}
