/*
 * Asks RxFFmpeg for a media file's info string when constructed and pulls out the video bit rate
 * and frame rate, which the getters then return.
 */
package ralmedor.com.lqypmm.entity.event;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {

    private final String path;
    /**
     * These defaults stay when the info string has no matching key: 400 for bit rate, 50 for frame
     * rate.
     */
    private float bitRate=400f;
    private float frameRate=50f;

    public RxFFmpegMediaInfo(String path) {
        this.path = path;
        String string = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(string);
        // The info is split on ';' into entries and each entry on '='; an entry with nothing after
        // '=' is skipped.
        String[] strings = string.split(";");
        for (String str : strings) {
            String[] split = str.split("=");
            if(split.length>1) {
                if (split[0].equals(BIT_RATE_TITLE)) {
                    // The number is the text before the value's last space, so a value "25 x"
                    // parses to 25; a later duplicate key overwrites an earlier one.
                    bitRate = Float.parseFloat(split[1].substring(0, split[1].lastIndexOf(" ")));
                }
                if (split[0].equals(FRAME_RATE_TITLE)) {
                    frameRate = Float.parseFloat(split[1].substring(0, split[1].lastIndexOf(" ")));
                }
            }
        }
    }

    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public String getPath() {
        return path;
    }

    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                '\'' +
                '}');
    }

    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";
    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
}
