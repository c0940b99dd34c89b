/*
 * Binds DataModel rows to a card showing a Glide-loaded image with a placeholder, the title, and a
 * second text line.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class CFAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public CFAdapter() {
		super(R.layout.item_cf);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {
		Glide.with(getContext())
				.load(item.img)
				.placeholder(R.mipmap.ic_placeholder)
				.into((ImageView) holder.findView(R.id.iv_img));
		holder.setText(R.id.title, item.title);
		// The second line shows the directors field, not the des field.
		holder.setText(R.id.tv_des, item.directors);
	}
}
