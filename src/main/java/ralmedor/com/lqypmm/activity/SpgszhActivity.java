/*
 * Converts each picked video in turn to the format chosen in a five-column grid, using RxFFmpeg.
 * The "转换" button calls convert(0). Each job's completion or failure starts the next index, so
 * only one job runs at a time. Progress and results go into the states array, one entry per list
 * row, and setState redraws that row.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaUtils;
import com.doris.media.picker.model.MediaModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.adapter.CheckAdapter;
import ralmedor.com.lqypmm.entity.event.RxFFmpegMediaInfo;
import ralmedor.com.lqypmm.util.NameUtil;

/**
 * 视频格式转换: converts the picked videos, one after another, to a chosen format.
 */
public class SpgszhActivity extends AdActivity {
    public static final Companion Companion = new Companion();
    /**
     * Format choices. The selected item becomes the output file's extension.
     */
    private final CheckAdapter formatAdapter = new CheckAdapter(Arrays.asList("mp4", "mkv", "avi", "mov", "flv"));
    /**
     * One status per video, by position. A null entry hides the status text of that row.
     */
    private String[] states;
    private final BaseQuickAdapter<MediaModel, BaseViewHolder> adapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_compress_video) {
        @Override
        protected void convert(BaseViewHolder holder, MediaModel item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.qiv_video));
            // getItemPosition looks up the row of this item, so states stays aligned with the list
            // order.
            String state = states[getItemPosition(item)];
            holder.setText(R.id.tv_label, item.getName()).setText(R.id.tv_content, state).setGone(R.id.tv_content, state == null);
        }
    };

    public static final class Companion {
        public void show(Context context, ArrayList<MediaModel> videos) {
            context.startActivity(new Intent(context, SpgszhActivity.class).putExtra("videos", videos));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spgszh;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = initTopBar("视频格式转换");
        topBar.addRightTextButton("转换", R.id.top_bar_save).setOnClickListener(v -> convert(0));
        RecyclerView rvFormat = findViewById(R.id.rv_format);
        rvFormat.setLayoutManager(new GridLayoutManager(this, 5));
        rvFormat.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener((a, v, position) -> formatAdapter.selectPosition(position));
        // The list arrives through Companion.show under the key "videos".
        List<MediaModel> videos = (List<MediaModel>) getIntent().getSerializableExtra("videos");
        // Sized once from the incoming list; the list is not changed afterwards, so indexes stay
        // valid.
        states = new String[videos.size()];
        adapter.setList(videos);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    /**
     * Runs job i and chains to i + 1 on success or failure. Example with two videos: convert(0)
     * finishes and calls convert(1), which then calls convert(2), and that returns at once because
     * 2 equals the item count.
     */
    private void convert(int i) {
        if (i == adapter.getItemCount()) {
            return;
        }
        String source = adapter.getItem(i).getPath();
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo(source);
        // Output goes to the save folder as VID_ plus a generated name plus the chosen extension,
        // so files from one run do not share a name as long as generateName differs per call.
        String out = App.getInstance().getSavePath() + "/VID_" + NameUtil.generateName() + "." + formatAdapter.getSelectedItem();
        RxFFmpegCommandList command = new RxFFmpegCommandList();
        // The source's bit rate, with any fraction dropped, is passed with a "k" suffix, and the
        // source frame rate is kept, so the job changes the container and codec defaults but aims
        // to keep rate and frame rate.
        command.append("-i").append(source).append("-b:v").append((long) info.getBitRate() + "k")
                .append("-r").append(String.valueOf(info.getFrameRate())).append(out);
        // Progress values are shown as a percentage in the video's row.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command.build()).subscribe(
                progress -> setState(i, "转换中 " + progress + "%"),
                e -> {
                    setState(i, "转换失败！");
                    convert(i + 1);
                },
                () -> {
                    // Scanning the new file makes it visible to other media apps before the row
                    // reports the path.
                    MediaUtils.scanFile(this, out);
                    setState(i, "转换完成：" + out);
                    convert(i + 1);
                });
    }

    private void setState(int position, String state) {
        states[position] = state;
        adapter.notifyItemChanged(position);
    }
}
