package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

public class PlayerAudioAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {


    public PlayerAudioAdapter() {
        super(2131427524);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // Type 1 gets a fixed icon. Any other type loads its path through Glide.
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
    }
}
