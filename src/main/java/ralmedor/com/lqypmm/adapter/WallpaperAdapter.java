/*
 * Binds DataModel entries into wallpaper tiles showing the image loaded from item.img with a
 * placeholder, together with the title. Only these two fields are read from the model.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class WallpaperAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.title, item.title);//标题
    }
}
