// Stand-in for the maker's widget library com.pelletro.mylibrary: one row of Chu_Recyle_Adapter01
// or ChuImgs_Adapter01.
package com.pelletro.mylibrary.Enity;

/**
 * The picture is either a file (img1) or a drawable id (imgId); imgId2 is an optional second
 * drawable shown at the row's end. 0 means no drawable. t1 is the text shown, t2 is the caller's
 * own value (the callers keep a row id there).
 */
public class Chu_Recyle01 {
    private String img1;
    private int imgId;
    private int imgId2;
    private String t1;
    private String t2;

    public Chu_Recyle01(String img1, String t1, String t2) {
        this.img1 = img1;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(int imgId, String t1, String t2) {
        this.imgId = imgId;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(int imgId, int imgId2, String t1, String t2) {
        this.imgId = imgId;
        this.imgId2 = imgId2;
        this.t1 = t1;
        this.t2 = t2;
    }

    /**
     * The picture's file path; null when the picture is a drawable.
     */
    public String getImg1() {
        return img1;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImgId2() {
        return imgId2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
