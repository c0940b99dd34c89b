/*
 * Binds each AlbumModel to a folder tile. The tile shows the folder name as its title, the first
 * stored picture of that folder as its cover, and the folder's picture count below. All of this
 * comes from a LitePal query run for each bound row.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import ralmedor.com.lqypmm.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.litepal.LitePal;

import ralmedor.com.lqypmm.entity.AlbumModel;
import ralmedor.com.lqypmm.entity.PictureModel;

public class Album1Adapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {

	public Album1Adapter() {
		super(R.layout.item_album1);
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumModel item) {
		helper.setText(R.id.title, item.getFolderName());
		// This database query runs on every bind and matches PictureModel rows whose folderName
		// equals this album's name; the list size is also the count shown.
		List<PictureModel> list = LitePal.where("folderName=?", item.getFolderName()).find(PictureModel.class);
		String text;
		if (list.size() > 0) {
			Glide.with(getContext()).load(list.get(0).getPicPath())
					.placeholder(R.mipmap.ic_album_empty)
					 .into((ImageView) helper.getView(R.id.iv_img));
			text = list.size() + " 张";
		} else {
			// An empty result sets the empty-album icon and a zero count, so a recycled holder
			// does not keep an earlier cover.
			helper.setImageResource(R.id.iv_img, R.mipmap.ic_album_empty);
			text = "0 张";
		}
		helper.setText(R.id.tv_des, text);
	}
}
