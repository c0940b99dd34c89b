/*
 * Binds picked MediaModel items into player list rows: a thumbnail, a play mark and four text
 * fields, one of them a duration found from the file path. The item's type code decides both where
 * the thumbnail comes from and whether the play mark shows.
 */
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
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // Type 1 gets the fixed audio icon; any other type has its path loaded through Glide as
        // the thumbnail.
        if (item.getType() != 1) {
            Glide.with(getContext())
                    .load(item.getPath())
                    .placeholder(R.mipmap.ic_placeholder)
                    .into((ImageView) holder.findView(R.id.iv_thumb));
        } else {
            holder.setImageResource(R.id.iv_thumb, R.mipmap.ic_audio);
        }
        // The play mark is hidden only for type 0, so for example type 1 or type 2 shows it.
        if (item.getType() == 0) {
            holder.setGone(R.id.iv_play_mark, true);
        } else {
            holder.setGone(R.id.iv_play_mark, false);
        }

        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.tv_detail, item.getDetail());
        holder.setText(R.id.tv_subtitle, item.getSubtitle());
        // NameUtil is asked for the duration of the path on every bind; the result is not stored
        // on the item.
        holder.setText(R.id.time, NameUtil.getDuration(item.getPath()));
    }
}
