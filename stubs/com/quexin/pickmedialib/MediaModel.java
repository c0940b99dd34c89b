/*
 * Stand-in for the media picker library's item (not served): one media file, its kind (0 image,
 * 1 audio, 2 video), name and path, with the texts the lists show.
 */
package com.quexin.pickmedialib;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaModel implements Serializable {
    private final int type;
    private final String name;
    private final String path;

    public MediaModel(int type, String path) {
        this.type = type;
        this.path = path;
        this.name = new File(path).getName();
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return name;
    }

    /** The file size, e.g. 1.5 MB. */
    public String getDetail() {
        long bytes = new File(path).length();
        return bytes < 1024 * 1024 ? String.format(Locale.US, "%.1f KB", bytes / 1024f)
                : String.format(Locale.US, "%.1f MB", bytes / 1024f / 1024f);
    }

    /** The day the file was last changed. */
    public String getSubtitle() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(new File(path).lastModified()));
    }
}
