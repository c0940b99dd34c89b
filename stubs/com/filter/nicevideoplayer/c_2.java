/*
 * Stand-in for the video player library's time helper (not served): a(millis) as mm:ss.
 */
package com.filter.nicevideoplayer;

import com.quexin.pickmedialib.q;

public class c_2 {
    public static String a(long millis) {
        return q.x(millis);
    }
}
