/*
 * Static helpers for the image viewer. They cover geometry on android.graphics Rect and RectF
 * (grid cells, scaling, rounding, centering, clamping, interpolation), small numeric and null
 * checks, and status-bar setup for an Activity. The methods hold no state. The centering and
 * clamping helpers move the RectF passed in, while the others return new objects or values.
 */
package me.alnerix.intensify.image;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public class Utils {

    /**
     * Cell edges are computed in float and then rounded with RectF.round. For example, column 2
     * and row 1 with cellSize 10.5 at origin (0,0) give (21, 10.5, 31.5, 21), which rounds to (21,
     * 11, 32, 21).
     */
    public static Rect getCellRect(int column, int row, float cellSize, int originX, int originY) {
        Rect res = new Rect();
        new RectF(originX + column * cellSize, originY + row * cellSize, originX + (column + 1) * cellSize, originY + (row + 1) * cellSize).round(res);
        return res;
    }

    /**
     * Divides by scale, flooring left/top and ceiling right/bottom, so the result never shrinks
     * the area. For example, left 5 and right 9 at scale 2 become 2 and 5.
     */
    public static Rect toScaledRect(RectF r, float scale) {
        return new Rect(floorToInt(r.left / scale), floorToInt(r.top / scale), ceilToInt(r.right / scale), ceilToInt(r.bottom / scale));
    }

    /**
     * Returns the largest power of two not above value by doubling once per halving. For example,
     * 6 halves to 3 then 1, giving 4; values of 1 or less give 1.
     */
    public static int floorPowerOfTwo(int value) {
        if (value <= 1) {
            return 1;
        } else {
            int i = 1;

            for (; value > 1; value >>= 1) {
                i <<= 1;
            }

            return i;
        }
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    public static int floorToInt(float value) {
        return (int) Math.floor(value);
    }

    public static float clamp(float x, float low, float high) {
        return x < low ? low : (x > high ? high : x);
    }

    public static void centerInRect(RectF r, Rect bounds) {
        r.offset(bounds.exactCenterX() - r.centerX(), bounds.exactCenterY() - r.centerY());
    }

    public static void centerHorizontally(RectF r, Rect bounds) {
        r.offset(bounds.exactCenterX() - r.centerX(), 0.0F);
    }

    public static void centerVertically(RectF r, Rect bounds) {
        r.offset(0.0F, bounds.exactCenterY() - r.centerY());
    }

    /**
     * Each axis is handled on its own. A rectangle smaller than bounds is centered, and a larger
     * one is shifted so no gap shows at an edge. For example, bounds 0..100 with r spanning
     * 10..210 moves r to 0..200.
     */
    public static void clampToBounds(RectF r, Rect bounds) {

        if (r.height() < bounds.height()) {
            centerVertically(r, bounds);
        } else if (r.top > bounds.top) {
            r.offset(0.0F, bounds.top - r.top);
        } else if (r.bottom < bounds.bottom) {
            r.offset(0.0F, bounds.bottom - r.bottom);
        }

        if (r.width() < bounds.width()) {
            centerHorizontally(r, bounds);
        } else if (r.left > bounds.left) {
            r.offset(bounds.left - r.left, 0.0F);
        } else if (r.right < bounds.right) {
            r.offset(bounds.right - r.right, 0.0F);
        }
    }

    public static boolean containsRounded(Rect r, RectF i) {
        return r.contains(Math.round(i.left), Math.round(i.top), Math.round(i.right), Math.round(i.bottom));
    }

    public static boolean isInRange(float value, float lower, float upper) {
        return value >= lower && value <= upper;
    }

    public static boolean containsRect(RectF r, Rect i) {
        return r.contains(i.left, i.top, i.right, i.bottom);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Blends each edge linearly, writes the result into tmp and returns it, so callers can reuse
     * one object. Percent 0 gives start and 1 gives end; 0.5 with lefts 0 and 100 gives 50.
     */
    public static RectF interpolateRect(float percent, RectF start, RectF end, RectF tmp) {
        tmp.set(start.left + (end.left - start.left) * percent, start.top + (end.top - start.top) * percent, start.right + (end.right - start.right) * percent, start.bottom + (end.bottom - start.bottom) * percent);
        return tmp;
    }

    /**
     * The layout flag lets content draw under the status bar; setStatusBarColor exists only from
     * API 21, hence the version check.
     */
    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static boolean isRectNullOrEmpty(Rect rect) {
        return rect == null || rect.isEmpty();
    }

    public static boolean isRectFNullOrEmpty(RectF rectF) {
        return rectF == null || rectF.isEmpty();
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else {
            return obj;
        }
    }

    public static Rect roundToRect(RectF rectF) {
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }
}
