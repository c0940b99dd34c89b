/*
 * Lets the user turn a video into a GIF with ffmpeg, choosing frame rate, loop count and one of
 * four quality levels through radio groups. The radio listeners set up in init write the fps and
 * loop strings. startConversion reads those strings and the checked quality button to build one
 * ffmpeg command that writes a newly named GIF into the app's save folder. The command runs
 * through RxFFmpeg with a subscriber made for that save path; on success the file is media-scanned
 * and the screen closes, and error messages are shown in a dialog. Views are looked up once and
 * kept in a map.
 */
package ralmedor.com.lqypmm.activity.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.quexin.pickmedialib.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.HashMap;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.util.NameUtil;

public final class GifActivity extends BaseFunctionActivity {

  /**
   * Created lazily on the first lookup; maps each view id to the view found for it.
   */
  private HashMap<Integer, View> viewCache;
  /**
   * Kept as strings because they are appended straight into the ffmpeg command; these defaults
   * apply until the user changes the matching radio group.
   */
  private String fps = "10";
  private String loopCount = "1";

  /**
   * A null result from findViewById is stored, but since null counts as a miss the next call
   * searches again.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_activity_gif;
  }

  @Override
  public void startConversion() {
    showLoading("正在导出");

    String savePath =
        App.getInstance().getSavePath() + "/IMG_" + NameUtil.generateName() + ".gif";

    RxFFmpegCommandList command = new RxFFmpegCommandList();
    command.append("-i").append(getInputPath());
    // Placed after the input, -loop acts as an output option for the GIF muxer, where 0 means
    // endless looping.
    command.append("-loop").append(loopCount);
    command.append("-vf");
    // Exactly one -vf value follows, chosen by the first checked quality button; for a
    // 1920-pixel-wide video this branch gives 640 pixels and the two half-size branches give 960,
    // with -1 keeping the aspect ratio.
    if (((RadioButton) findCachedView(R.id.rb_quality_very_low)).isChecked()) {
      command.append("scale=iw/3:-1:flags=lanczos,fps=" + fps);
    } else if (((RadioButton) findCachedView(R.id.rb_quality_low)).isChecked()) {
      command.append("scale=iw/2:-1:flags=lanczos,fps=" + fps);
    } else if (((RadioButton) findCachedView(R.id.rb_quality_medium)).isChecked()) {
      // Medium and highest quality build a fresh palette for each frame (stats_mode=single,
      // paletteuse new=1) instead of using the default GIF palette; highest quality also skips
      // scaling.
      command.append(
          "scale=iw/2:-1:flags=lanczos,fps="
              + fps
              + ",split[s1][s2];[s1]palettegen=stats_mode=single[p];[s2][p]paletteuse=new=1");
    } else {
      command.append(
          "fps="
              + fps
              + ",split[s1][s2];[s1]palettegen=stats_mode=single[p];[s2][p]paletteuse=new=1");
    }
    command.append(savePath);
    RxFFmpegInvoke.getInstance().runCommandRxJava(command.build())
        .subscribe(createSubscriber(savePath));
  }

  @Override
  protected void showError(String message) {
    // A null or empty message falls back to a fixed text; the dialog cannot be cancelled, so only
    // its button closes it.
    new QMUIDialog.MessageDialogBuilder(mContext)
        .setMessage(message == null || message.length() == 0 ? "视频转GIF失败，视频有误或格式不支持！" : message)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .addAction("确定", DismissListener.INSTANCE)
        .show();
  }

  @Override
  protected void onExportSuccess(String savePath) {
    // Scanning makes the new GIF visible to other media apps before the activity closes.
    MediaUtils.scanFile(mContext, savePath);
    Toast.makeText(this, "导出成功~", Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  protected void init() {
    super.init();

    ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("视频转GIF");

    initContainers(
        (FrameLayout) findCachedView(R.id.bottom_container),
        (FrameLayout) findCachedView(R.id.ad_container));

    ((RadioGroup) findCachedView(R.id.rg_fps)).setOnCheckedChangeListener((group, checkedId) -> {
      // An id that matches no case leaves fps unchanged; the loop group below behaves the same
      // way.
      switch (checkedId) {
        case R.id.rb_fps_5:
          fps = "5";
          break;
        case R.id.rb_fps_10:
          fps = "10";
          break;
        case R.id.rb_fps_15:
          fps = "15";
          break;
        case R.id.rb_fps_30:
          fps = "30";
          break;
      }
    });

    ((RadioGroup) findCachedView(R.id.rg_loop)).setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_loop_0:
          loopCount = "0";
          break;
        case R.id.rb_loop_1:
          loopCount = "1";
          break;
        case R.id.rb_loop_3:
          loopCount = "3";
          break;
        case R.id.rb_loop_5:
          loopCount = "5";
          break;
      }
    });
  }
}
