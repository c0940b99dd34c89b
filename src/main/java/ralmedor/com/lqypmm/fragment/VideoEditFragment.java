/*
 * Shows a feed ad and one entry that opens a media picker for up to nine videos after an
 * interstitial ad closes. The click stores the view id and calls showAd. onAdClosed launches the
 * picker with request code 0 when that id matches. The callback registered in onAttach routes the
 * picker result by request code to an editing activity. pickerLauncher has to be registered in
 * onAttach, because AndroidX rejects registerForActivityResult once the fragment is past its
 * created state.
 */
package ralmedor.com.lqypmm.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.CropActivity;
import ralmedor.com.lqypmm.activity.SpgszhActivity;
import ralmedor.com.lqypmm.activity.video.CompressActivity;
import ralmedor.com.lqypmm.activity.video.CutActivity;
import ralmedor.com.lqypmm.activity.video.DivisionActivity;
import ralmedor.com.lqypmm.activity.video.InvertedActivity;
import ralmedor.com.lqypmm.activity.video.MirrorActivity;
import ralmedor.com.lqypmm.activity.video.SpeedActivity;
import ralmedor.com.lqypmm.activity.video.SplicingVideoActivity;
import ralmedor.com.lqypmm.ad.AdFragment;

public class VideoEditFragment extends AdFragment {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * View id of the last clicked entry, or -1 when no click is pending.
     */
    private int selectedId = -1;
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_video;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        topBar.setTitle("视频转换");
    }

    @Override
    protected void onAdClosed() {
        // The base class's ad-closed handling runs before the launch is posted.
        super.onAdClosed();
        flFeed.post(() -> {
            // With no pending click, closing an ad launches nothing.
            if (selectedId == -1) {
                return;
            }
            if (selectedId == R.id.tv_jxsp) {
                // Request code 0 selects the multi-select branch in the result callback, and
                // max(9) caps the pick at nine videos.
                pickerLauncher.launch(new MediaPickerParameter()
                        .video()
                        .max(9)
                        .requestCode(0));
            }
        });
    }

    @OnClick({R.id.tv_jxsp})
    public void onClick(View view) {
        selectedId = view.getId();
        showAd();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            if(result.isPicker()){
                // This fragment only launches code 0. Codes 1 to 8 pass the first picked path to a
                // single-video activity, and code 9 passes the first item. Code 5 and any unlisted
                // code open nothing.
                switch (result.getRequestCode()){
                    case 0:
                        //多选回调
                        SpgszhActivity.Companion.show(mContext,result.getData());
                        break;
                    case 1:
                        CutActivity.Companion.show(mContext,result.getFirstPath());
                        break;
                    case 2:
                        SpeedActivity.Companion.show(mContext,result.getFirstPath());
                        break;
                    case 3:
                        SplicingVideoActivity.Companion.show(mContext,result.getFirstPath());
                        break;
                    case 4:
                        MirrorActivity.show(mContext,result.getFirstPath());
                        break;
                    case 6:
                        InvertedActivity.Companion.show(mContext,result.getFirstPath());
                        break;
                    case 7:
                        CompressActivity.Companion.show(mActivity,result.getFirstPath());
                        break;
                    case 8:
                        DivisionActivity.Companion.show(mContext,result.getFirstPath());
                        break;
                    case 9:
                        CropActivity.Companion.show(mContext,result.getFirst());
                        break;
                }
                // Reset only when result.isPicker is true; otherwise selectedId keeps its value.
                selectedId = -1;
            }
        });
    }
}
