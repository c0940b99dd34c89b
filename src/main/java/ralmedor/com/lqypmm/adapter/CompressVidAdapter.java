/*
 * Lists picked videos with a Glide thumbnail and a label, and shows a compression status line on
 * one row at a time. updateProgress records which row and what progress to show, then redraws that
 * row. convert hides the status on every other row.
 */
package ralmedor.com.lqypmm.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.MediaModel;

import java.util.List;

import ralmedor.com.lqypmm.R;

public class CompressVidAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

	/**
	 * -1 matches no row, so no status shows until updateProgress is first called.
	 */
	private int selectedPosition = -1;
	private int progress;

	public CompressVidAdapter(List<MediaModel> data) {
		super(R.layout.item_compress_video, data);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void convert(BaseViewHolder helper, MediaModel item) {
		QMUIRadiusImageView2 qiv = helper.getView(R.id.qiv_video);
		Glide.with(getContext()).load(item.getPath()).into(qiv);

		helper.setText(R.id.tv_label, item.getLabel());

		int cur = getItemPosition(item);
		TextView tvProgress = helper.getView(R.id.tv_content);
		if (cur == selectedPosition) {
			tvProgress.setVisibility(View.VISIBLE);
			// 100 gives the completion text and -100 the failure text; any other value, such as
			// 42, gives the in-progress text with 42%.
			String progressString = progress == 100 ?
					"压缩完成~" :
					progress == -100 ? "压缩失败！" : "压缩中 " + progress + "%";
			tvProgress.setText(progressString);
		} else {
			tvProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * Only pos is notified, so a row that showed status earlier keeps its old text until it is
	 * bound again.
	 */
	public void updateProgress(int pos, int progress) {
		this.selectedPosition = pos;
		this.progress = progress;
		notifyItemChanged(pos);
	}
}
