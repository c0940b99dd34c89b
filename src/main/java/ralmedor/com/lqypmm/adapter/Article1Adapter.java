package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class Article1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public Article1Adapter() {
		super(2131427492);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {
		Glide.with(getContext())
				.load(item.img)
				.placeholder(2131493064)
				.into((ImageView) holder.getView(2131231101));
		holder.setText(R.id.title, item.title);
		// The shown number is the absolute adapter position plus 4, so the first row reads 4 and
		// the tenth reads 13.
		holder.setText(2131231675, "" + (4 + holder.getAbsoluteAdapterPosition()));
	}
}
