/*
 * Stand-in for the ffmpeg library (not served): runs the machine's ffmpeg program with the given
 * arguments (a leading "ffmpeg" names the program) and reports start, progress in percent of the
 * input's duration, and completion or the error with ffmpeg's last output line.
 */
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCommand {
    private static final Pattern TIME = Pattern.compile("(Duration|time)[:=] *(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Runs ffmpeg on the calling thread. */
    public static void runCmd(String[] args, CommonCallBack callBack) {
        List<String> command = new ArrayList<>(Arrays.asList(args));
        if (command.isEmpty() || !command.get(0).equals("ffmpeg")) {
            command.add(0, "ffmpeg");
        }
        callBack.onStart();
        String last = "";
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            double duration = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) {
                        last = line.trim();
                    }
                    Matcher matcher = TIME.matcher(line);
                    while (matcher.find()) {
                        double seconds = Integer.parseInt(matcher.group(2)) * 3600
                                + Integer.parseInt(matcher.group(3)) * 60 + Double.parseDouble(matcher.group(4));
                        if (matcher.group(1).equals("Duration")) {
                            duration = seconds;
                        } else if (duration > 0) {
                            callBack.onProgress((int) Math.min(100, seconds * 100 / duration), (long) (seconds * 1000));
                        }
                    }
                }
            }
            int exit = process.waitFor();
            if (exit == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(exit, last);
            }
        } catch (IOException e) {
            callBack.onError(-1, e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callBack.onCancel();
        }
    }
}
