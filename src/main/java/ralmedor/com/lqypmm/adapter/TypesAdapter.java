package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class TypesAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public TypesAdapter() {
        super(2131427530);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(2131493064)
                .into((ImageView) holder.findView(2131231101));

        holder.setText(R.id.title, item.title);
        // Two leading spaces are added to the description only.
        holder.setText(2131230943, "  " + item.des);
        holder.setText(2131230798, item.actors);
        holder.setText(2131230955, item.directors);
        holder.setText(2131231552, item.rating);
    }
}
