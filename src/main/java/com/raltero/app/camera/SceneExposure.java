/*
 * Samples a frame's luma plane on a coarse grid to get mean brightness, the fractions of clipped
 * highlights and crushed shadows, and nine zone averages, which then drive a brightness label and
 * a light-direction guess. Separate helpers convert between exposure time, ISO, aperture and EV,
 * snapping results to standard ISO and shutter steps. All methods are static and share no mutable
 * state.
 */
package com.raltero.app.camera;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * 视频帧 → 画面统计 → 亮度标签 + 光线方向 + 曝光参数。
 * 输入：YUV Y 通道。
 */
public abstract class SceneExposure {

    // ── 场景亮度标签 ──

    public static final List<Pair<Float, String>> lightLevels = CollectionsKt.listOf(
            new Pair<>(15f, "晴天海滩/雪地"),
            new Pair<>(13f, "晴天阴影"),
            new Pair<>(12f, "多云明亮"),
            new Pair<>(10f, "日落/阴天"),
            new Pair<>(8f, "傍晚/明亮室内"),
            new Pair<>(5f, "室内/夜景街灯"),
            new Pair<>(2f, "夜景"),
            new Pair<>(-2f, "极暗")
    );

    // ── 帧分析 ──

    /**
     * 对 YUV Luma 平面采样分析
     * @param yBuffer Y 平面 byte 数组
     * @param rowStride 行步长
     * @param pixelStride 像素步长
     * @param width 采样宽
     * @param height 采样高
     */
    public static FrameStats analyzeFrame(byte[] yBuffer, int rowStride, int pixelStride, int width, int height) {
        // Invalid dimensions or stride give null instead of empty stats; pixelStride is not
        // checked here.
        if (width <= 0 || height <= 0 || rowStride <= 0) return null;
        long sum = 0;
        int highlightCount = 0, shadowCount = 0;
        float[] zones = new float[9];
        int[] zoneCounts = new int[9];
        int totalPixels = 0;

        // 下采样步长
        int stepX = Math.max(1, width / 96);
        // About 96 samples per axis: a width of 1920 gives stepX 20, while widths under 96 sample
        // every pixel.
        int stepY = Math.max(1, height / 96);

        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                // Offsets outside the buffer are skipped rather than throwing, so a short buffer
                // just yields fewer samples.
                int offset = y * rowStride + x * pixelStride;
                if (offset >= 0 && offset < yBuffer.length) {
                    // Masking reads the signed byte as 0..255.
                    int lum = yBuffer[offset] & 0xFF;
                    sum += lum;
                    totalPixels++;

                    // 高光/暗部检测
                    if (lum >= 250) highlightCount++;
                    if (lum <= 8) shadowCount++;

                    // 9 宫格映射
                    int zone = x * 3 / width + y * 3 / height * 3;
                    if (zone >= 0 && zone < 9) {
                        zones[zone] += lum;
                        zoneCounts[zone]++;
                    }
                }
            }
        }

        // Null when every offset fell outside the buffer.
        if (totalPixels == 0) return null;
        for (int i = 0; i < 9; i++) {
            // Zones that got no samples stay at 0.
            if (zoneCounts[i] > 0) zones[i] /= zoneCounts[i];
        }

        return new FrameStats(
                sum / (float) totalPixels,
                (float) highlightCount / totalPixels,
                (float) shadowCount / totalPixels,
                zones
        );
    }

    // ── 亮度标签 ──

    public static String lightLevelLabel(float meanLuminance) {
        // Thresholds run in descending order, so the first one met wins: a mean of 9 gets the
        // label for 8, and any mean of 15 or more gets the first label.
        for (Pair<Float, String> level : lightLevels) {
            if (meanLuminance >= level.component1()) {
                return level.component2();
            }
        }
        return "极暗";
    }

    // ── 光线方向判断（9 宫格亮度模型）──

    public static SceneLightMeter.LightDirection lightDirection(FrameStats stats) {
        float avg = stats.averageZone();

        // 整体明亮且中心明显暗于平均 → 逆光
        if (avg - stats.zone[4] > 45 && stats.averageZone() > 130) {
            return SceneLightMeter.LightDirection.BACK;
        }

        // 左右亮度差大 → 侧光
        float leftRight = Math.abs(
                (stats.zone[0] + stats.zone[3] + stats.zone[6]) / 3
                - (stats.zone[2] + stats.zone[5] + stats.zone[8]) / 3);
        // Side light compares the average of the left column of zones with that of the right
        // column.
        if (leftRight > 38) {
            return SceneLightMeter.LightDirection.SIDE;
        }

        // 上亮下暗 → 顶光
        float topDown = (stats.zone[0] + stats.zone[1] + stats.zone[2]) / 3
                       - (stats.zone[6] + stats.zone[7] + stats.zone[8]) / 3;
        // The difference is signed, so only a top brighter than the bottom counts.
        if (topDown > 40) {
            return SceneLightMeter.LightDirection.TOP;
        }

        // 其余情况 → 顺光
        return SceneLightMeter.LightDirection.FRONT;
    }

    public static String directionLabel(SceneLightMeter.LightDirection direction) {
        switch (direction) {
            case FRONT: return "顺光";
            case SIDE:  return "侧光";
            case BACK:  return "逆光";
            case TOP:   return "顶光";
            case UNKNOWN: return "未知";
            // Reached only for a direction constant not listed above.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // ── 曝光参数推算 ──

    /**
     * 从测光结果推算曝光值
     * EV = log2(N²/t) - log2(ISO/100)
     */
    public static Float exposureValue(long exposureTimeNs, int iso, float aperture) {
        // Any non-positive input yields null.
        if (exposureTimeNs <= 0 || iso <= 0 || aperture <= 0) return null;
        double t = exposureTimeNs / 1_000_000_000.0;
        // The constant is log2(100), so this equals log2(N²/t) − log2(ISO/100); f/2 at 0.125 s and
        // ISO 100 gives 2 + 3 − 6.64 + 6.64 = 5.
        double ev = 2 * log2(aperture) - log2(t) - log2(iso) + 6.643856;
        return (float) ev;
    }

    /**
     * 给定 EV + 快门 + 光圈 → 反解 ISO
     */
    public static int isoFromExposure(float ev, float shutter, float aperture) {
        if (shutter <= 0) return 100;
        // Inverts the EV formula and truncates: EV 5, 0.125 s, f/2 gives about 99.99, stored as
        // 99, which the loop snaps to 100.
        float iso = (int) Math.pow(2, (2 * log2(aperture) - log2(shutter) - ev + 6.643856));
        // 对齐到标准 ISO 序列
        int[] isoSteps = {50,64,80,100,125,160,200,250,320,400,500,640,800,1000,1250,1600,2000,2500,3200,4000,5000,6400,8000,10000,12800,25600};
        int best = isoSteps[0];
        double bestDiff = Double.MAX_VALUE;
        for (int s : isoSteps) {
            // Distance is on a log scale; max(1, …) keeps the log finite when truncation gives 0,
            // and strict < keeps the lower step on a tie.
            double diff = Math.abs(Math.log(s) - Math.log(Math.max(1, iso)));
            if (diff < bestDiff) { bestDiff = diff; best = s; }
        }
        return best;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    /**
     * 快门时间对齐到标准序列
     */
    public static float nearestShutterSpeed(float timeSeconds) {
        // Non-positive times are returned unchanged.
        if (timeSeconds <= 0) return timeSeconds;
        // 30s … 1/4000s
        float[] steps = {
            30.0f, 25.0f, 20.0f, 15.0f, 13.0f, 10.0f, 8.0f, 6.0f,
            5.0f, 4.0f, 3.2f, 2.5f, 2.0f, 1.6f, 1.3f, 1.0f,
            0.7692308f, 0.625f, 0.5f, 0.4f, 0.3125f, 0.25f, 0.2f, 0.16666667f,
            0.125f, 0.1f, 0.07692308f, 0.06666667f, 0.05f, 0.04f, 0.033333335f, 0.025f,
            0.02f, 0.016666668f, 0.0125f, 0.01f, 0.008f, 0.00625f, 0.005f, 0.004f,
            0.003125f, 0.0025f, 0.002f, 0.0015625f, 0.00125f, 0.001f, 0.0008f, 0.000625f,
            0.0005f, 0.0004f, 0.0003125f, 0.00025f
        };
        float best = steps[0];
        double bestDiff = Double.MAX_VALUE;
        double logT = Math.log(timeSeconds);
        for (float s : steps) {
            // Nearest in log terms: 0.011 s is about 0.095 from 0.01 and 0.128 from 0.0125, so
            // 0.01 is chosen.
            double diff = Math.abs(Math.log(s) - logT);
            if (diff < bestDiff) { bestDiff = diff; best = s; }
        }
        return best;
    }
}
