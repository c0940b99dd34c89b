/*
 * Binds DataModel rows to a numbered list item: Glide loads the image with a placeholder, the
 * title is set, and a number label is derived from the row's position.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class Article1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public Article1Adapter() {
		super(R.layout.item_article1);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {
		Glide.with(getContext())
				.load(item.img)
				.placeholder(R.mipmap.ic_placeholder)
				.into((ImageView) holder.getView(R.id.iv_img));
		holder.setText(R.id.title, item.title);
		// The label is the absolute position plus 4, so row 0 shows 4 and row 2 shows 6.
		holder.setText(R.id.tv_num, "" + (4 + holder.getAbsoluteAdapterPosition()));
	}
}
