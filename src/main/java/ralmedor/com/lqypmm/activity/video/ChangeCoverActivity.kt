/*
 * Lets the user pick a video frame and writes a copy of the video with that frame attached as its
 * cover picture. init starts playback, builds a horizontal strip of extracted frames in which 50
 * dp stands for one second, and wires up the play and volume buttons. Scrolling the strip seeks
 * the player and picks a frame index, while a main-thread handler scrolls the strip to follow
 * playback; progressActive keeps the two from fighting. doSave writes the chosen bitmap to a file
 * and runs an FFmpeg stream copy in a coroutine, and the callback hides loading and closes the
 * screen on success.
 */
package ralmedor.com.lqypmm.activity.video

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.filter.nicevideoplayer.NiceUtil
import com.filter.nicevideoplayer.NiceVideoFilterPlayer
import com.filter.nicevideoplayer.NoneVideoPlayerController
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.MediaUtils

import ralmedor.com.lqypmm.App
import ralmedor.com.lqypmm.R
import ralmedor.com.lqypmm.util.BitmapSaver
import ralmedor.com.lqypmm.util.FrameExtractor
import ralmedor.com.lqypmm.util.NameUtil
import ralmedor.com.lqypmm.view.MyHorizontalScrollView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeCoverActivity() : BaseFunActivity() {

    /**
     * Index into frameBitmaps, set from the strip's scroll position when scrolling goes idle; it
     * stays 0 until the user scrolls.
     */
    private var selectedIndex = 0
    /**
     * Volume to restore when unmuting; never 0 after initVolumeButtons, because a muted start
     * falls back to half of the maximum.
     */
    private var savedVolume = 0
    private var videoSized = false
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Frames in the order the extractor delivers them, kept in step with the children added to the
     * frame strip.
     */
    private val frameBitmaps = ArrayList<Bitmap>()
    /**
     * False while the user is scrolling the strip, so the progress handler does not scroll it back
     * to the playback position mid-gesture.
     */
    private var progressActive = true
    /**
     * Runs on the main looper, so its handleMessage may touch views directly.
     */
    private val progressHandler = PlayProgressHandler()

    override fun getLayoutId(): Int {
        return R.layout.activity_change_cover
    }

    /**
     * The controller is attached before setUpStart so that it receives the first state changes,
     * including STATE_PREPARED and STATE_VIDEO_SIZE.
     */
    override fun init() {
        setupTopBar(findViewById<QMUITopBarLayout>(R.id.I1), "视频封面")
        initBaseViews()
        findViewById<NiceVideoFilterPlayer>(R.id.s2).setController(createPlayerController())
        findViewById<NiceVideoFilterPlayer>(R.id.s2).setUpStart(videoPath)
        // Toggles playback: pauses if the player is playing or buffering while playing, otherwise
        // calls restart.
        findViewById<QMUIAlphaImageButton>(R.id.x0).setOnClickListener { _ ->
            if (findViewById<NiceVideoFilterPlayer>(R.id.s2).isPlaying() || findViewById<NiceVideoFilterPlayer>(
                    R.id.s2
                ).isBufferingPlaying()
            ) {
                findViewById<NiceVideoFilterPlayer>(R.id.s2).pause()
            } else {
                findViewById<NiceVideoFilterPlayer>(R.id.s2).restart()
            }
        }
        initVolumeButtons()
        initScrollAndFrames()
    }

    /**
     * The bitmap is written to a file on the calling UI thread before the coroutine starts, so the
     * FFmpeg arguments already hold a finished image path.
     */
    override fun doSave() {
        // Save does nothing until the frame under the scroll position has been extracted.
        val frame = frameBitmaps.getOrNull(selectedIndex) ?: return
        // Playback is paused so the player does not keep running behind the loading view.
        if (findViewById<NiceVideoFilterPlayer>(R.id.s2).isPlaying() || findViewById<NiceVideoFilterPlayer>(
                R.id.s2
            ).isBufferingPlaying()
        ) {
            findViewById<NiceVideoFilterPlayer>(R.id.s2).pause()
        }
        showLoading("")
        val coverImg: String = BitmapSaver.saveBitmap(mActivity, frame)
        // Each save gets a new name in the app save folder, so earlier results are not
        // overwritten.
        val outputPath: String = App.getInstance().getSavePath() + "/video_" + NameUtil.generateName() + ".mp4"
        // GlobalScope.launch runs on the default dispatcher, keeping the FFmpeg run off the UI
        // thread; the callback switches back for UI work.
        GlobalScope.launch {
            // -map 1 -map 0 puts the image first as stream 0. -c copy avoids re-encoding,
            // attached_pic marks stream 0 as the cover, and -y overwrites an existing output.
            // Each path is one argument, so a path may contain spaces.
            val args = arrayOf("ffmpeg", "-i", videoPath, "-i", coverImg, "-map", "1", "-map", "0", "-c", "copy", "-disposition:0", "attached_pic", "-y", outputPath)
            FFmpegCommand.runCmd(args, buildSaveCallback("视频封面", outputPath))
        }
    }

    /**
     * Pausing here stops the player when the screen leaves the foreground; the progress handler
     * then stops reposting as well.
     */
    override fun onPause() {
        super.onPause()
        findViewById<NiceVideoFilterPlayer>(R.id.s2).pause()
    }

    private fun createPlayerController(): NoneVideoPlayerController {
        return object : NoneVideoPlayerController(this@ChangeCoverActivity) {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // startUpdateProgressTimer and cancelUpdateProgressTimer belong to the base
                    // controller, which drives updateProgress below.
                    NiceVideoFilterPlayer.STATE_PREPARED -> startUpdateProgressTimer()

                    NiceVideoFilterPlayer.STATE_PLAYING, NiceVideoFilterPlayer.STATE_BUFFERING_PLAYING -> {
                        this@ChangeCoverActivity.findViewById<QMUIAlphaImageButton>(R.id.x0).setImageResource(R.mipmap.ic_video_pause)
                        // Pending ticks are removed before a new one is sent, so a repeated
                        // playing state never starts a second repost chain.
                        progressHandler.removeMessages(0)
                        progressHandler.sendTick()
                    }

                    NiceVideoFilterPlayer.STATE_PAUSED, NiceVideoFilterPlayer.STATE_BUFFERING_PAUSED -> {
                        this@ChangeCoverActivity.findViewById<QMUIAlphaImageButton>(R.id.x0).setImageResource(R.mipmap.ic_video_play)
                        progressHandler.removeMessages(0)
                    }

                    // Error and completion also cancel the text timer, unlike a plain pause.
                    NiceVideoFilterPlayer.STATE_ERROR, NiceVideoFilterPlayer.STATE_COMPLETED -> {
                        this@ChangeCoverActivity.findViewById<QMUIAlphaImageButton>(R.id.x0).setImageResource(R.mipmap.ic_video_play)
                        progressHandler.removeMessages(0)
                        cancelUpdateProgressTimer()
                    }
                    NiceVideoFilterPlayer.STATE_VIDEO_SIZE -> {
                        // fit the player container to the video's aspect ratio
                        val container = this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r)
                        val lp = container.layoutParams
                        // Letterbox fit: with a 1920x1080 video (ratio 1.78) in a 1080x1200
                        // container (ratio 0.9), the video is wider, so the width stays 1080 and
                        // the height becomes 1080 / 1.78 = 607.
                        val ratio = this@ChangeCoverActivity.findViewById<NiceVideoFilterPlayer>(R.id.s2).videoWidth.toFloat() /
                                this@ChangeCoverActivity.findViewById<NiceVideoFilterPlayer>(R.id.s2).videoHeight
                        this@ChangeCoverActivity.videoWidth = this@ChangeCoverActivity.findViewById<NiceVideoFilterPlayer>(R.id.s2).videoWidth
                        this@ChangeCoverActivity.videoHeight = this@ChangeCoverActivity.findViewById<NiceVideoFilterPlayer>(R.id.s2).videoHeight
                        videoSized = true
                        val containerRatio = this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).width.toFloat() /
                                this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).height
                        // Otherwise the height is kept and the width shrinks; a 720x1280 video
                        // (0.56) in that container gets width 0.56 × 1200 = 675.
                        if (ratio > containerRatio) {
                            lp.width = this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).width
                            lp.height = (this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).width / ratio).toInt()
                        } else {
                            lp.width = (ratio * this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).height).toInt()
                            lp.height = this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).height
                        }
                        this@ChangeCoverActivity.findViewById<FrameLayout>(R.id.r).layoutParams = lp
                    }
                }
            }

            /**
             * Writes "current/total" as formatted by NiceUtil.formatTime.
             */
            override fun updateProgress() {
                val position = NiceUtil.formatTime(mNiceVideoPlayer.currentPosition)
                val duration = NiceUtil.formatTime(mNiceVideoPlayer.duration)
                this@ChangeCoverActivity.findViewById<TextView>(R.id.d2).text = "$position/$duration"
            }
        }
    }

    private fun initScrollAndFrames() {
        // Any scroll event pauses playback, so a moving video and a user drag never both drive the
        // strip.
        findViewById<MyHorizontalScrollView>(R.id.x).setScrollViewListener { scrollType, scrollX ->
            if (findViewById<NiceVideoFilterPlayer>(R.id.s2).isPlaying() || findViewById<NiceVideoFilterPlayer>(
                    R.id.s2
                ).isBufferingPlaying()
            ) {
                findViewById<NiceVideoFilterPlayer>(R.id.s2).pause()
            }
            // Only the idle state turns tracking back on; every other scroll type turns it off
            // until the user lets go.
            progressActive = when (scrollType) {
                MyHorizontalScrollView.ScrollType.IDLE -> {
                    // Pixels to milliseconds at 50 dp per second: with dp2px(50) = 150 px, scrollX
                    // 375 gives 375 / 150 × 1000 = 2500 ms, which selects index 2.
                    val pos = (scrollX * 1.0 / QMUIDisplayHelper.dp2px(this@ChangeCoverActivity, 50) * 1000).toLong()
                    // Whole seconds index frameBitmaps. doSave waits for a frame at this index.
                    selectedIndex = (pos / 1000).toInt()
                    findViewById<NiceVideoFilterPlayer>(R.id.s2).seekTo(pos)
                    val position = NiceUtil.formatTime(pos)
                    val duration = NiceUtil.formatTime(findViewById<NiceVideoFilterPlayer>(R.id.s2).duration)
                    findViewById<TextView>(R.id.d2).text = "$position/$duration"
                    true
                }
                else -> false
            }
        }
        // A right padding of half the screen width lets the strip scroll half a screen past its
        // last frame.
        findViewById<LinearLayout>(R.id.X).setPadding(0, 0, QMUIDisplayHelper.getScreenWidth(this) / 2, 0)
        // Posting to the strip runs addFrameView on the UI thread, whatever thread the extractor
        // calls back on, and keeps the frames in the order delivered.
        FrameExtractor.extractFrames(videoPath) { bitmap ->
            findViewById<LinearLayout>(R.id.X).post {
                addFrameView(bitmap)
            }
        }
    }

    private fun addFrameView(bitmap: Bitmap) {
        val inflater = LayoutInflater.from(this@ChangeCoverActivity)
        // Inflating with the strip as parent but attachToRoot false applies the strip's layout
        // params; the view is added explicitly below.
        val frameView = inflater.inflate(
            R.layout.item_cover_frame,
            findViewById<LinearLayout>(R.id.X),
            false
        )
        frameView.findViewById<ImageView>(R.id.T).setImageBitmap(bitmap)
        // The count is read before addView, so the first frame is labelled 1000 ms, the second
        // 2000 ms, and so on.
        val seconds = (findViewById<LinearLayout>(R.id.X).childCount + 1) * 1000L
        frameView.findViewById<TextView>(R.id.T1).text = NiceUtil.formatTime(seconds)
        findViewById<LinearLayout>(R.id.X).addView(frameView)
        frameBitmaps.add(bitmap)
    }

    private fun buildSaveCallback(title: String, outputPath: String?): com.coder.ffmpeg.call.CommonCallBack {
        return object : com.coder.ffmpeg.call.CommonCallBack() {
            /**
             * FFmpeg callbacks may arrive off the UI thread, so all view and toast work goes
             * through runOnUiThread.
             */
            override fun onComplete() {
                Log.d("FFmpegCmd", "onComplete")
                runOnUiThread(CompleteRunnable())
            }

            override fun onCancel() {
                Log.d("FFmpegCmd", "Cancel")
            }

            /**
             * On error the loading view is hidden and a toast is shown; the screen stays open so
             * the user can try again.
             */
            override fun onError(errorCode: Int, errorMsg: String?) {
                runOnUiThread(ErrorRunnable())
                Log.d("FFmpegCmd", "onError")
            }

            override fun onProgress(progress: Int, pts: Long) {
            }

            override fun onStart() {
                Log.d("FFmpegCmd", "onStart")
            }

            private inner class ErrorRunnable: Runnable {
                override fun run() {
                    showToast("格式不支持或该视频已经是所转格式")
                    hideLoading()
                }
            }

            private inner class CompleteRunnable : Runnable {
                override fun run() {
                    hideLoading()
                    // With a null outputPath, loading is hidden but no scan, toast or finish
                    // follows.
                    val outputPath = outputPath ?: return
                    // Scanning registers the new file with the media store so galleries can list
                    // it.
                    MediaUtils.scanFile(mActivity, outputPath)
                    showToast("封面修改完成")
                    finish()
                }
            }
        }
    }

    /**
     * Message code 0 is the only tick; the controller removes it by that code on pause, error and
     * completion.
     */
    private inner class PlayProgressHandler : Handler(Looper.getMainLooper()) {
        fun sendTick() {
            this.sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            if (progressActive) {
                val position = findViewById<NiceVideoFilterPlayer>(R.id.s2).currentPosition
                // Milliseconds back to pixels, the inverse of the scroll listener: 2500 ms at 150
                // px per 50 dp gives an offset of 2.5 × 150 = 375.
                val offset = (position / 1000.0 * QMUIDisplayHelper.dp2px(mContext, 50)).toInt()
                findViewById<MyHorizontalScrollView>(R.id.x).smoothScrollTo(offset, 0)
            }
            // The handler reposts itself with no delay while the player reports playing or paused while buffering. It
            // stops on its own otherwise.
            if (findViewById<NiceVideoFilterPlayer>(R.id.s2).isPlaying() || findViewById<NiceVideoFilterPlayer>(
                    R.id.s2
                ).isBufferingPaused()
            ) {
                sendTick()
            }
        }
    }

            /**
             * The accent colour marks whichever of the mute and sound buttons matches the current
             * state.
             */
            private fun initVolumeButtons() {
                val color = ContextCompat.getColor(this@ChangeCoverActivity, R.color.app_accent)
                savedVolume = findViewById<NiceVideoFilterPlayer>(R.id.s2).volume
                // A silent start styles the mute button as active and keeps half of maxVolume for
                // unmuting, e.g. max 15 gives 7 by integer division.
                if (savedVolume == 0) {
                    savedVolume = findViewById<NiceVideoFilterPlayer>(R.id.s2).maxVolume / 2
                    styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.G0), R.mipmap.ic_volume_mute, color)
                } else {
                    styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.L0), R.mipmap.ic_volume_on, color)
                }
                // Muting remembers the current non-zero volume first, so the sound button can
                // bring it back; a click while already silent does nothing.
                findViewById<QMUIAlphaTextView>(R.id.G0).setOnClickListener { _ ->
                    val current = findViewById<NiceVideoFilterPlayer>(R.id.s2).volume
                    if (current != 0) {
                        savedVolume = current
                        findViewById<NiceVideoFilterPlayer>(R.id.s2).setVolume(0)
                        styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.G0), R.mipmap.ic_volume_mute, color)
                        // White marks the inactive button.
                        styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.L0), R.mipmap.ic_volume_on, Color.WHITE)
                    }
                }
                // Restores savedVolume only when the volume differs from it, then swaps the
                // highlight back to the sound button.
                findViewById<QMUIAlphaTextView>(R.id.L0).setOnClickListener { _ ->
                    if (findViewById<NiceVideoFilterPlayer>(R.id.s2).volume != savedVolume) {
                        findViewById<NiceVideoFilterPlayer>(R.id.s2).setVolume(savedVolume)
                        styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.G0), R.mipmap.ic_volume_mute, Color.WHITE)
                        styleVolumeButton(findViewById<QMUIAlphaTextView>(R.id.L0), R.mipmap.ic_volume_on, color)
                    }
                }
            }

            /**
             * Places the tinted icon above the text and gives the label the same colour.
             */
            private fun styleVolumeButton(view: TextView, iconRes: Int, color: Int) {
                val drawable = ContextCompat.getDrawable(this@ChangeCoverActivity, iconRes)
                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws with the bounds already on the drawable.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                drawable?.setTint(color)
                view.setCompoundDrawables(null, drawable, null, null)
                view.setTextColor(color)
            }
}
