/*
 * Serializable preview record with three image slots, each holding an image name, integer x and y,
 * and a scale. The getters normalize raw values: a null name becomes empty, and a scale is stored
 * as a percentage.
 */
package com.velsavan.zenlatec.config.chapterPreview;

import java.io.Serializable;

public class ChapterPreviewCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int p1X;
    private int p1Y;
    private int p1Scale;
    private int p2X;
    private int p2Y;
    private int p2Scale;
    private int p3X;
    private int p3Y;
    private int p3Scale;

    private int id;
    private String p1Img;
    private String p2Img;
    private String p3Img;

    public int getId() {
        return id;
    }

    public String getP1Img() {
        // A null name is returned as empty, so callers can test for an absent image without a null
        // check.
        return p1Img == null ? "" : p1Img;
    }

    public float getP1Scale() {
        // The stored percent is converted to a factor. For example, 150 gives 1.5F, and an unset
        // field gives 0F.
        return p1Scale * 0.01F;
    }

    public int getP1X() {
        return p1X;
    }

    public int getP1Y() {
        return p1Y;
    }

    public String getP2Img() {
        return p2Img == null ? "" : p2Img;
    }

    public float getP2Scale() {
        return p2Scale * 0.01F;
    }

    public int getP2X() {
        return p2X;
    }

    public int getP2Y() {
        return p2Y;
    }

    public String getP3Img() {
        return p3Img == null ? "" : p3Img;
    }

    public float getP3Scale() {
        return p3Scale * 0.01F;
    }

    public int getP3X() {
        return p3X;
    }

    public int getP3Y() {
        return p3Y;
    }
}
