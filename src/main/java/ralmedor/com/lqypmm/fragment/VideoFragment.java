/*
 * Lists tutorial videos read from a JSON asset. Entry 0 is opened by a separate header image, and
 * entries 1 to 99 fill a vertical list. Either tap records the chosen video and shows an ad.
 * onAdClosed then starts VideoPlayer with the video's title and url and clears the choice.
 */
package ralmedor.com.lqypmm.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.VideoPlayer;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.VideoAdapter;
import ralmedor.com.lqypmm.entity.VideoModel;

public class VideoFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;

    private VideoAdapter adapter;
    private VideoModel selectedVideo;
    private List<VideoModel> videos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vidoe;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        topBar.setTitle("剪辑教学");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The asset must hold at least 100 entries: the header uses index 0, and subList(1, 100)
        // takes indexes 1 to 99.
        videos = VideoModel.getVideo(mContext, "json/剪辑教学技巧.json");
        adapter = new VideoAdapter(videos.subList(1, 100));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter names the field, because the lambda's first parameter is also called
            // adapter.
            selectedVideo = this.adapter.getItem(position);
            showAd();
        });
        img.setOnClickListener(v -> {
            selectedVideo = videos.get(0);
            showAd();
        });
    }

    @Override
    protected void onAdClosed() {
        // Posted to flFeed so the player starts on the UI thread. The choice is cleared even when
        // nothing was selected.
        flFeed.post(() -> {
            if (selectedVideo != null) {
                VideoPlayer.Companion.start(mContext, selectedVideo.title, selectedVideo.url);
            }
            selectedVideo = null;
        });
    }
}
