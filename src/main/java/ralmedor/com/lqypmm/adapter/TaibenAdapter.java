/*
 * Binds TaibenModel entries to rows showing a title, content and a time, where a time equal to
 * today's date is shown as 今日.
 */
package ralmedor.com.lqypmm.adapter;

import android.text.TextUtils;

import ralmedor.com.lqypmm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import ralmedor.com.lqypmm.entity.TaibenModel;

public class TaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> {

    public TaibenAdapter() {
        super(R.layout.item_taiben);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        holder.setText(R.id.tv_label, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        // This is a plain string match against today formatted as yyyy-MM-dd, so a stored time in
        // that exact form for today shows 今日, while any other day or format is shown as stored.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        holder.setText(R.id.time, TextUtils.equals(item.getTime(), today) ? "今日" : item.getTime());
    }
}
