/*
 * One nine-patch row, an asset path and name plus four int margins named left, right, top and
 * down, read through getters.
 */
package com.velsavan.zenlatec.config.ninePatch;

import java.io.Serializable;

public class NinePatchCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int id;
    private String assetPath;
    private String assetName;
    private int left;
    private int right;
    private int top;
    private int down;

    public String getAssetName() {
        return assetName;
    }

    public String getAssetPath() {
        // A missing path comes back as an empty string, so callers get "" rather than null and can
        // join it to other strings directly.
        if (assetPath == null) {
            return "";
        }
        return assetPath;
    }

    public int getDown() {
        return down;
    }

    public int getId() {
        return id;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }
}
