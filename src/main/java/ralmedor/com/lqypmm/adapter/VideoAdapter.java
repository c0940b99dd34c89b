/*
 * Binds a list of VideoModel entries, given at construction, into rows with a cover image, title,
 * author and duration. The author goes into the tv_des view.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) holder.findView(R.id.iv_img));

        holder.setText(R.id.title, item.title);//标题
        holder.setText(R.id.tv_des, item.author);
        // Duration is shown as the stored text, with no formatting applied here.
        holder.setText(R.id.time, item.duration);//时间

    }
}
