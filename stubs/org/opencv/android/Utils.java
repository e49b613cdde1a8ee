// Stand-in for OpenCV's Android helper org.opencv.android.Utils (part of the OpenCV Android SDK, which
// no registry here serves), on top of the served org.openpnp:opencv jar. See README, "Stand-ins".
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    /** Fills mat with the bitmap as 8-bit RGBA (CV_8UC4), one row a bitmap row. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgba[i * 4] = (byte) Color.red(p);
            rgba[i * 4 + 1] = (byte) Color.green(p);
            rgba[i * 4 + 2] = (byte) Color.blue(p);
            rgba[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** Writes an 8-bit gray, RGB or RGBA mat of the bitmap's size into the (mutable) bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (mat.cols() != w || mat.rows() != h) {
            throw new IllegalArgumentException("Mat " + mat.cols() + "x" + mat.rows() + " does not match bitmap " + w + "x" + h);
        }
        int type = mat.type();
        int channels;
        if (type == CvType.CV_8UC1) channels = 1;
        else if (type == CvType.CV_8UC3) channels = 3;
        else if (type == CvType.CV_8UC4) channels = 4;
        else throw new IllegalArgumentException("Mat type " + CvType.typeToString(type) + " is not 8UC1, 8UC3 or 8UC4");
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * channels;
            if (channels == 1) {
                int g = data[o] & 0xFF;
                pixels[i] = Color.argb(255, g, g, g);
            } else {
                int a = channels == 4 ? data[o + 3] & 0xFF : 255;
                pixels[i] = Color.argb(a, data[o] & 0xFF, data[o + 1] & 0xFF, data[o + 2] & 0xFF);
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
