package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class CFAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public CFAdapter() {
		super(2131427495);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {
		Glide.with(getContext())
				.load(item.img)
				.placeholder(2131493064)
				.into((ImageView) holder.findView(2131231101));
		holder.setText(R.id.title, item.title);
		// Shows the directors text as is, without the label that ArticleAdapter adds.
		holder.setText(2131230943, item.directors);
	}
}
