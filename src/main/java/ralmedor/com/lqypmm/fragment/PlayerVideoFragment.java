/*
 * Shows up to eight local videos in a three-column grid once a storage permission is granted.
 * Without the permission it shows an empty view whose button requests it. Item taps and the
 * refresh button both record a pending action and call showAd. When the ad closes, onAdClosed
 * opens the player for a tapped video or VideoActivity for the refresh button, then clears both
 * fields. The permission check and reload run on init, on each onResume and on every RefreshEvent
 * delivered on the main thread.
 */
package ralmedor.com.lqypmm.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.XXPermissions;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.VideoActivity;
import ralmedor.com.lqypmm.activity.VideoPlayer;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.PlayerVideoAdapter;
import ralmedor.com.lqypmm.decoration.GridSpaceItemDecoration;
import ralmedor.com.lqypmm.entity.event.RefreshEvent;

public class PlayerVideoFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_video)
    QMUIEmptyView emptyVideo;
    @BindView(R.id.qib_refresh)
    QMUIAlphaImageButton qibRefresh;

    private PlayerVideoAdapter videoAdapter;
    /**
     * -1 means no refresh press is pending. The refresh button sets it to 0, and onAdClosed puts
     * it back to -1.
     */
    private int selectedClickType = -1;
    /**
     * Video chosen by an item tap. It is read and then set back to null in onAdClosed.
     */
    private MediaModel selectedPage;
    private List<MediaModel> videoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_video;
    }

    @Override
    protected void init() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both spacing arguments are 10 dp, converted to pixels for this screen's density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        videoAdapter = new PlayerVideoAdapter();
        rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPage = videoAdapter.getItem(position);
            showAd();
        });
        qibRefresh.setOnClickListener(v -> {
            selectedClickType = 0;
            showAd();
        });
        checkStoragePermission();
    }

    @Override
    protected void onAdClosed() {
        // Posted to rv so navigation runs on the UI thread after the ad callback returns. Both
        // fields are reset in the same runnable, after the choice is made.
        rv.post(() -> {
            // The refresh press is checked first. If a press and a tapped video are both pending,
            // only VideoActivity opens.
            if (selectedClickType != -1) {
                startActivity(new Intent(mContext, VideoActivity.class));
            } else if (selectedPage != null) {
                VideoPlayer.Companion.start(mActivity, selectedPage.getName(), selectedPage.getPath());
            }
            selectedClickType = -1;
            selectedPage = null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkStoragePermission();
    }

    private void loadVideos() {
        // Proceeds when XXPermissions.isGranted is true for either storage permission. Otherwise the
        // call does nothing.
        if (XXPermissions.isGranted(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        || XXPermissions.isGranted(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MediaUtils.loadVideos(mActivity, data -> {
                emptyVideo.hide();
                hideLoading();
                // videoList keeps every loaded video, but the adapter only receives a view over
                // the first eight.
                videoList = data;
                // With 12 videos, subList(0,8) shows items 0 to 7. With 5 videos, the whole list
                // goes in. With 0 videos, the adapter gets the item_empty layout instead.
                if (data.size()>8) {
                    videoAdapter.setNewInstance(videoList.subList(0,8));
                } else if (videoList.size() > 0 && videoList.size() <= 8) {
                    videoAdapter.setNewInstance(videoList);
                } else {
                    videoAdapter.setEmptyView(R.layout.item_empty);
                }
            });
        }
    }

    private void checkStoragePermission() {
        // Either storage permission loads, as in loadVideos, so the list stays after the grant
        // button's WRITE_EXTERNAL_STORAGE request.
        if (XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        || XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadVideos();
        } else {
            // The button requests only WRITE_EXTERNAL_STORAGE and hands loadVideos to
            // PermissionUtils as its callback.
            emptyVideo.show(false, "","未授予储存权限，无法获取本地视频", "去授权", v -> {
                PermissionUtils.requestPermissions(mActivity, App.getInstance().getString(R.string.permission_storage_1), this::loadVideos, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            });
        }
    }


    /**
     * Re-runs the permission check and reload each time a RefreshEvent arrives. The event is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        checkStoragePermission();
    }
}
