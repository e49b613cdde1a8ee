package com.raltero.app.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brirerex.ocr.util.OpenCVUtils;
import com.raltero.app.admin.AdminConfigManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

/**
 * Every method is static except encrypt and decrypt, which are synchronized instance methods
 * reached through INSTANCE so they share one lock; cachedKey is the only mutable static state.
 */
public final class DocumentScanUtils {

    /* ───────────────────────────  常量  ──────────────────────────── */

    private static final String TAG = "DocumentScanUtils";
    private static final String CRYPTO_TAG = "SecurePrefsCrypto";
    /**
     * Alias under which generateKey creates the AES key and getOrCreateKey looks it up in the
     * Android keystore; values encrypted under one alias cannot be decrypted with a key under
     * another, and decrypt then returns them unchanged.
     */
    private static final String KEY_ALIAS = "raltero_secure_prefs_v1";

    /**
     * scaleBitmapToMaxEdge returns any bitmap whose longer side is at most this value as the same
     * instance, and uses this value as its first resize target.
     */
    private static final int    MAX_EDGE_LIMIT  = 4096;      // 单边最大像素
    /**
     * Ends the retry loop in scaleBitmapToMaxEdge: once the shrinking target is at or below this,
     * a final resize to exactly this longer side runs with no catch around it.
     */
    private static final int    MIN_EDGE_LIMIT  = 512;       // 下限兜底
    /**
     * bitmapToBase64Safe compares width times height with this; being a double, MAX_PIXELS /
     * pixels in its scale step is a floating-point division rather than an integer one.
     */
    private static final double MAX_PIXELS      = 35_000_000; // 总像素上限（Base64安全）

    /**
     * Filled by getOrCreateKey after the first successful keystore lookup or key generation;
     * volatile so a key stored by one thread is seen by others without locking. It stays null
     * while the keystore keeps failing, so every later call retries the lookup.
     */
    public static volatile SecretKey cachedKey;
    /**
     * Receiver for encrypt and decrypt; because all callers use this one object, the bodies of
     * those two synchronized methods never run at the same time through it.
     */
    public static final DocumentScanUtils INSTANCE = new DocumentScanUtils();

    /**
     * Selects the enhanceScan branch: COLOR goes to enhanceColor, and every other value, MONO or
     * null, produces the thresholded black-and-white output.
     */
    public enum ScanEnhanceMode {
        MONO,
        COLOR;
    }

    /* ─────────────────────── 文档扫描增强 ─────────────────────── */

    public static Bitmap correctDocument(Bitmap src) {
        // Each tuning value comes from the doc_scan group of the admin configuration, with the
        // literal shown as the default. These reads happen before the try, so an exception from
        // the configuration lookup is not caught here. Results: an upright sharpened crop, or the
        // whole frame sharpened when no border is found, or an ARGB_8888 copy when OpenCV is not
        // ready or a later step throws.
        AdminConfigManager config = AdminConfigManager.INSTANCE;
        // margin_ratio is kept in m because it is used twice: as the padding removed from the
        // output size and as the ratio passed to expandQuad.
        double m = config.getFloat("doc_scan", "margin_ratio", 0.04f);
        // Arguments are positional, so adding or moving a key here must follow the DocScanTuning
        // constructor order exactly; a misplaced value of the same type compiles and lands
        // silently in the wrong field.
        DocScanTuning tuning = new DocScanTuning(
                m,
                config.getFloat("doc_scan", "min_area_ratio", 0.2f),
                config.getFloat("doc_scan", "fb_min_area_ratio", 0.1f),
                config.getFloat("doc_scan", "fb_ratio_min", 0.2f),
                config.getFloat("doc_scan", "fb_ratio_max", 0.8f),
                config.getInt("doc_scan", "angle_min", 50),
                config.getInt("doc_scan", "angle_max", 130),
                config.getBool("doc_scan", "use_black_frame", true),
                config.getBool("doc_scan", "use_bright_rect", true),
                config.getBool("doc_scan", "use_adaptive", true),
                config.getBool("doc_scan", "use_canny", true),
                config.getBool("doc_scan", "use_hough", true),
                config.getFloat("doc_scan", "black_thresh", 50.0f),
                config.getInt("doc_scan", "black_close_k", 7),
                config.getInt("doc_scan", "black_open_k", 3),
                config.getFloat("doc_scan", "black_min_area_ratio", 0.05f),
                config.getFloat("doc_scan", "black_edge_dark_thresh", 80.0f),
                config.getInt("doc_scan", "bright_blur", 11),
                config.getInt("doc_scan", "bright_morph_k", 25),
                config.getFloat("doc_scan", "bright_min_ratio", 0.1f),
                config.getBool("doc_scan", "use_screen_rect", true),
                config.getInt("doc_scan", "screen_blur", 11),
                config.getInt("doc_scan", "screen_morph_k", 25),
                config.getInt("doc_scan", "screen_pct", 75),
                config.getFloat("doc_scan", "screen_min_ratio", 0.1f),
                config.getFloat("doc_scan", "screen_ratio_max", 0.55f),
                config.getFloat("doc_scan", "screen_aspect_min", 0.6f),
                config.getFloat("doc_scan", "screen_aspect_max", 2.5f),
                config.getBool("doc_scan", "use_aspect_infer", true),
                config.getFloat("doc_scan", "screen_aspect_target", 1.7778f),
                config.getFloat("doc_scan", "aspect_infer_tol", 0.15f),
                config.getInt("doc_scan", "pre_blur", 5),
                config.getInt("doc_scan", "adaptive_block_size", 25),
                config.getInt("doc_scan", "adaptive_c", 15),
                config.getInt("doc_scan", "adaptive_morph_k", 15),
                config.getInt("doc_scan", "adaptive_dilate_k", 3),
                config.getInt("doc_scan", "canny_low", 30),
                config.getInt("doc_scan", "canny_high", 100),
                config.getInt("doc_scan", "hough_thresh", 80),
                config.getInt("doc_scan", "hough_min_len", 100),
                config.getInt("doc_scan", "hough_max_gap", 20));
        try {
            // Checked before any Mat is created; the caller still receives a separate ARGB_8888
            // copy, never src itself, so it can recycle either bitmap independently.
            if (!OpenCVUtils.INSTANCE.isInitialized()) {
                Log.w(TAG, "correctDocument: OpenCV not initialized, returning original bitmap");
                return src.copy(Bitmap.Config.ARGB_8888, false);
            }

            Mat srcMat = new Mat();
            // bitmapToMat produces a four-channel RGBA Mat, which is why every detection strategy
            // converts with COLOR_RGBA2GRAY.
            Utils.bitmapToMat(src, srcMat);
            Log.i(TAG, "correctDocument: start, src size=" + src.getWidth() + "x" + src.getHeight());

            // 1. 检测文档边界
            Point[] corners = detectDocumentBorder(srcMat, src.getWidth(), src.getHeight(), tuning);
            // With no border, the whole frame is sharpened and returned at the source size, so the
            // output dimensions equal the input's in this case.
            if (corners == null) {
                Log.w(TAG, "correctDocument: no document border found, returning original with sharpen");
                Mat sharpened = sharpenImage(srcMat);
                Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(sharpened, result);
                sharpened.release();
                srcMat.release();
                return result;
            }

            // 2. 透视变换 + 计算输出尺寸
            Pair<Integer, Integer> sizeP = computeOutputSize(corners);
            // computeOutputSize gives the size of the flattened quad; for corners
            // (0,0),(100,0),(110,50),(0,60) the longer horizontal edge is about 110.45 and the
            // longer vertical edge is 60, so outW=110 and outH=60.
            int outW = sizeP.component1().intValue();
            int outH = sizeP.component2().intValue();
            // 安全边距：输出宽高在两侧各减去 margin_ratio 比例
            int padX = (int) (outW * m);
            int padY = (int) (outH * m);
            int finalW = outW - 2 * padX;
            if (finalW < 1) finalW = 1;
            int finalH = outH - 2 * padY;
            if (finalH < 1) finalH = 1;
            Log.i(TAG, "correctDocument: perspective transform, output size=" + finalW + "x" + finalH
                    + " (margin=" + padX + "," + padY + ")");

            src.getWidth();
            src.getHeight();
            // 角点相对质心按 m 比例调整，作为安全边距
            Point[] mapped = expandQuad(corners, m);

            // 目标四点 + 尺寸
            MatOfPoint2f dstPts = new MatOfPoint2f(
                    new Point(0, 0),
                    new Point(finalW - 1, 0),
                    new Point(finalW - 1, finalH - 1),
                    new Point(0, finalH - 1)
            );
            // srcPts must be in the same TL, TR, BR, BL order as dstPts so that corner i maps to
            // destination corner i. Every path in detectDocumentBorder ends in orderCorners, and
            // inferBottomByAspect keeps that order. The destination uses finalW−1 and finalH−1
            // because pixel coordinates run from 0 to size minus one.
            MatOfPoint2f srcPts = new MatOfPoint2f(mapped);

            // 透视矩阵 + 变换
            Mat warpMat = Imgproc.getPerspectiveTransform(srcPts, dstPts);
            Mat dstMat = new Mat();
            Imgproc.warpPerspective(srcMat, dstMat, warpMat, new Size(finalW, finalH), Imgproc.INTER_CUBIC);

            // 3. 校正后锐化（补偿透视插值带来的糊边）
            Mat sharpenedDst = sharpenImage(dstMat);

            // 4. 输出结果
            Bitmap result = Bitmap.createBitmap(finalW, finalH, Bitmap.Config.ARGB_8888);
            // matToBitmap requires a bitmap of the Mat's size, so result is created with finalW
            // and finalH, the same Size given to warpPerspective.
            Utils.matToBitmap(sharpenedDst, result);

            // 清理
            srcMat.release();
            dstMat.release();
            warpMat.release();
            sharpenedDst.release();

            Log.i(TAG, "correctDocument: done, output size=" + result.getWidth() + "x" + result.getHeight());
            return result;
        } catch (Exception e) {
            // Errors from detection, warping or bitmap creation inside the try all end in an
            // unmodified ARGB_8888 copy, so the caller gets an image rather than an exception.
            LogLines.warn("correctDocument failed: ", e.getMessage(), TAG);
            return src.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** USM 锐化，补偿透视变换插值带来的糊边 */
    public static Mat sharpenImage(Mat src) {
        // Unsharp mask. Size(0,0) makes OpenCV derive the kernel size from sigma 3. For an 8-bit
        // pixel of 100 whose blurred value is 80, the result is 150−40=110, and results outside
        // 0–255 saturate. A uniform alpha of 255 stays 255, because 1.5·255−0.5·255=255.
        try {
            Mat blurred = new Mat();
            Imgproc.GaussianBlur(src, blurred, new Size(0, 0), 3.0);
            // 锐化: result = 1.5*src - 0.5*blurred
            Mat sharpened = new Mat();
            Core.addWeighted(src, 1.5, blurred, -0.5, 0, sharpened);
            blurred.release();
            return sharpened;
        } catch (Exception e) {
            Log.w(TAG, "sharpenImage failed: " + e.getMessage());
            // On failure a clone is returned, so in both cases the caller owns a Mat distinct from
            // src and may release it without affecting the input.
            return src.clone();
        }
    }

    /** 四角相对质心按 ratio 比例调整，给透视变换一个安全边距 */
    public static Point[] expandQuad(Point[] pts, double ratio) {
        // The centroid is the plain mean of the first four points: (0,0),(100,0),(100,50),(0,50)
        // give (50,25). Each output coordinate is then derived from the centroid, the matching
        // corner coordinate and ratio through ArithmeticSteps.interpolate, axis by axis. Only
        // indices 0–3 are read, so a shorter array throws.
        double cx = (pts[0].x + pts[1].x + pts[2].x + pts[3].x) / 4.0;
        double cy = (pts[0].y + pts[1].y + pts[2].y + pts[3].y) / 4.0;
        // A new array of new Points is built, so the caller's corner array is left unchanged.
        Point[] out = new Point[4];
        for (int i = 0; i < 4; i++) {
            double px = ArithmeticSteps.interpolate(cx, pts[i].x, ratio, pts[i].x);
            double py = ArithmeticSteps.interpolate(cy, pts[i].y, ratio, pts[i].y);
            out[i] = new Point(px, py);
        }
        return out;
    }

    /** 按四边长度估算透视变换输出尺寸（宽, 高），至少为 1 */
    public static Pair<Integer, Integer> computeOutputSize(Point[] pts) {
        // Corners must be in TL, TR, BR, BL order. Each output side takes the longer of the two
        // opposite edges, so the wider end of a perspective trapezoid sets the size.
        Point tl = pts[0];
        Point tr = pts[1];
        Point br = pts[2];
        Point bl = pts[3];
        double top = Math.hypot(tr.x - tl.x, tr.y - tl.y);
        double bottom = Math.hypot(br.x - bl.x, br.y - bl.y);
        double right = Math.hypot(tr.x - br.x, tr.y - br.y);
        double left = Math.hypot(tl.x - bl.x, tl.y - bl.y);
        // The casts truncate toward zero and anything below 1 becomes 1, so a quad whose corners
        // all coincide yields 1x1.
        int w = (int) Math.max(top, bottom);
        int outW = w < 1 ? 1 : w;
        int h = (int) Math.max(right, left);
        int outH = h >= 1 ? h : 1;
        return new Pair<>(outW, outH);
    }

    /**
     * Returns a new ARGB_8888 bitmap of src's size. The MONO path is gray, then CLAHE with clip
     * 3.0 on 8x8 tiles, then a Gaussian adaptive threshold with a 31-pixel block and C=12. A pixel
     * turns white only if it is brighter than its weighted local mean minus 12: with a local mean
     * of 180, a pixel of 160 is not above 168 and becomes black.
     */
    public static Bitmap enhanceScan(Bitmap src, ScanEnhanceMode mode) {
        try {
            if (!OpenCVUtils.INSTANCE.isInitialized()) {
                Log.w(TAG, "enhanceScan: OpenCV not initialized, returning original bitmap");
                return src.copy(Bitmap.Config.ARGB_8888, false);
            }
            Mat srcMat = new Mat();
            Utils.bitmapToMat(src, srcMat);
            Bitmap result;
            // srcMat is released here after enhanceColor returns, because enhanceColor reads its
            // input but does not release it.
            if (mode == ScanEnhanceMode.COLOR) {
                result = enhanceColor(srcMat, src.getWidth(), src.getHeight());
                srcMat.release();
            } else {
                Mat gray = new Mat();
                Imgproc.cvtColor(srcMat, gray, Imgproc.COLOR_RGBA2GRAY);
                Mat equalized = new Mat();
                CLAHE clahe = Imgproc.createCLAHE(3.0, new Size(8.0, 8.0));
                clahe.apply(gray, equalized);
                // collectGarbage frees the CLAHE object's internal buffers once its single image
                // has been processed.
                clahe.collectGarbage();
                Mat binary = new Mat();
                Imgproc.adaptiveThreshold(equalized, binary, 255.0,
                        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 31, 12.0);
                result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                // matToBitmap accepts the single-channel binary Mat and writes it as gray RGBA
                // pixels, so no extra colour conversion is needed.
                Utils.matToBitmap(binary, result);
                srcMat.release();
                gray.release();
                equalized.release();
                binary.release();
            }
            return result;
        } catch (Exception e) {
            LogLines.warn("enhanceScan failed: ", e.getMessage(), TAG);
            return src.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** 彩色增强：Lab 亮度通道 CLAHE + HSV 饱和度提升 1.15 倍 */
    public static Bitmap enhanceColor(Mat src, int width, int height) {
        // RGBA is reduced to RGB first because the Lab and HSV conversions here take three
        // channels; RGB2RGBA at the end restores an opaque alpha. width and height must match src,
        // because matToBitmap needs a bitmap of the Mat's size.
        Mat rgb = new Mat();
        Imgproc.cvtColor(src, rgb, Imgproc.COLOR_RGBA2RGB);
        Mat lab = new Mat();
        Imgproc.cvtColor(rgb, lab, Imgproc.COLOR_RGB2Lab);
        ArrayList<Mat> labChannels = new ArrayList<>();
        // CLAHE with clip 2.0 runs on the lightness plane only, so contrast rises while a and b,
        // and with them the hues, stay as they were. The equalised plane is copied back into the
        // list element so that merge picks it up.
        Core.split(lab, labChannels);
        Mat lChannel = labChannels.get(0);
        Mat lEqualized = new Mat();
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8.0, 8.0));
        clahe.apply(lChannel, lEqualized);
        clahe.collectGarbage();
        lEqualized.copyTo(labChannels.get(0));
        Mat labMerged = new Mat();
        Core.merge(labChannels, labMerged);
        Mat rgbEqualized = new Mat();
        Imgproc.cvtColor(labMerged, rgbEqualized, Imgproc.COLOR_Lab2RGB);
        Mat hsv = new Mat();
        Imgproc.cvtColor(rgbEqualized, hsv, Imgproc.COLOR_RGB2HSV);
        ArrayList<Mat> hsvChannels = new ArrayList<>();
        Core.split(hsv, hsvChannels);
        Mat sChannel = hsvChannels.get(1);
        Mat sBoosted = new Mat();
        // In OpenCV's 8-bit HSV, saturation spans 0–255: 200 becomes 230, while 230 would give
        // 264.5 and ends at 255. Hue and value keep the values produced by the Lab step.
        Core.multiply(sChannel, new Scalar(1.15), sBoosted);
        Core.min(sBoosted, new Scalar(255.0), sBoosted);
        sBoosted.copyTo(hsvChannels.get(1));
        Mat hsvMerged = new Mat();
        Core.merge(hsvChannels, hsvMerged);
        Mat rgbOut = new Mat();
        Imgproc.cvtColor(hsvMerged, rgbOut, Imgproc.COLOR_HSV2RGB);
        Mat rgbaOut = new Mat();
        Imgproc.cvtColor(rgbOut, rgbaOut, Imgproc.COLOR_RGB2RGBA);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgbaOut, result);
        // All intermediates are released here; the loops below then release every split plane, so
        // only the returned bitmap outlives the call.
        rgb.release();
        lab.release();
        lChannel.release();
        lEqualized.release();
        labMerged.release();
        rgbEqualized.release();
        hsv.release();
        sChannel.release();
        sBoosted.release();
        hsvMerged.release();
        rgbOut.release();
        rgbaOut.release();
        for (Mat channel : labChannels) {
            channel.release();
        }
        for (Mat channel : hsvChannels) {
            channel.release();
        }
        return result;
    }

    /**
     * Returns the same bitmap when its longer side is at most 4096. Otherwise it scales to a
     * longer side of 4096, then retries at 2867, 2006, 1404, 982 and 687 after each caught
     * exception or out-of-memory error, and finally uses 512. Example: 6000x4000 on the first try
     * gives 4096x2730.
     */
    public static Bitmap scaleBitmapToMaxEdge(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int maxEdge = Math.max(w, h);
        // The same instance comes back for images that are small enough, so a caller that recycles
        // "the old bitmap" must first check the references are different.
        if (maxEdge <= MAX_EDGE_LIMIT) return bitmap;

        int limit = MAX_EDGE_LIMIT;
        while (limit > MIN_EDGE_LIMIT) {
            // ratio is recomputed from the current limit and the original longer side on each
            // pass, so shrink factors do not compound; for 6000x4000 at limit 2867 the shorter
            // side becomes 4000·0.4778, truncated to 1911.
            float ratio = (float) limit / (float) maxEdge;
            int newW = Math.max(1, (int) ((float) w * ratio));
            int newH = Math.max(1, (int) ((float) h * ratio));
            try {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
                // createScaledBitmap returns the source itself when the requested size equals the
                // current one, so the log line is written only for a real resize.
                if (!scaled.equals(bitmap)) {
                    Log.i(TAG, "scaleBitmapToMaxEdge: " + w + "x" + h + " -> " + newW + "x" + newH + " (maxEdge=" + limit + ")");
                }
                return scaled;
            } catch (Exception | OutOfMemoryError e) {
                Log.w(TAG, "scaleBitmapToMaxEdge failed at maxEdge=" + limit + ": " + e.getMessage() + ", retrying smaller");
                // Each failure shrinks the target to 70% of the previous one, truncated; the loop
                // ends once it is at or below 512.
                limit = (int) ((double) limit * 0.7);
            }
        }
        // 极端兜底：512
        Log.e(TAG, "scaleBitmapToMaxEdge: all retries failed, using 512px fallback");
        // This last resize is outside any catch, so a failure even at 512 reaches the caller.
        float r2 = (float) MIN_EDGE_LIMIT / (float) maxEdge;
        int fw = Math.max(1, (int) ((float) w * r2));
        int fh = Math.max(1, (int) ((float) h * r2));
        return Bitmap.createScaledBitmap(bitmap, fw, fh, true);
    }

    /** JPEG(85) 编码为 Base64；总像素超上限时先等比缩小 */
    public static String bitmapToBase64Safe(Bitmap bitmap) {
        // The product is computed in long, so large dimensions cannot overflow int before the
        // comparison.
        long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
        Bitmap toEncode;
        if (pixels > MAX_PIXELS) {
            Log.w(TAG, "bitmapToBase64Safe: " + bitmap.getWidth() + "x" + bitmap.getHeight() + " = " + pixels
                    + " pixels > 35000000, scaling down");
            // The area scale is the square root so both sides shrink by the same factor: 8000x6000
            // is 48,000,000 pixels, the scale is √(35/48)≈0.8539, and the result is 6831x5123,
            // about 34,995,000 pixels.
            double scale = Math.sqrt(MAX_PIXELS / pixels);
            int newW = Math.max(1, (int) (bitmap.getWidth() * scale));
            int newH = Math.max(1, (int) (bitmap.getHeight() * scale));
            toEncode = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
        } else {
            toEncode = bitmap;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 discards alpha; the bytes collected in memory become a single Base64
        // line with no line breaks (NO_WRAP), about 4/3 of the JPEG size.
        toEncode.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // Only the scaled temporary is recycled; the caller's bitmap stays usable.
        if (toEncode != bitmap) {
            toEncode.recycle();
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /* ─────────────────────── OpenCV 文档分析 ─────────────────────── */

    public static Point[] detectDocumentBorder(Mat src, int imgW, int imgH, DocScanTuning tuning) {
        // 多策略依次应用，前三个策略中第一个找到可用边框的胜出
        double imgArea = imgW * imgH;
        // minArea gates only strategies 3–5: on a 1000x800 image with min_area_ratio 0.2, a quad
        // must exceed 160,000 square pixels to become best. The first three strategies use their
        // own area ratios and return at once, in the order black frame, bright rectangle, bright
        // percentile, when their result passes isRightAngleQuad.
        double minArea = tuning.minAreaRatio * imgArea;

        // 策略 1: 黑色边框 —— 固定阈值 + 形态学 + 边缘暗度校验
        if (tuning.useBlackFrame) {
            // Each strategy returns ordered corners or null; null or a quad with out-of-range
            // angles falls through to the next strategy.
            Point[] frame = detectBlackFrame(src, imgW, imgH, tuning);
            if (frame != null && isRightAngleQuad(frame, tuning)) {
                Log.i(TAG, "detectDocumentBorder: hit by black-frame strategy (投影屏/电视/白板/纸面)");
                return frame;
            }
        }

        // 策略 2: 亮矩形 —— Otsu 阈值 + 形态学
        if (tuning.useBrightRect) {
            Point[] brightRect = detectBrightRectangle(src, imgW, imgH, tuning);
            if (brightRect != null && isRightAngleQuad(brightRect, tuning)) {
                Log.i(TAG, "detectDocumentBorder: hit by bright-rectangle strategy (投影屏/电视/白板)");
                return brightRect;
            }
        }

        // 策略 2.5: 屏幕区域亮度分位（电视/投影/PPT）—— 找亮度分位以上的连通块当屏幕
        if (tuning.useScreenRect) {
            Point[] screen = detectScreenByBrightPercentile(src, imgW, imgH, tuning);
            if (screen != null && isRightAngleQuad(screen, tuning)) {
                Log.i(TAG, "detectDocumentBorder: hit by screen-bright-percentile strategy (投影屏/电视/PPT投屏)");
                return screen;
            }
        }

        // 其余策略汇总比较：记录最佳合格四边形，以及面积最大的候选轮廓（供兜底使用）
        double bestArea = 0;
        // best and bestArea track the largest quad that passed the area and angle checks.
        // largestContour and maxContourArea track the largest candidate of any shape, checked or
        // not, for the final fallback. Strategies 3, 4 and 5 all write to both pairs.
        Point[] best = null;

        Point[] largestContour = null;
        double maxContourArea = 0;

        int adaptiveBlurKSize = tuning.preBlur;
        int dilateKSize = tuning.adaptiveDilateK;

        // 策略 3: 自适应阈值
        if (tuning.useAdaptive) {
            try {
                // 0. 灰度
                Mat gray = new Mat();
                Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

                // 1. 预处理：高斯模糊去噪（核大小可 Admin 调）
                Mat blurred = new Mat();
                // GaussianBlur needs an odd positive kernel size, so pre_blur must be configured
                // odd; an even value throws, and the catch below skips this strategy.
                Imgproc.GaussianBlur(gray, blurred, new Size(adaptiveBlurKSize, adaptiveBlurKSize), 0);

                // 2. 自适应阈值二值化
                Mat binary = new Mat();
                // adaptiveThreshold needs an odd adaptive_block_size greater than 1; pixels
                // brighter than their local Gaussian mean minus adaptive_c become white.
                Imgproc.adaptiveThreshold(blurred, binary, 255,
                        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY,
                        /* blockSize */ tuning.adaptiveBlockSize, /* C */ tuning.adaptiveC);

                // 3. 形态学闭操作（连接断裂边缘）
                Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT,
                        new Size(tuning.adaptiveMorphK, tuning.adaptiveMorphK));
                Mat morphed = new Mat();
                // Closing fills gaps narrower than adaptive_morph_k in white regions, and the
                // dilation after it widens them, so a page whose outline is broken by shadows can
                // become one connected shape.
                Imgproc.morphologyEx(binary, morphed, Imgproc.MORPH_CLOSE, morphKernel);

                // 4. 膨胀，增强边缘连续性
                Mat dilated = new Mat();
                Mat dilateKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT,
                        new Size(dilateKSize, dilateKSize));
                Imgproc.dilate(morphed, dilated, dilateKernel);

                // 5. 轮廓检测
                List<MatOfPoint> contours = new ArrayList<>();
                Mat hierarchy = new Mat();
                // RETR_EXTERNAL keeps only outermost contours here; the Canny strategy uses
                // RETR_LIST to see inner outlines as well.
                Imgproc.findContours(dilated, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

                // 6. 筛选四边形
                for (MatOfPoint c : contours) {
                    Point[] points = c.toArray();
                    if (points.length < 4) continue;

                    MatOfPoint2f ptsMat = new MatOfPoint2f(points);
                    double peri = Imgproc.arcLength(ptsMat, true);

                    // Tolerances run from tight to loose as fractions of the perimeter: a
                    // perimeter of 2000 gives 30, 40, 50 and 60 pixels. The first epsilon that
                    // yields exactly four vertices is used and the loop breaks, so each contour
                    // contributes at most one quad.
                    for (double eps : new double[]{0.015, 0.020, 0.025, 0.030}) {
                        MatOfPoint2f approx = new MatOfPoint2f();
                        Imgproc.approxPolyDP(ptsMat, approx, eps * peri, true);

                        if (approx.total() == 4) {
                            double area = Imgproc.contourArea(approx);
                            // Every four-vertex approximation updates the fallback candidate
                            // before the stricter checks, so a shape rejected for size or angles
                            // can still feed the fallback.
                            if (area > maxContourArea) {
                                maxContourArea = area;
                                largestContour = approx.toArray();
                            }
                            // A quad replaces best only when it is larger than the current best
                            // and than minArea and its corner angles are in range; the ordered
                            // copy is stored.
                            if (area > bestArea && area > minArea) {
                                Point[] candidatePts = approx.toArray();
                                if (isRightAngleQuad(candidatePts, tuning)) {
                                    bestArea = area;
                                    best = orderCorners(approx.toArray());
                                }
                            }
                            break;
                        } else if (eps == 0.03 && approx.total() > 4) {
                            double area = Imgproc.contourArea(approx);
                            if (area > maxContourArea) {
                                maxContourArea = area;
                                largestContour = approx.toArray();
                            }
                            Point[] ptsArr = points;
                            RotatedRect rect = Imgproc.minAreaRect(new MatOfPoint2f(ptsArr));
                            Point[] boxPts = new Point[4];
                            rect.points(boxPts);
                            double rectArea = rect.size.width * rect.size.height;
                            if (rectArea > maxContourArea) {
                                maxContourArea = rectArea;
                                largestContour = boxPts;
                            }
                        }
                    }
                }

                gray.release();
                blurred.release();
                binary.release();
                morphed.release();
                dilated.release();
                hierarchy.release();
                morphKernel.release();
                dilateKernel.release();
            } catch (Exception e) {
                // A failure here is only logged; later strategies still run, keeping whatever
                // candidates were recorded before the throw.
                LogLines.warn("detectDocumentBorder: adaptive threshold strategy failed: ", e.getMessage(), TAG);
            }
        }

        // 策略 4: Canny 边缘检测轮廓
        if (tuning.useCanny) {
            try {
                Mat gray = new Mat();
                Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

                Mat blurred = new Mat();
                Imgproc.GaussianBlur(gray, blurred,
                        new Size(tuning.preBlur, tuning.preBlur), 0);

                Mat edges = new Mat();
                int lo = tuning.cannyLow;
                int hi = tuning.cannyHigh;
                // canny_low and canny_high are the hysteresis thresholds; the edges are then
                // dilated with the same kernel size as the adaptive strategy so short gaps close
                // before the contour search.
                Imgproc.Canny(blurred, edges, lo, hi);

                Mat dilateKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT,
                        new Size(tuning.adaptiveDilateK, tuning.adaptiveDilateK));
                Mat dilated = new Mat();
                Imgproc.dilate(edges, dilated, dilateKernel);

                List<MatOfPoint> contours = new ArrayList<>();
                Mat hier2 = new Mat();
                // RETR_LIST returns every outline, including contours nested inside others.
                Imgproc.findContours(dilated, contours, hier2, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

                // Same filtering as the adaptive strategy, writing to the same best and
                // largestContour, so a larger Canny quad replaces an adaptive one.
                for (MatOfPoint c : contours) {
                    Point[] points = c.toArray();
                    if (points.length < 4) continue;
                    MatOfPoint2f ptsMat = new MatOfPoint2f(points);
                    double peri = Imgproc.arcLength(ptsMat, true);
                    for (double eps : new double[]{0.015, 0.020, 0.025, 0.030}) {
                        MatOfPoint2f approx = new MatOfPoint2f();
                        Imgproc.approxPolyDP(ptsMat, approx, eps * peri, true);
                        if (approx.total() == 4) {
                            double area = Imgproc.contourArea(approx);
                            if (area > maxContourArea) {
                                maxContourArea = area;
                                largestContour = approx.toArray();
                            }
                            if (area > bestArea && area > minArea) {
                                Point[] candidatePts = approx.toArray();
                                if (isRightAngleQuad(candidatePts, tuning)) {
                                    bestArea = area;
                                    best = orderCorners(approx.toArray());
                                }
                            }
                            break;
                        } else if (eps == 0.03 && approx.total() > 4) {
                            double area = Imgproc.contourArea(approx);
                            if (area > maxContourArea) {
                                maxContourArea = area;
                                largestContour = approx.toArray();
                            }
                            Point[] ptsArr = points;
                            RotatedRect rect = Imgproc.minAreaRect(new MatOfPoint2f(ptsArr));
                            Point[] boxPts = new Point[4];
                            rect.points(boxPts);
                            double rectArea = rect.size.width * rect.size.height;
                            if (rectArea > maxContourArea) {
                                maxContourArea = rectArea;
                                largestContour = boxPts;
                            }
                        }
                    }
                }

                gray.release();
                blurred.release();
                edges.release();
                dilated.release();
                hier2.release();
                dilateKernel.release();
            } catch (Exception e) {
                LogLines.warn("detectDocumentBorder: canny strategy failed: ", e.getMessage(), TAG);
            }
        }

        // 策略 5: 霍夫直线检测
        if (tuning.useHough) {
            try {
                Mat gray = new Mat();
                Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

                Mat blurred = new Mat();
                Imgproc.GaussianBlur(gray, blurred,
                        new Size(tuning.preBlur, tuning.preBlur), 0);

                Mat edges = new Mat();
                int lo2 = tuning.cannyLow;
                int hi2 = tuning.cannyHigh;
                Imgproc.Canny(blurred, edges, lo2, hi2);

                Mat lines = new Mat();
                // Resolution is 1 pixel and 1 degree; hough_thresh is the vote count,
                // hough_min_len the shortest accepted segment, and hough_max_gap the largest gap
                // joined into one segment.
                Imgproc.HoughLinesP(edges, lines, 1, Math.PI / 180,
                        tuning.houghThresh,
                        tuning.houghMinLen,
                        tuning.houghMaxGap);

                // Each row holds one segment as x1, y1, x2, y2; with fewer than four segments no
                // pair of horizontals and pair of verticals can exist.
                if (lines.rows() >= 4) {
                    ArrayList<Pair<Point, Point>> lineArr = new ArrayList<>();
                    for (int i = 0; i < lines.rows(); i++) {
                        double a0 = lines.get(i, 0)[0];
                        double a1 = lines.get(i, 0)[1];
                        double a2 = lines.get(i, 0)[2];
                        double a3 = lines.get(i, 0)[3];
                        lineArr.add(new Pair<>(new Point(a0, a1), new Point(a2, a3)));
                    }
                    Point[] houghCorners = findQuadrilateralFromLines(imgW, imgH, lineArr);
                    if (houghCorners != null) {
                        // The intersection quad feeds the fallback candidate, and it becomes best
                        // only after the area and angle checks; it is ordered only when stored as
                        // best.
                        double a = Imgproc.contourArea(new MatOfPoint2f(houghCorners.clone()));
                        if (a > maxContourArea) {
                            maxContourArea = a;
                            largestContour = houghCorners;
                        }
                        if (a > bestArea && a > minArea && isRightAngleQuad(houghCorners, tuning)) {
                            bestArea = a;
                            best = orderCorners(houghCorners);
                        }
                    }
                }

                gray.release();
                blurred.release();
                edges.release();
                lines.release();
            } catch (Exception e) {
                LogLines.warn("detectDocumentBorder: hough line strategy failed: ", e.getMessage(), TAG);
            }
        }

        // 兜底：无合格边框或面积过小时，若最大候选轮廓面积比例落在 [fb_ratio_min, fb_ratio_max] 内，
        // 用其外接旋转矩形作为边框。
        double fbMinAreaRatio = tuning.fbMinAreaRatio;
        double fbRatioMin = tuning.fbRatioMin;
        double fbRatioMax = tuning.fbRatioMax;
        // The fallback runs when nothing qualified or the winner covers less than
        // fb_min_area_ratio of the image. It also needs the largest candidate to cover between
        // fb_ratio_min and fb_ratio_max. With the defaults on 1000x800, a best of 60,000 (7.5%) is
        // below 80,000, and a candidate of 300,000 (37.5%) is in range, so best becomes that
        // candidate's rotated box. Out of range, the small best is kept.
        if ((best == null || bestArea < imgArea * fbMinAreaRatio) && largestContour != null) {
            double ratio = maxContourArea / imgArea;
            if (ratio <= fbRatioMax && ratio >= fbRatioMin) {
                try {
                    RotatedRect rect = Imgproc.minAreaRect(new MatOfPoint2f(largestContour.clone()));
                    Point[] boxPts = new Point[4];
                    rect.points(boxPts);
                    best = orderCorners(boxPts);
                    Log.i(TAG, "detectDocumentBorder: using minAreaRect fallback, area="
                            + maxContourArea);
                } catch (Exception e) {
                    LogLines.warn("detectDocumentBorder: minAreaRect fallback failed: ", e.getMessage(), TAG);
                }
            }
        }

        if (best != null) {
            // fallback is logged as bestArea == 0, which holds only when no quad from strategies
            // 3–5 passed.
            Log.i(TAG, "detectDocumentBorder: found, area=" + bestArea + ", minArea=" + minArea
                    + ", fallback=" + (bestArea == 0));
        } else {
            Log.w(TAG, "detectDocumentBorder: no valid border found");
        }
        return best;
    }

    /* ─────────────────────────── 边界校验 ──────────────────────────── */

    /**
     * 检查 4 个角对应的内角（每个顶点的角）约在 [angleMin, angleMax]，否则认为不是真正的矩形
     * （例如梯形、菱形、随机四边形）。
     */
    public static boolean isRightAngleQuad(Point[] ordered, DocScanTuning tuning) {
        // The angle at each corner b is measured between the vectors to its neighbours a and c, so
        // the points must follow the perimeter in either direction; a rectangle gives 90 at every
        // corner. With the defaults of 50–130, a parallelogram with a 45° corner fails. A corner
        // that coincides with a neighbour scores 0.
        if (ordered.length != 4) return false;
        double angleMin = tuning.angleMin;
        double angleMax = tuning.angleMax;
        for (int i = 0; i < 4; i++) {
            Point a = ordered[i];
            Point b = ordered[(i + 1) % 4];
            Point c = ordered[(i + 2) % 4];
            double abx = a.x - b.x;
            double aby = a.y - b.y;
            double cbx = c.x - b.x;
            double cby = c.y - b.y;
            double dot = abx * cbx + aby * cby;
            double magAB = Math.sqrt(abx * abx + aby * aby);
            double magCB = Math.sqrt(cbx * cbx + cby * cby);
            double angle = 0;
            if (magAB != 0 && magCB != 0) {
                double cosv = dot / (magAB * magCB);
                // Clamping keeps rounding results such as 1.0000000002 inside acos's domain;
                // otherwise the angle would be NaN, and NaN compares false against both limits.
                cosv = Math.max(-1, Math.min(1, cosv));
                angle = Math.toDegrees(Math.acos(cosv));
            }
            if (angle < angleMin || angle > angleMax) return false;
        }
        return true;
    }

    /* ─────────────────────────── 检测策略 ─────────────────────────── */

    public static Point[] detectScreenByBrightPercentile(Mat src, int imgW, int imgH, DocScanTuning tuning) {
        // Treats the brightest connected region as a lit screen: threshold at a gray-level
        // percentile, clean the mask, keep the largest outer contour whose rotated box passes the
        // size and aspect checks, then let inferBottomByAspect correct its height.
        try {
            Mat gray = new Mat();
            Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);
            Mat blurred2 = new Mat();
            Imgproc.GaussianBlur(gray, blurred2, new Size(tuning.screenBlur, tuning.screenBlur), 0);

            // 亮度分位阈值：灰度直方图累计达到 pct% 处的灰度值
            int pct = tuning.screenPct;
            double pctTh = 255.0;
            // The percentile is the first gray level whose cumulative count reaches pct% of the
            // pixels: with pct 75 on 1,000,000 pixels, pctTh is the first level where the running
            // total is at least 750,000.
            int total = blurred2.rows() * blurred2.cols();
            if (total > 0) {
                Mat flat = blurred2.isContinuous() ? blurred2 : blurred2.clone();
                byte[] buf = new byte[total];
                flat.get(0, 0, buf);
                if (flat != blurred2) flat.release();
                int[] hist = new int[256];
                // & 0xff turns Java's signed byte back into the 0–255 level. Reading the whole
                // plane with one get needs continuous memory, hence the clone when blurred2 is not
                // continuous.
                for (int i = 0; i < total; i++) hist[buf[i] & 0xff]++;
                double needed = pct / 100.0 * total;
                double acc = 0;
                for (int v = 0; v < 256; v++) {
                    acc += hist[v];
                    if (acc >= needed) { pctTh = v; break; }
                }
            }
            Mat bright = new Mat();
            // THRESH_BINARY keeps only pixels strictly above pctTh, so roughly the brightest
            // (100−pct)% survive. On an empty image pctTh stays 255 and nothing survives.
            Imgproc.threshold(blurred2, bright, pctTh, 255, Imgproc.THRESH_BINARY);

            Mat morphK = Imgproc.getStructuringElement(Imgproc.MORPH_RECT,
                    new Size(tuning.screenMorphK, tuning.screenMorphK));
            Mat eroded = new Mat();
            // Closing first joins bright areas separated by gaps narrower than screen_morph_k,
            // then opening removes bright specks smaller than it, both in place on the same Mat.
            Imgproc.morphologyEx(bright, eroded, Imgproc.MORPH_CLOSE, morphK);
            Imgproc.morphologyEx(eroded, eroded, Imgproc.MORPH_OPEN, morphK);

            List<MatOfPoint> contours = new ArrayList<>();
            Mat hier = new Mat();
            Imgproc.findContours(eroded, contours, hier, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            gray.release();
            blurred2.release();
            bright.release();
            eroded.release();
            hier.release();
            morphK.release();

            double screenMinRatio = tuning.screenMinRatio;
            double screenRatioMax = tuning.screenRatioMax;
            double screenAspectMin = tuning.screenAspectMin;
            double screenAspectMax = tuning.screenAspectMax;

            Point[] best = null;
            double bestArea = 0;
            for (MatOfPoint c : contours) {
                double a = Imgproc.contourArea(c);
                double imgArea = imgW * imgH;
                // The contour's own area must reach screen_min_ratio; the rotated box must then
                // cover at most screen_ratio_max, so a frame that is bright almost everywhere is
                // not mistaken for a screen.
                if (a < screenMinRatio * imgArea) continue;
                RotatedRect rr = Imgproc.minAreaRect(new MatOfPoint2f(c.toArray()));
                double w = Math.abs(rr.size.width);
                double h = Math.abs(rr.size.height);
                double rArea = w * h;
                if (rArea / imgArea > screenRatioMax) continue;
                // The aspect ratio is long side over short side, with the short side at least 1: a
                // box of 800x450 gives 1.78, inside the default 0.6–2.5. Among passing contours,
                // the largest box wins.
                double aspect = Math.max(w, h) / Math.max(Math.min(w, h), 1.0);
                if (aspect < screenAspectMin || aspect > screenAspectMax) continue;
                if (rArea > bestArea) {
                    Point[] box = new Point[4];
                    rr.points(box);
                    ArrayList<Point> boxList = new ArrayList<>(4);
                    for (Point p : box) boxList.add(p);
                    best = orderCorners(boxList.toArray(new Point[0]));
                    bestArea = rArea;
                }
            }
            if (best != null) {
                Log.i(TAG, "detectScreenByBrightPercentile: pct=" + pct + " th="
                        + String.format("%.1f", pctTh) + " ratio=" + String.format("%.2f", bestArea / (imgW * imgH)));
            } else {
                Log.i(TAG, "detectScreenByBrightPercentile: no candidate (pct=" + pct + " th="
                        + String.format("%.1f", pctTh) + ")");
            }
            // 按目标长宽比推算可能被压缩的底边
            if (best != null) {
                // Only the winning box goes through the height correction, and the corrected copy
                // is what gets returned.
                return inferBottomByAspect(best, imgH, tuning);
            }
            return null;
        } catch (Exception e) {
            LogLines.warn("detectScreenByBrightPercentile failed: ", e.getMessage(), TAG);
        }
        return null;
    }

    /**
     * Looks for a dark border such as a screen bezel: pixels at or below black_thresh become
     * foreground, are closed and opened, and among the six largest outlines the biggest whose
     * rotated box has dark midpoints on all four sides is returned ordered. Returns null when none
     * qualifies or on any exception.
     */
    public static Point[] detectBlackFrame(Mat src, int imgW, int imgH, DocScanTuning tuning) {
        try {
            Mat gray = new Mat();
            Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

            Mat blurred = new Mat();
            Imgproc.GaussianBlur(gray, blurred, new Size(tuning.preBlur, tuning.preBlur), 0);

            // 固定阈值反向二值化，暗区域为前景
            Mat thresh = new Mat();
            // THRESH_BINARY_INV sets pixels at or below black_thresh to 255, so with the default
            // 50, a gray of 40 becomes foreground and 60 becomes background.
            Imgproc.threshold(blurred, thresh, tuning.blackThresh, 255, Imgproc.THRESH_BINARY_INV);

            // 形态学：闭运算填边 + 开运算去噪
            Mat morphKernelClose = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(tuning.blackCloseK, tuning.blackCloseK));
            Mat morphKernelOpen = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(tuning.blackOpenK, tuning.blackOpenK));
            Mat morphed = new Mat();
            Imgproc.morphologyEx(thresh, morphed, Imgproc.MORPH_CLOSE, morphKernelClose);
            // Closing with black_close_k first fills gaps in the dark frame; opening with the
            // smaller black_open_k then removes dark specks, both in place.
            Imgproc.morphologyEx(morphed, morphed, Imgproc.MORPH_OPEN, morphKernelOpen);

            List<MatOfPoint> contours = new ArrayList<>();
            Mat hier = new Mat();
            // RETR_LIST also returns the inner outline of a ring-shaped frame, which is the one
            // that hugs the screen content.
            Imgproc.findContours(morphed, contours, hier, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

            Point[] best = null;
            double bestArea = 0;
            double minArea = imgW * imgH * tuning.blackMinAreaRatio;

            // 按面积降序取前 6 个轮廓
            Comparator<MatOfPoint> byAreaDesc =
                    (c1, c2) -> Double.compare(Imgproc.contourArea(c2), Imgproc.contourArea(c1));
            // Only the six largest contours by area are examined; the comparator recomputes
            // contourArea on every comparison.
            for (MatOfPoint c : CollectionsKt.take(CollectionsKt.sortedWith(contours, byAreaDesc), 6)) {
                MatOfPoint2f m2f = new MatOfPoint2f(c.toArray());
                try {
                    double a = Imgproc.contourArea(m2f);
                    if (a < minArea) continue;

                    // 用外接旋转矩形的四角，规避点序错位导致的"自环四边形"问题
                    RotatedRect rr = Imgproc.minAreaRect(m2f);
                    Point[] box = new Point[4];
                    rr.points(box);
                    ArrayList<Point> boxList = new ArrayList<>(4);
                    for (Point p : box) boxList.add(p);
                    Point[] boxCorners = boxList.toArray(new Point[0]);

                    // 四条边中点的亮度都须足够暗
                    if (!isEdgeDark(gray, boxCorners, tuning.blackEdgeDarkThresh)) continue;

                    // The contour's own area, not the box's, decides among passing candidates; the
                    // finally block releases each MatOfPoint2f whether the candidate was kept,
                    // skipped or threw.
                    if (a > bestArea) {
                        best = orderCorners(boxCorners);
                        bestArea = a;
                    }
                } finally {
                    m2f.release();
                }
            }
            gray.release(); blurred.release(); thresh.release(); morphed.release();
            hier.release(); morphKernelClose.release(); morphKernelOpen.release();
            if (best != null) {
                Log.i(TAG, "detectBlackFrame: found frame area=" + bestArea);
            }
            return best;
        } catch (Exception e) {
            LogLines.warn("detectBlackFrame failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    /**
     * Finds the largest bright blob, for example a projected slide, by an Otsu threshold and
     * closing/opening with a large kernel. It returns the ordered rotated box of the largest outer
     * contour, or null when there is none, when that contour is below bright_min_ratio of the
     * image, or on an exception.
     */
    public static Point[] detectBrightRectangle(Mat src, int imgW, int imgH, DocScanTuning tuning) {
        try {
            Mat gray = new Mat();
            Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

            Mat blurred = new Mat();
            Imgproc.GaussianBlur(gray, blurred, new Size(tuning.brightBlur, tuning.brightBlur), 0);

            // THRESH_OTSU combined with the default binary type picks the threshold from the
            // histogram, so the 0 passed in is ignored and pixels above Otsu's level become 255.
            Mat thresh = new Mat();
            // Otsu 自适应亮度阈
            Imgproc.threshold(blurred, thresh, 0, 255, Imgproc.THRESH_OTSU);

            // 大核闭运算连接断裂的亮区，再开运算去噪
            Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(tuning.brightMorphK, tuning.brightMorphK));
            Mat mergedK = new Mat();
            Imgproc.morphologyEx(thresh, mergedK, Imgproc.MORPH_CLOSE, morphKernel);
            // The same bright_morph_k kernel closes gaps inside the bright area and then removes
            // bright islands smaller than itself.
            Imgproc.morphologyEx(mergedK, mergedK, Imgproc.MORPH_OPEN, morphKernel);

            List<MatOfPoint> contours = new ArrayList<>();
            Mat hier = new Mat();
            Imgproc.findContours(mergedK, contours, hier, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            MatOfPoint largestBright = null;
            double largestArea = 0;
            // Only the single largest outer contour is kept; smaller bright regions never compete.
            for (MatOfPoint c : contours) {
                double a = Imgproc.contourArea(c);
                if (a > largestArea) { largestBright = c; largestArea = a; }
            }
            gray.release(); blurred.release(); thresh.release();
            mergedK.release(); hier.release(); morphKernel.release();

            // 面积须达到 bright_min_ratio
            if (largestBright == null) return null;
            double imgArea = imgW * imgH;
            // With the default ratio of 0.1 on a 1000x800 image, the blob must cover at least
            // 80,000 square pixels.
            if (largestArea < tuning.brightMinRatio * imgArea) return null;

            RotatedRect rr = Imgproc.minAreaRect(new MatOfPoint2f(largestBright.toArray()));
            Point[] box = new Point[4];
            rr.points(box);
            ArrayList<Point> boxList = new ArrayList<>(4);
            for (Point p : box) boxList.add(p);
            Point[] result = orderCorners(boxList.toArray(new Point[0]));
            String ratioStr = String.format("%.2f", largestArea / imgArea);
            Log.i(TAG, "detectBrightRectangle: bright area=" + largestArea + " ratio=" + ratioStr);
            return result;
        } catch (Exception e) {
            LogLines.warn("detectBrightRectangle failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    /* ─────────────────────── 几何 ─────────────────────── */

    public static Bitmap cropRegion(Bitmap src, float[] xywh) {
        // xywh holds x, y, width and height as fractions of the image. Example: {0.1, 0.2, 0.5,
        // 0.5} on 1000x800 gives x=100 and y=160, then the right edge 600 gives w=500 and the
        // bottom edge 560 gives h=400. Width and height are first clamped so the region cannot
        // pass the right or bottom edge.
        if (xywh.length != 4) return null;
        float rx = kotlin.ranges.RangesKt.coerceIn(xywh[0], 0f, 1f);
        float ry = kotlin.ranges.RangesKt.coerceIn(xywh[1], 0f, 1f);
        float rw = kotlin.ranges.RangesKt.coerceIn(xywh[2], 0f, 1f - rx);
        float rh = kotlin.ranges.RangesKt.coerceIn(xywh[3], 0f, 1f - ry);
        // Regions of 2% of a side or less return null instead of a sliver crop.
        if (rw <= 0.02f || rh <= 0.02f) return null;

        int x = kotlin.ranges.RangesKt.coerceIn((int) (rx * src.getWidth()), 0, src.getWidth() - 1);
        int y = kotlin.ranges.RangesKt.coerceIn((int) (ry * src.getHeight()), 0, src.getHeight() - 1);
        // Clamping the far edge to at least x+1 guarantees a width and height of at least one
        // pixel, which createBitmap requires.
        int w = kotlin.ranges.RangesKt.coerceIn((int) ((rx + rw) * src.getWidth()), x + 1, src.getWidth()) - x;
        int h = kotlin.ranges.RangesKt.coerceIn((int) ((ry + rh) * src.getHeight()), y + 1, src.getHeight()) - y;

        try {
            return Bitmap.createBitmap(src, x, y, w, h);
        } catch (Exception e) {
            LogLines.warn("cropRegion failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    /* ─────────────────────── 文件 / Bitmap io ─────────────────────── */

    public static Bitmap decodeContentUri(Context context, Uri uri) {
        // Reads the whole stream into memory once so the EXIF reader, the bounds pass and the real
        // decode can each use the same bytes. Returns an upright RGB_565 bitmap with no side above
        // 2000 pixels after sampling, or null when the resolver gives no stream, decoding fails,
        // or anything throws.
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            if (is == null) return null;
            byte[] bytes;
            // If reading fails, the stream is closed before rethrowing, and a failure while
            // closing is attached as a suppressed exception so the original cause is preserved.
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(is);
            } catch (Throwable e) {
                try {
                    is.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            is.close();

            // EXIF 方向
            float degrees = 0.0f;
            try {
                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bytes));
                // Only the three pure rotations are applied; mirrored and transposed orientations,
                // or missing or unreadable EXIF, leave degrees at 0.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90.0f;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180.0f;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270.0f;
            } catch (Exception e) { }

            // 采样率（最大不超过 2000px）
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            int sampleSize = 1;
            // Doubles the sample size until both sides fit: 6000x4000 goes 1 → 2 (3000 still too
            // wide) → 4, decoding at about 1500x1000. If the bounds pass fails, outWidth and
            // outHeight are −1 and the size stays 1.
            while (opts.outWidth / sampleSize > 2000 || opts.outHeight / sampleSize > 2000) {
                sampleSize *= 2;
            }

            opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            // RGB_565 uses half the memory of ARGB_8888 but keeps no alpha.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            if (bitmap == null) return null;

            if (degrees != 0.0f) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                // The rotated copy is a new bitmap, so the unrotated one is recycled right away to
                // free its memory.
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                return rotated;
            }
            return bitmap;
        } catch (Exception e) {
            LogLines.warn("decodeBitmap failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    public static Bitmap decodeFile(String path) {
        try {
            if (kotlin.text.StringsKt.startsWith(path, "content://", false)) {
                Log.w(TAG, "decodeFile: content URI not supported in this overload, use decodeContentUri()");
                return null;
            }

            float degrees = 0.0f;
            try {
                // The path form of ExifInterface opens the file itself, so the file is read once
                // for EXIF and twice more by BitmapFactory.
                ExifInterface exif = new ExifInterface(path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90.0f;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180.0f;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270.0f;
            } catch (Exception e) { }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated.
            BitmapFactory.decodeFile(path, opts);
            int sampleSize = 1;
            while (opts.outWidth / sampleSize > 2000 || opts.outHeight / sampleSize > 2000) {
                sampleSize *= 2;
            }

            opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) return null;

            if (degrees != 0.0f) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                return rotated;
            }
            return bitmap;
        } catch (Exception e) {
            LogLines.warn("decodeFile failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    /**
     * Writes a JPEG at quality 90 to filesDir/subdirName/fileName, replacing any file of that
     * name, and returns its absolute path, or null on any exception. If compress throws, the
     * stream is closed before rethrowing, with any close failure added as suppressed.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String subdirName, String fileName) {
        try {
            File dir = new File(context.getFilesDir(), subdirName);
            // The result of mkdirs is not checked; if the directory cannot be made, opening the
            // stream throws and the method returns null.
            dir.mkdirs();
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Throwable e) {
                try {
                    fos.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            fos.close();
            Log.i(TAG, "saveBitmap: saved to " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogLines.warn("saveBitmap failed: ", e.getMessage(), TAG);
            return null;
        }
    }

    /**
     * Removes filesDir/subdirName/fileName if present; a missing directory or file is silently
     * ignored, and count can only be 0 or 1.
     */
    public static void deleteBitmap(Application context, String subdirName, String fileName) {
        File dir = new File(context.getFilesDir(), subdirName);
        if (!dir.exists()) return;
        File file = new File(dir, fileName);
        int count = 0;
        if (file.exists() && file.delete()) count++;
        if (count > 0) {
            Log.i(TAG, "deleteBitmap: deleted " + count + " file(s) from " + subdirName);
        }
    }

    /** 生成随机图片文件名 */
    public static String newImageFileName() {
        // A random UUID makes name clashes between saved images practically impossible without
        // checking existing files.
        return UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * Must run before the OpenCV-based methods do real work; until OpenCVUtils reports it is
     * initialised, correctDocument and enhanceScan only return copies.
     */
    public static void initOpenCV(Context context) {
        OpenCVUtils.INSTANCE.init(context);
    }

    /**
     * The authority is the package name plus ".fileprovider", which must match a FileProvider
     * declared in the app manifest, and the file must sit under one of its configured paths, or
     * getUriForFile throws.
     */
    public static Uri getUriForFile(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /* ─────────────────────── 分享 ─────────────────────── */

    public static void shareFile(Context context, File file, String mimeType, String chooserTitle, String title) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI. NEW_TASK on the
        // chooser allows the call from a non-Activity context. A blank title is not sent, and any
        // failure, including the URI lookup, is shown as a short toast.
        try {
            Uri uri = getUriForFile(file, context);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
                intent.putExtra(Intent.EXTRA_TITLE, title);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(context, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blank text, including whitespace only, shows a toast and starts nothing; a blank or null
     * subject is left out of the intent.
     */
    public static void shareText(String text, String chooserTitle, String subject, Context context) {
        if (kotlin.text.StringsKt.isBlank(text)) {
            Toast.makeText(context, "没有可分享的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null && !kotlin.text.StringsKt.isBlank(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        try {
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (Exception e) {
            Toast.makeText(context, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like shareFile, but extra text and a subject go along when they are non-blank; receivers
     * that read only EXTRA_STREAM see just the file.
     */
    public static void shareFileWithText(Context context, File file, String mimeType, String text,
                                         String chooserTitle, String subject) {
        try {
            Uri uri = getUriForFile(file, context);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (subject != null && !kotlin.text.StringsKt.isBlank(subject)) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(context, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将文本写入缓存目录下的文件后分享。
     * defaultMask 位 0x20：subject 取 null；位 0x40：附带的文本预览长度取 200，否则为 0。
     */
    public static void shareTextAsFile(Context context, String text, String fileName, String chooserTitle,
                                       String subject, int defaultMask) {
        // Example: a mask of 0x60 drops the subject and sends the first 200 characters as preview
        // text; with bit 0x40 clear, the preview is empty and shareFileWithText leaves it out as
        // blank.
        String subjectArg = (defaultMask & 0x20) != 0 ? null : subject;
        int previewLength = (defaultMask & 0x40) != 0 ? 200 : 0;
        if (kotlin.text.StringsKt.isBlank(text)) {
            Toast.makeText(context, "没有可分享的内容", Toast.LENGTH_SHORT).show();
        } else {
            try {
                File file = new File(context.getCacheDir(), fileName);
                // The file goes to cacheDir under the given name as UTF-8, replacing any previous
                // file of that name.
                kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
                shareFileWithText(context, file, "text/plain", kotlin.text.StringsKt.take(text, previewLength),
                        chooserTitle, subjectArg);
            } catch (Exception e) {
                Toast.makeText(context, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /* ─────────────────────── 直线 / 角点 ─────────────────────── */

    public static boolean isEdgeDark(Mat gray, Point[] corners, double darkThresh) {
        // Samples one gray pixel at the midpoint of each side, clamped into the image; all four
        // must be at or below darkThresh. Example: sides from (0,0) to (100,0) are tested at
        // (50,0). A missing value counts as 255, so such a side is never dark.
        for (int i = 0; i < 4; i++) {
            Point a = corners[i];
            Point bp = corners[(i + 1) % 4];
            int mx = kotlin.ranges.RangesKt.coerceIn((int) ((a.x + bp.x) / 2), 0, gray.cols() - 1);
            int my = kotlin.ranges.RangesKt.coerceIn((int) ((a.y + bp.y) / 2), 0, gray.rows() - 1);
            double[] val = gray.get(my, mx);
            double brightness = (val != null && val.length >= 1) ? (val[0]) : 255;
            if (brightness > darkThresh) return false;
        }
        return true;
    }

    /** 线段长度 */
    public static final double lineLength(Pair<Point, Point> line) {
        // Euclidean distance between the segment's two endpoints; used only to rank Hough
        // segments.
        double dx = line.getSecond().x - line.getFirst().x;
        double dy = line.getSecond().y - line.getFirst().y;
        return Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Segments within 20° of horizontal and within 20° of vertical are split into two groups; the
     * two longest of each are extended to infinite lines and intersected. It returns the four
     * intersections, which need not be in corner order, or null when a group has fewer than two
     * segments, lines are parallel, or a point falls outside the image.
     */
    public static Point[] findQuadrilateralFromLines(int w, int h, ArrayList<Pair<Point, Point>> lines) {
        // 找出最可能的四边形顶点
        // 简化逻辑：寻找两条水平和两条垂直的线，求交点
        if (lines.size() < 4) return null;

        try {
            // 分类水平和垂直线
            ArrayList<Pair<Point, Point>> hLines = new ArrayList<>();
            ArrayList<Pair<Point, Point>> vLines = new ArrayList<>();
            ArrayList<Pair<Point, Point>> others = new ArrayList<>();

            for (Pair<Point, Point> line : lines) {
                double dx = line.getSecond().x - line.getFirst().x;
                double dy = line.getSecond().y - line.getFirst().y;
                // atan2 gives −180..180 and abs folds it to 0..180, so direction does not matter:
                // a segment at 175° counts as horizontal, one at 95° as vertical, and one at 45°
                // is ignored.
                double angle = Math.abs(Math.atan2(dy, dx) * 180 / Math.PI);

                if (angle < 20 || angle > 160) hLines.add(line);
                else if (angle > 70 && angle < 110) vLines.add(line);
                else others.add(line);
            }

            // 按长度降序，各取最长的 2 条水平 + 2 条垂直
            List<Pair<Point, Point>> topLines = CollectionsKt.take(CollectionsKt.sortedWith(hLines,
                    (Comparator<Pair<Point, Point>>) (l1, l2) -> Double.compare(lineLength(l2), lineLength(l1))), 2);
            // leftLines holds the two longest near-vertical segments; nothing ensures its first
            // element is the leftmost, nor that topLines' first is the topmost.
            List<Pair<Point, Point>> leftLines = CollectionsKt.take(CollectionsKt.sortedWith(vLines,
                    (Comparator<Pair<Point, Point>>) (l1, l2) -> Double.compare(lineLength(l2), lineLength(l1))), 2);

            if (topLines.size() >= 2 && leftLines.size() >= 2) {
                // Each horizontal line is paired with each vertical one, giving four intersections
                // in the cycle h0∩v0, h0∩v1, h1∩v1, h1∩v0, so consecutive points share a line.
                Point ptTL = intersectLines(topLines.get(0), leftLines.get(0));
                Point ptTR = intersectLines(topLines.get(0), leftLines.get(1));
                Point ptBR = intersectLines(topLines.get(1), leftLines.get(1));
                Point ptBL = intersectLines(topLines.get(1), leftLines.get(0));

                if (ptTL != null && ptTR != null && ptBR != null && ptBL != null) {
                    Point[] result = new Point[]{ptTL, ptTR, ptBR, ptBL};
                    // 保底：四点都在图像范围内
                    for (Point pt : result) {
                        // Points are accepted on the closed range 0..w and 0..h; any one outside
                        // rejects the whole quad.
                        if (!(0.0 <= pt.x && pt.x <= w) || !(0.0 <= pt.y && pt.y <= h)) return null;
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            LogLines.warn("findQuadrilateralFromLines failed: ", e.getMessage(), TAG);
        }
        return null;
    }

    /**
     * Both segments are treated as infinite lines. The denominator is the 2D cross product of
     * their directions, so a value near zero means parallel or coincident lines and returns null.
     * t is the position along line1, measured from its first point, in the standard two-line
     * intersection formula; the point is derived from t and line1's endpoints.
     */
    public static Point intersectLines(Pair<Point, Point> line1, Pair<Point, Point> line2) {
        double x1 = line1.getFirst().x, y1 = line1.getFirst().y;
        double x2 = line1.getSecond().x, y2 = line1.getSecond().y;
        double x3 = line2.getFirst().x, y3 = line2.getFirst().y;
        double x4 = line2.getSecond().x, y4 = line2.getSecond().y;

        double denom = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
        if (Math.abs(denom) < 1e-10) return null;

        double t = ((x1 - x3) * (y3 - y4) - (y1 - y3) * (x3 - x4)) / denom;
        double px = ArithmeticSteps.interpolate(x2, x1, t, x1);
        double py = ArithmeticSteps.interpolate(y2, y1, t, y1);
        return new Point(px, py);
    }

    /**
     * Corrects a screen box whose lower part is cut off: if top over left exceeds the target
     * aspect by more than the tolerance, the bottom is moved down to the height the target
     * implies. Boxes that are only slightly wider, narrower, or degenerate come back unchanged, as
     * does everything when use_aspect_infer is off.
     */
    public static Point[] inferBottomByAspect(Point[] corners, int imgH, DocScanTuning tuning) {
        if (!tuning.useAspectInfer) return corners;
        // Working on clones keeps the caller's Points unchanged whether the corrected or the
        // original array is returned.
        Point[] out = new Point[]{corners[0].clone(), corners[1].clone(), corners[2].clone(), corners[3].clone()};
        // 假设 corners 已按 TL TR BR BL 排序，TL=0, TR=1, BR=2, BL=3
        // 算 top 边长（TL→TR）和 left 边长（TL→BL）
        double topLen = Math.hypot(out[1].x - out[0].x, out[1].y - out[0].y);
        double leftLen = Math.hypot(out[3].x - out[0].x, out[3].y - out[0].y);
        if (topLen <= 0 || leftLen <= 0) return corners;
        double aspect0 = topLen / leftLen;

        double target = tuning.screenAspectTarget;
        double tol = tuning.aspectInferTol;

        // Example with target 1.7778 and tolerance 0.15: top 1600 and left 700 give 2.286, above
        // 2.044, so the true height is 900 and the bottom moves 200 down. If the bottom was at 900
        // in a 1080-high image, 1100 exceeds 1079, so the top corners rise by 21 and the bottom
        // becomes 1079.
        if (aspect0 > target * (1.0 + tol)) {
            // 窄边被压缩 → 推算真实 h = topLen / target
            double trueHeight = topLen / target;
            // 底边 y 下移 (trueHeight - leftLen)
            double newBottomY = Math.max(out[2].y, out[3].y) + (trueHeight - leftLen);
            // 边界：bottom 不能超过图像边界
            if (newBottomY > imgH - 1) {
                // 超出部分整体上移
                double shift = newBottomY - (imgH - 1);
                // Shifting the top by the overflow keeps the intended height; after that the top
                // is clamped at 0, so the height can still be short when the image is too low.
                out[0].y -= shift;
                out[1].y -= shift;
                newBottomY = imgH - 1;
            }
            out[0].y = Math.max(0, out[0].y);
            out[1].y = Math.max(0, out[1].y);
            out[2].y = newBottomY;
            out[3].y = newBottomY;
            String leftStr = String.format("%.0f", leftLen);
            String trueH = String.format("%.0f", trueHeight);
            String cur = String.format("%.2f", aspect0);
            String tgt = String.format("%.2f", target);
            Log.i(TAG, "inferBottomByAspect: h=" + leftStr + " -> " + trueH
                    + " (cur=" + cur + ", target=" + tgt + ")");
            return out;
        }
        return corners;
    }

    /**
     * The corner with the smallest x+y is top-left, the largest x+y bottom-right, the smallest y−x
     * top-right and the largest y−x bottom-left; ties keep the earlier point. Example:
     * (0,0),(10,0),(10,5),(0,5) have sums 0,10,15,5 and differences 0,−10,−5,5, giving TL (0,0),
     * TR (10,0), BR (10,5), BL (0,5).
     */
    public static Point[] orderCorners(Point[] pts) {
        // 按 x+y、y-x 取极值：左上 → 右上 → 右下 → 左下
        Point tl = null;
        if (pts.length != 0) {
            tl = pts[0];
            double minSum = tl.x + tl.y;
            for (int i = 1; i < pts.length; i++) {
                double sum = pts[i].x + pts[i].y;
                if (Double.compare(minSum, sum) > 0) {
                    tl = pts[i];
                    minSum = sum;
                }
            }
        }
        if (tl == null) tl = pts[0];

        Point br = null;
        if (pts.length != 0) {
            br = pts[0];
            double maxSum = br.x + br.y;
            for (int i = 1; i < pts.length; i++) {
                double sum = pts[i].x + pts[i].y;
                if (Double.compare(maxSum, sum) < 0) {
                    br = pts[i];
                    maxSum = sum;
                }
            }
        }
        if (br == null) br = pts[2];

        // 找 TR 和 BL
        Point tr = null;
        if (pts.length != 0) {
            tr = pts[0];
            double minDiff = tr.y - tr.x;
            for (int i = 1; i < pts.length; i++) {
                double diff = pts[i].y - pts[i].x;
                if (Double.compare(minDiff, diff) > 0) {
                    tr = pts[i];
                    minDiff = diff;
                }
            }
        }
        if (tr == null) tr = pts[1];

        Point bl = null;
        if (pts.length != 0) {
            bl = pts[0];
            double maxDiff = bl.y - bl.x;
            for (int i = 1; i < pts.length; i++) {
                double diff = pts[i].y - pts[i].x;
                if (Double.compare(maxDiff, diff) < 0) {
                    bl = pts[i];
                    maxDiff = diff;
                }
            }
        }

        return new Point[]{tl, tr, br, bl == null ? pts[3] : bl};
    }

    /* ─────────────────────── 安全存储加解密 ─────────────────────── */

    public static SecretKey generateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // Creates a 256-bit AES key inside the Android keystore under KEY_ALIAS; purpose 3
        // combines encrypt and decrypt, and the key is limited to GCM with no padding, matching
        // the cipher string used by encrypt and decrypt.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).build();
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(spec);
        return generator.generateKey();
    }

    /**
     * Returns the cached key, else loads the keystore, reuses an existing secret key under the
     * alias or generates one, and caches it. On any failure it logs and returns null, leaving the
     * cache empty so the next call tries again.
     */
    public static SecretKey getOrCreateKey() {
        SecretKey cached = cachedKey;
        if (cached != null) {
            return cached;
        }
        SecretKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before entries can be read; load(null) needs no password
            // for the Android keystore.
            keyStore.load(null);
            Key entry = keyStore.getKey(KEY_ALIAS, null);
            SecretKey found;
            if (entry instanceof SecretKey) {
                found = (SecretKey) entry;
            } else {
                found = null;
            }
            if (found == null) {
                found = generateKey();
            }
            cachedKey = found;
            key = found;
        } catch (Exception e) {
            LogLines.error("getOrCreateKey failed: ", e.getMessage(), CRYPTO_TAG);
        }
        return key;
    }

    /** 解密 "v1:" 前缀的密文；无前缀或失败时按明文原样返回 */
    public synchronized String decrypt(String value) {
        // Empty strings and values without the v1: prefix pass through untouched, so plaintext
        // stored before encryption still reads back.
        if (value.length() == 0) {
            return value;
        }
        if (!kotlin.text.StringsKt.startsWith(value, "v1:", false)) {
            return value;
        }
        SecretKey key = getOrCreateKey();
        if (key == null) {
            Log.w(CRYPTO_TAG, "decrypt: keystore unavailable, returning raw");
            return value;
        }
        try {
            // Layout after the prefix is Base64 of a 12-byte IV followed by ciphertext and tag; a
            // payload of 12 bytes or less cannot hold both and is returned as given.
            byte[] raw = Base64.decode(kotlin.text.StringsKt.removePrefix(value, "v1:"), Base64.NO_WRAP);
            if (raw.length <= 12) {
                return value;
            }
            byte[] iv = kotlin.collections.ArraysKt.copyOfRange(raw, 0, 12);
            byte[] cipherText = kotlin.collections.ArraysKt.copyOfRange(raw, 12, raw.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag is verified during doFinal; a wrong key or altered data throws, and
            // the catch below leaves value as the original prefixed string.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] plainBytes = cipher.doFinal(cipherText);
            Charset charset = kotlin.text.Charsets.UTF_8;
            value = new String(plainBytes, charset);
        } catch (Exception e) {
            Log.w(CRYPTO_TAG, "decrypt failed, treated as legacy plaintext: " + e.getMessage());
        }
        return value;
    }

    /** 加密为 "v1:" + Base64(IV + 密文)；密钥不可用或失败时原样返回 */
    public synchronized String encrypt(String plain) {
        // Empty input is returned as is, so it never gains a prefix; without a key the plaintext
        // is returned and stored unprotected.
        if (plain.length() == 0) {
            return plain;
        }
        SecretKey key = getOrCreateKey();
        if (key == null) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the keystore cipher generates a fresh random one on each init;
            // getIV returns it so it can travel with the ciphertext, and decrypt reads its first
            // 12 bytes as that IV.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] bytes = plain.getBytes(kotlin.text.Charsets.UTF_8);
            byte[] encrypted = cipher.doFinal(bytes);
            // IV first, then ciphertext and tag, is the exact layout decrypt splits apart;
            // changing the order or the prefix breaks reading of values already stored.
            byte[] combined = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
            plain = "v1:" + Base64.encodeToString(combined, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(CRYPTO_TAG, "encrypt failed, storing as-is: " + e.getMessage());
        }
        return plain;
    }
}
