/*
 * Lists the device's videos in a three-column grid and opens the video player for the tapped one,
 * using its name as the title.
 */
package ralmedor.com.lqypmm.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.adapter.PlayerVideoAdapter;

/**
 * All local videos; a tap plays one.
 */
public class VideoActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        initTopBar("本地视频");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        PlayerVideoAdapter adapter = new PlayerVideoAdapter();
        rv.setAdapter(adapter);
        // The empty layout shows while the adapter has no items, including before loadVideos
        // delivers.
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            MediaModel video = adapter.getItem(position);
            VideoPlayer.Companion.start(this, video.getName(), video.getPath());
        });
        // The loaded list replaces the adapter's data through setNewInstance.
        MediaUtils.loadVideos(this, adapter::setNewInstance);
    }
}
