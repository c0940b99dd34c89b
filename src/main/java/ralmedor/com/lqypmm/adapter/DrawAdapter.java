/*
 * Binds each string by loading it with Glide into iv_img, with a placeholder shown until the image
 * arrives. The only constructor is protected and passes layout id 0 to BaseQuickAdapter.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class DrawAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		Glide.with(getContext())
				.load(item)
				.placeholder(R.mipmap.ic_placeholder)
				.into((ImageView)holder.findView(R.id.iv_img));
	}

	protected DrawAdapter() {
		super(0);
	}
}
