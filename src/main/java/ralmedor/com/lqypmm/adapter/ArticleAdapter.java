/*
 * Binds each DataModel to an article row, loading its image through Glide with a placeholder and
 * filling in the title, directors and description text.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

	public ArticleAdapter() {
		super(R.layout.item_article);
	}

	@Override
	protected void convert(BaseViewHolder holder, DataModel item) {

		Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_placeholder).into((ImageView) holder.getView(R.id.iv_img));

		holder.setText(R.id.title, item.title);
		// Directors and description each get a fixed label prefix; string concatenation turns a
		// null field into the text null.
		holder.setText(R.id.tv_directors, "导演：" + item.directors);
		holder.setText(R.id.tv_des, "简介：" + item.des);
	}
}
