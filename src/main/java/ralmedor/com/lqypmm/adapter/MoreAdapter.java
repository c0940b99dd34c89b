/*
 * Binds video entries to rows showing a cover image and a title. Glide shows the placeholder
 * mipmap until the image at item.img arrives.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.VideoModel;

/**
 * Recycler适配器
 */
public class MoreAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        // The cast assumes the view with id iv_img is an ImageView.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) holder.findView(R.id.iv_img));
        holder.setText(R.id.title, item.title);//标题
    }

    protected MoreAdapter() {
        super(0);
    }
}
