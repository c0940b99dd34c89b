package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import ralmedor.com.lqypmm.util.NameUtil;

public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {


    public PlayerAdapter() {
        super(2131427523);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // Type 1 gets a fixed icon instead of a Glide load. Any other type loads its path.
        if (item.getType() != 1) {
            Glide.with(getContext())
                    .load(item.getPath())
                    .placeholder(2131493064)
                    .into((ImageView) holder.findView(2131231111));
        } else {
            holder.setImageResource(2131231111, 2131492895);
        }
        // The extra view is hidden only for type 0 and shown for every other type.
        if (item.getType() == 0) {
            holder.setGone(2131231112, true);
        } else {
            holder.setGone(2131231112, false);
        }

        holder.setText(R.id.title, item.getName());
        holder.setText(2131231586, item.getDetail());
        holder.setText(2131230970, item.getSubtitle());
        // The duration is worked out from the path by NameUtil on every bind.
        holder.setText(R.id.time, NameUtil.getDuration(item.getPath()));
    }
}
