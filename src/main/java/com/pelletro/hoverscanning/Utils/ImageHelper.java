package com.pelletro.hoverscanning.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Point;

import com.huawei.hms.mlsdk.common.MLPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture edits of the simple photo editor. Each method returns a new ARGB_8888 copy and leaves
 * its input as it is.
 */
public class ImageHelper {
    /** Highest slider value; a strength of this much gives the full effect. */
    private static final float MAX_STRENGTH = 254f;

    /**
     * Recolours the picture: hue -1..1 turns the colours by -180..180 degrees around the grey axis,
     * saturation and lum scale colour and brightness (1 = unchanged). 0, 1, 1 gives the same
     * pixels back.
     */
    public static Bitmap drawBitmap(Bitmap bm, float hue, float saturation, float lum) {
        ColorMatrix matrix = hueMatrix(hue * 180);
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        matrix.postConcat(saturationMatrix);
        ColorMatrix lumMatrix = new ColorMatrix();
        lumMatrix.setScale(lum, lum, lum, 1);
        matrix.postConcat(lumMatrix);
        float[] m = matrix.getArray();

        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = pixels(bm);
        for (int i = 0; i < px.length; i++) {
            int a = px[i] >>> 24, r = (px[i] >> 16) & 0xff, g = (px[i] >> 8) & 0xff, b = px[i] & 0xff;
            px[i] = Color.argb(
                    clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]));
        }
        return toBitmap(px, w, h);
    }

    /**
     * Enlarges the two eye circles (centres left and right, radii rLeft and rRight). Strength
     * 0..254 gives up to twice the size at the centre, fading to none at the rim.
     */
    public static Bitmap magnifyEyes(Bitmap bm, Point left, Point right, int rLeft, int rRight, int strength) {
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = pixels(bm);
        float k = Math.min(strength, MAX_STRENGTH) / MAX_STRENGTH * 0.5f;
        if (k > 0) {
            magnify(px, w, h, left.x, left.y, rLeft, k);
            magnify(px, w, h, right.x, right.y, rRight, k);
        }
        return toBitmap(px, w, h);
    }

    /**
     * Thins the face: every cheek contour point is pushed towards the centre of all the points by
     * a local translation warp of radius a fifth of the face width. Strength 0..254 moves a point
     * by up to 0.4 of that radius.
     */
    public static Bitmap slimFace(Bitmap bm, List<MLPosition> right, List<MLPosition> left, int strength) {
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = pixels(bm);
        List<MLPosition> points = new ArrayList<>(left);
        points.addAll(right);
        float k = Math.min(strength, MAX_STRENGTH) / MAX_STRENGTH;
        if (k > 0 && points.size() > 0) {
            float cx = 0, cy = 0, minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
            for (MLPosition p : points) {
                cx += p.getX();
                cy += p.getY();
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
            }
            cx /= points.size();
            cy /= points.size();
            int r = (int) Math.max(1, (maxX - minX) / 5);
            for (MLPosition p : points) {
                float dx = cx - p.getX(), dy = cy - p.getY();
                float len = (float) Math.sqrt(dx * dx + dy * dy);
                if (len > 0) {
                    float move = r * 0.4f * k;
                    translate(px, w, h, p.getX(), p.getY(), dx / len * move, dy / len * move, r);
                }
            }
        }
        return toBitmap(px, w, h);
    }

    /** Hue rotation around the grey axis that keeps luminance (the SVG hueRotate matrix). */
    private static ColorMatrix hueMatrix(float degrees) {
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) - sin * lr, lg - cos * lg - sin * lg, lb - cos * lb + sin * (1 - lb), 0, 0,
                lr - cos * lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb - cos * lb - sin * 0.283f, 0, 0,
                lr - cos * lr - sin * (1 - lr), lg - cos * lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Each pixel closer than r to the centre shows the pixel pulled towards the centre. */
    private static void magnify(int[] px, int w, int h, int cx, int cy, int r, float k) {
        int x0 = Math.max(0, cx - r), y0 = Math.max(0, cy - r);
        int x1 = Math.min(w - 1, cx + r), y1 = Math.min(h - 1, cy + r);
        if (r <= 0 || x0 > x1 || y0 > y1) {
            return;
        }
        int bw = x1 - x0 + 1, bh = y1 - y0 + 1;
        int[] box = copyBox(px, w, x0, y0, bw, bh);
        float r2 = (float) r * r;
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                float dx = x - cx, dy = y - cy, d2 = dx * dx + dy * dy;
                if (d2 < r2) {
                    float s = 1 - k * (1 - d2 / r2);
                    px[y * w + x] = sample(box, bw, bh, cx + dx * s - x0, cy + dy * s - y0);
                }
            }
        }
    }

    /** Moves the content around (cx, cy) by (mx, my), fading to nothing at radius r. */
    private static void translate(int[] px, int w, int h, float cx, float cy, float mx, float my, int r) {
        int x0 = Math.max(0, (int) (cx - r)), y0 = Math.max(0, (int) (cy - r));
        int x1 = Math.min(w - 1, (int) (cx + r)), y1 = Math.min(h - 1, (int) (cy + r));
        if (x0 > x1 || y0 > y1) {
            return;
        }
        int bw = x1 - x0 + 1, bh = y1 - y0 + 1;
        int[] box = copyBox(px, w, x0, y0, bw, bh);
        float r2 = (float) r * r, m2 = mx * mx + my * my;
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                float dx = x - cx, dy = y - cy, d2 = dx * dx + dy * dy;
                if (d2 < r2) {
                    float t = (r2 - d2) / (r2 - d2 + m2);
                    t *= t;
                    px[y * w + x] = sample(box, bw, bh, x - t * mx - x0, y - t * my - y0);
                }
            }
        }
    }

    /** Bilinear sample of the box at (x, y), clamped to its edges. */
    private static int sample(int[] box, int bw, int bh, float x, float y) {
        x = Math.max(0, Math.min(bw - 1, x));
        y = Math.max(0, Math.min(bh - 1, y));
        int x0 = (int) x, y0 = (int) y;
        int x1 = Math.min(x0 + 1, bw - 1), y1 = Math.min(y0 + 1, bh - 1);
        float fx = x - x0, fy = y - y0;
        int c00 = box[y0 * bw + x0], c10 = box[y0 * bw + x1], c01 = box[y1 * bw + x0], c11 = box[y1 * bw + x1];
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            float top = ((c00 >>> shift) & 0xff) * (1 - fx) + ((c10 >>> shift) & 0xff) * fx;
            float bottom = ((c01 >>> shift) & 0xff) * (1 - fx) + ((c11 >>> shift) & 0xff) * fx;
            out |= Math.round(top * (1 - fy) + bottom * fy) << shift;
        }
        return out;
    }

    private static int[] copyBox(int[] px, int w, int x0, int y0, int bw, int bh) {
        int[] box = new int[bw * bh];
        for (int y = 0; y < bh; y++) {
            System.arraycopy(px, (y0 + y) * w + x0, box, y * bw, bw);
        }
        return box;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int[] pixels(Bitmap bm) {
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static Bitmap toBitmap(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
