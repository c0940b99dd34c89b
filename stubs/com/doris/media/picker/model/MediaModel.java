/*
 * Stand-in for the doris media picker's item (not served): a picked file's path and name.
 */
package com.doris.media.picker.model;

import java.io.File;
import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
