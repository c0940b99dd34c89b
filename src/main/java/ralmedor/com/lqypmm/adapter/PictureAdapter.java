package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.PictureModel;

public class PictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {


    public PictureAdapter() {
        super(2131427522);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PictureModel item) {
        // Only the picture is bound. The placeholder shows until getPicPath has loaded, so a
        // recycled row never shows its previous image.
        Glide.with(getContext())
                .load(item.getPicPath())
                .placeholder(2131493064)
                .into((ImageView) holder.findView(2131231101));
    }
}
