/*
 * Shows a banner of five models and a three-column grid of wallpapers loaded off the UI thread
 * from DataRepository. Banner taps, grid taps and the qib1 button each record what was chosen and
 * call showAd. When the ad closes, onAdClosed opens a full-screen ImagePreview of the chosen
 * model's image, or TypesActivity for the button, and then clears both fields.
 */
package ralmedor.com.lqypmm.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.TypesActivity;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.ImageTitleAdapter;
import ralmedor.com.lqypmm.adapter.WallpaperAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.decoration.GridSpaceItemDecoration;
import ralmedor.com.lqypmm.entity.DataModel;

public class WallpaperFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.qib1)
    QMUIAlphaTextView qib1;

    private WallpaperAdapter wallpaperAdapter;
    private List<DataModel> wallpapers;
    /**
     * -1 when no button press is pending; qib1 sets it to 1.
     */
    private int pendingType = -1;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        // The banner shows models 25 to 29 and the grid shows 30 to 118, so the two ranges never
        // overlap.
        banner.setAdapter(new ImageTitleAdapter(DataRepository.getModels().subList(25, 30)));
        banner.setLoopTime(5000);
        banner.setIndicator(indicator, false);
        // Gallery effect arguments are passed as bare numbers; the grid spacing below is converted
        // from dp instead.
        banner.setBannerGalleryEffect(13, 10);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The cast holds because the banner adapter is built from a list of DataModel.
                selectedModel = (DataModel) data;
                showAd();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 20)));
        wallpaperAdapter = new WallpaperAdapter();
        rv.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = wallpaperAdapter.getItem(position);
            showAd();
        });
        startLoading();
        qib1.setOnClickListener(v -> {
            pendingType = 1;
            showAd();
        });
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> {
            // A chosen image takes precedence over a pending button press when both are set.
            if (selectedModel != null) {
                ImagePreview gallery = ImagePreview.getInstance();
                gallery.setContext(mActivity);
                gallery.setImage(selectedModel.img);
                gallery.setShowCloseButton(true);
                gallery.setEnableClickClose(true);
                gallery.start();
            } else if (pendingType != -1) {
                TypesActivity.start(mContext, 1);
            }
            selectedModel = null;
            pendingType = -1;
        });
    }

    private void loadWallpapers() {
        wallpapers = DataRepository.getModels();
        // wallpapers is assigned on the pool thread and read by applyWallpapers on the UI thread.
        mActivity.runOnUiThread(this::applyWallpapers);
    }

    private void startLoading() {
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(this::loadWallpapers);
        // The pool's thread ends once the load is done.
        pool.shutdown();
    }

    private void applyWallpapers() {
        // subList(30, 119) needs at least 119 models and yields 89 items, indexes 30 to 118.
        wallpaperAdapter.setNewInstance(wallpapers.subList(30, 119));
    }
}
