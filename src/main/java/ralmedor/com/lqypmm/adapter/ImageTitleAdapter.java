/*
 * Feeds a banner carousel: each DataModel becomes a page inflated from the banner_image_title
 * layout, with its image loaded by Glide and its title set as text. The holder finds its two views
 * once, and onBindView fills them each time the banner shows a page.
 */
package ralmedor.com.lqypmm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import ralmedor.com.lqypmm.R;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import ralmedor.com.lqypmm.entity.DataModel;

/**
 * 说明：封面播放适配器
 */
public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.BannerHolder> {

    public ImageTitleAdapter(List<DataModel> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the view to the banner's RecyclerView.
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(BannerHolder holder, DataModel data, int position, int size) {
        // Memory and disk caching are both switched off, so every bind fetches the image at
        // data.img from its source again.
        Glide.with(holder.itemView)
                .load(data.img)
                .skipMemoryCache(true)//不缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                .into(holder.imageView);
        holder.titleView.setText(data.title);
    }

    /**
     * Looks up the image and title views once at creation, so each bind reuses them instead of
     * searching the layout again.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public BannerHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_img);
            titleView = view.findViewById(R.id.title);
        }
    }
}
