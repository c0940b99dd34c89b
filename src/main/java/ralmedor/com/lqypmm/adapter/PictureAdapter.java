/*
 * Shows each PictureModel as a thumbnail in the item_picture layout, loading the model's picture
 * path through Glide with the placeholder shown until loading finishes.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.entity.PictureModel;

public class PictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {


    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PictureModel item) {
        // Only the picture path is read from the model, and no other field reaches the row.
        Glide.with(getContext())
                .load(item.getPicPath())
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) holder.findView(R.id.iv_img));
    }
}
