/*
 * Screen-recording screen built around one toggle button and a chronometer, driven through the
 * shared MediaProjectionHelper instance. Clicking the button first checks storage and audio
 * permissions, showing an explanation dialog and a request when either is missing. Once both are
 * granted, it toggles between starting (flag, service, recorder) and stopping (reset chronometer,
 * stop recorder). Every activity result goes to handleRecordResult. Non-null data there creates
 * the virtual display and starts the recorder and chronometer, while null data resets the flag,
 * icon and service. The recording flag is shared by the toggle, the result handler and the back
 * button, which refuses to leave while it is set.
 */
package ralmedor.com.lqypmm.activity;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;

import com.hjq.permissions.XXPermissions;
import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.utils.MediaProjectionHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.util.PermissionUtils;

import java.util.HashMap;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.notification.NotificationHelper;

public final class ScreenActivity extends AdActivity {
    /**
     * Set true in beginRecording, false in stopRecorder.
     */
    private boolean recording;
    /**
     * Assigned on every click of the record button.
     */
    private View clickedView;
    /**
     * Built lazily by findCachedView and maps view ids to views for the life of the activity.
     */
    private HashMap<Integer, View> viewCache;

    private void startRecorder() {
        Log.d("LuPinFragment", "doMediaRecorderStart");
        // Passes the cached chronometer, a true flag and a callback that does nothing with the
        // finished file.
        MediaProjectionHelper.getInstance().startMediaRecorder((Chronometer) findCachedView(R.id.c_time), true, new RecordCompleteCallback());
    }

    private void beginRecording() {
        // The flag is set before the service starts, so the back button is already blocked while
        // setup runs.
        recording = true;
        MediaProjectionHelper.getInstance().startService(this);
    }

    private void stopRecorder() {
        // handleRecordResult's null-data branch also calls this, after clearing the flag itself.
        recording = false;
        MediaProjectionHelper.getInstance().stopMediaRecorder(this);
    }

    private void initNotification() {
        // Registers on the shared helper an engine that builds an ongoing notification whose
        // ticker and text are the screen_recording string.
        MediaProjectionHelper.getInstance().setNotificationEngine(new MediaProjectionNotificationEngine() {
            @Override
            public final Notification getNotification() {
                String message = ScreenActivity.this.getString(R.string.screen_recording);
                return NotificationHelper.getInstance().getBuilder().setOngoing(true).setTicker(message).setContentText(message).setDefaults(Notification.DEFAULT_ALL).build();
            }
        });
    }

    /**
     * With both permissions present, a click toggles stop/start. Otherwise a dialog lists the
     * permissions, and its 授权 action passes both names to PermissionUtils.requestPermissions with a callback that repeats the
     * same toggle.
     */
    private void initRecordButton() {
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickedView = it;
                // Both permissions must be granted. If either one is missing, the click shows the
                // explanation dialog instead of toggling.
                if (XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    if (recording) {
                        ((Chronometer) findCachedView(R.id.c_time)).stop();
                        Chronometer chronometer = (Chronometer) findCachedView(R.id.c_time);
                        // Setting the base to the current elapsed time makes the next display
                        // start from 00:00.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        stopRecorder();
                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_start);
                    } else {
                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_stop);
                        // Order on start: the flag, then the projection service, then the
                        // recorder.
                        beginRecording();
                        startRecorder();
                    }
                } else {
                    // Explain the needed permissions before requesting them
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setTitle("使用该功能需要以下权限：");
                    builder.setMessage("录音权限：用于录屏时录取音频\n存储权限/照片权限说明:用于在保存录制视频的场景中读取和写入相册和文件内容");
                    builder.addAction("取消", DismissDialogListener.INSTANCE);
                    // Icon resource 0 means the action has no icon.
                    builder.addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            // The permission names go as varargs after the listener. The toggle
                            // runs only if onGranted is called.
                            PermissionUtils.requestPermissions(activity, App.getInstance().getString(R.string.permission_record), new PermissionUtils.OnGrantedListener() {
                                @Override
                                public final void onGranted() {
                                    if (ScreenActivity.this.recording) {
                                        ((Chronometer) findCachedView(R.id.c_time)).stop();
                                        Chronometer chronometer = (Chronometer) findCachedView(R.id.c_time);
                                        chronometer.setBase(SystemClock.elapsedRealtime());
                                        stopRecorder();
                                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_start);
                                    } else {
                                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_stop);
                                        beginRecording();
                                        startRecorder();
                                    }

                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                            // The dialog closes as soon as the request is issued, without waiting
                            // for the user's answer.
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }

            }
        });
        // The notification engine is installed once, during init, right after the click listener.
        this.initNotification();
    }

    /**
     * Any non-null data counts as success, whatever resultCode holds.
     */
    private void handleRecordResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_stop);
            // The request code, result code and data from the activity result are all passed on to
            // create the virtual display.
            MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true);
            this.startRecorder();
            Chronometer chronometer = (Chronometer) this.findCachedView(R.id.c_time);
            // The base is reset just before start, so the chronometer counts from zero when
            // recording begins.
            chronometer.setBase(SystemClock.elapsedRealtime());
            ((Chronometer) this.findCachedView(R.id.c_time)).start();
        } else {
            // With no data, the screen returns fully to idle: flag cleared, recorder stopped,
            // start icon shown, service stopped.
            this.recording = false;
            this.stopRecorder();
            ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_record)).setImageResource(R.mipmap.ic_record_start);
            MediaProjectionHelper.getInstance().stopService();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        // The map is created on first use, so calling this before init still works.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A missing id stores null, and since get then returns null, that id is looked up again on
        // each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(R.id.top_bar)).setTitle("手机录屏");
        ((QMUITopBarLayout) this.findCachedView(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // While recording, back only shows a tip; leaving requires pressing the stop
                // button first.
                if (ScreenActivity.this.recording) {
                    ScreenActivity.this.showTip("正在录屏，请点击停止按钮...");
                } else {
                    ScreenActivity.this.finish();
                }

            }
        });
        this.initRecordButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked here, so every result reaching this activity is handled as a
        // recording result.
        this.handleRecordResult(requestCode, resultCode, data);
    }
}
