/*
 * Stand-in for RxFFmpeg (not served): runs the machine's ffmpeg (through the ffmpeg stand-in) as
 * a stream of progress percentages delivered on the main thread, and reads media info with
 * ffprobe as "key=value unit;" pairs.
 */
package io.microshow.rxffmpeg;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<Integer> runCommandRxJava(String[] command) {
        return Flowable.<Integer>create(emitter -> FFmpegCommand.runCmd(command, new CommonCallBack() {
            @Override
            public void onProgress(int progress, long pts) {
                emitter.onNext(progress);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                emitter.tryOnError(new IOException(errorMsg));
            }
        }), BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first video stream's bit rate and frame rate, e.g.
     * "videostream_codecpar_bit_rate=1200 kb/s;videostream_r_frame_rate=30.0 fps;"; a value
     * ffprobe does not know is left out.
     */
    public String getMediaInfo(String path) {
        StringBuilder info = new StringBuilder();
        try {
            // RxFFmpeg reads media info through its own bundled native FFmpeg, but this stub
            // starts an ffprobe process found on the PATH. It returns only the first video
            // stream's bit rate and frame rate, or an empty string if ffprobe cannot start.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=bit_rate,r_frame_rate", "-of", "default=noprint_wrappers=1", path).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] pair = line.split("=", 2);
                    if (pair.length < 2 || pair[1].equals("N/A")) {
                        continue;
                    }
                    if (pair[0].equals("bit_rate")) {
                        info.append("videostream_codecpar_bit_rate=").append(Long.parseLong(pair[1]) / 1000).append(" kb/s;");
                    } else if (pair[0].equals("r_frame_rate")) {
                        String[] fraction = pair[1].split("/");
                        double rate = Double.parseDouble(fraction[0]) / (fraction.length > 1 ? Double.parseDouble(fraction[1]) : 1);
                        info.append("videostream_r_frame_rate=").append(rate).append(" fps;");
                    }
                }
            }
            process.waitFor();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return info.toString();
    }
}
