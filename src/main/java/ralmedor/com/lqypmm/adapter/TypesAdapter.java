/*
 * Binds DataModel entries into detail rows: a cover image loaded by Glide with a placeholder, plus
 * title, description, actors, directors and rating text.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class TypesAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public TypesAdapter() {
        super(R.layout.item_types);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) holder.findView(R.id.iv_img));

        holder.setText(R.id.title, item.title);
        // The two leading spaces indent the start of the description.
        holder.setText(R.id.tv_des, "  " + item.des);
        holder.setText(R.id.tv_actors, item.actors);
        holder.setText(R.id.tv_directors, item.directors);
        holder.setText(R.id.tv_rating, item.rating);
    }
}
