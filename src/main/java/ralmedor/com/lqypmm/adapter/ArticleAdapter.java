package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public ArticleAdapter() {
		super(2131427491);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {

		Glide.with(getContext()).load(item.img).placeholder(2131493064).into((ImageView) holder.getView(2131231101));

		holder.setText(R.id.title, item.title);
		// Director and synopsis get fixed label prefixes; string concatenation turns a null field
		// into the text "null".
		holder.setText(2131230955, "导演：" + item.directors);
		holder.setText(2131230943, "简介：" + item.des);
	}
}
