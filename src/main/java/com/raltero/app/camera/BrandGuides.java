/*
 * Holds hard-coded camera navigation guides as two static fields: a list of ten vendor entries and
 * one generic entry whose token set is empty. Both fields are built once, when the class
 * initializes. Each CameraUiGuide takes the same arguments in the same order. These are a short
 * key, a display label and a set of lowercase identifier tokens. Then come three step lists, one
 * each for the pro, portrait and night modes, and each list starts at the camera app. Last come
 * three free-text tips, covering exposure, zoom and pro-mode extras. The class is abstract and
 * declares no constructor or methods, so callers only read the fields.
 */
package com.raltero.app.camera;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

import java.util.List;

import kotlin.collections.EmptySet;

/**
 * 常见品牌系统相机里「专业 / 人像 / 夜景」模式的入口路径与操作提示。
 */
public abstract class BrandGuides {
    /**
     * The list keeps a fixed order, and adding an entry in the middle shifts the index of every
     * later one. The raw List type drops the element type, so each element read out must be cast
     * to CameraUiGuide. ArraysKt.asList gives a fixed-size view of the array, so add or remove on
     * it throws UnsupportedOperationException. Every token is lowercase, and no token appears in
     * two sets across the ten entries, so a token points to at most one vendor. Some entries pass
     * an empty string as their last tip.
     */
    public static final List brandProfiles = ArraysKt.asList(new CameraUiGuide[]{
            new CameraUiGuide(
                    "xiaomi",
                    "小米 / Redmi",
                    SetsKt.setOf(new String[]{"xiaomi", "redmi", "mi", "poco"}),
                    ArraysKt.asList(new String[]{"相机", "底部「专业」页签（或右滑更多 → 专业）"}),
                    ArraysKt.asList(new String[]{"相机", "底部「人像」页签"}),
                    ArraysKt.asList(new String[]{"相机", "底部「夜景」页签"}),
                    "专业模式内点 ISO/快门手动调；普通模式点屏幕对焦后拖「小太阳」",
                    "取景框上方点 0.6x / 1x / 2x，或双指捏合",
                    "专业模式内可手动设 ISO、快门、对焦与白平衡"),
            new CameraUiGuide(
                    "huawei",
                    "华为 / 荣耀",
                    SetsKt.setOf(new String[]{"huawei", "honor", "hry", "huaqin"}),
                    ArraysKt.asList(new String[]{"相机", "右滑「更多」", "「专业」/「专业拍照」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内点「EV」调曝光补偿；普通模式点屏幕后拖小太阳",
                    "取景框点 0.5x / 1x / 3x / 10x，或双指捏合",
                    "华为专业模式支持测光方式（点测/中央/评价）切换，逆光人像优先点测光"),
            new CameraUiGuide(
                    "oppo",
                    "OPPO / 一加 / realme",
                    SetsKt.setOf(new String[]{"oppo", "oneplus", "realme", "meitu"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内手动设 ISO/快门；普通模式点屏幕后拖小太阳",
                    "取景框点 0.6x / 1x / 2x，或双指捏合",
                    "专业模式内可切 RAW（部分机型在设置里开）"),
            new CameraUiGuide(
                    "vivo",
                    "vivo / iQOO",
                    SetsKt.setOf(new String[]{"vivo", "iqoo", "bbk"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业拍照」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内手动设 ISO/S；普通模式点屏幕后拖小太阳",
                    "取景框点 0.6x / 1x / 2x，或双指捏合",
                    "专业模式内可对焦峰值辅助（部分机型）"),
            new CameraUiGuide(
                    "samsung",
                    "三星",
                    SetsKt.setOf(new String[]{"samsung", "sec"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」/「单拍」下的人像模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」/「夜间」模式"}),
                    "专业模式内手动 ISO/快门；普通模式点屏幕后拖小太阳",
                    "取景框点 0.5x / 1x / 2x / 3x，或双指捏合",
                    "专业模式支持保存 RAW（DNG）副本"),
            new CameraUiGuide(
                    "google",
                    "Google Pixel",
                    SetsKt.setOf(new String[]{"google", "pixel"}),
                    ArraysKt.asList(new String[]{"相机", "「更多设置」", "「专业」控制项（快门/ISO 在设置面板内）"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜视」模式"}),
                    "点屏幕对焦后拖小太阳；专业控制项在取景框下箭头展开",
                    "取景框点 0.5x / 1x / 2x，或双指捏合",
                    ""),
            new CameraUiGuide(
                    "meizu",
                    "魅族",
                    SetsKt.setOf(new String[]{"meizu", "mz"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内手动 ISO/快门；普通模式点屏幕后拖小太阳",
                    "双指捏合或点变焦条",
                    ""),
            new CameraUiGuide(
                    "zte",
                    "中兴 / 努比亚 / 红魔",
                    SetsKt.setOf(new String[]{"zte", "nubia", "redmagic"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内手动 ISO/快门；普通模式点屏幕后拖小太阳",
                    "双指捏合或点变焦条",
                    ""),
            new CameraUiGuide(
                    "motorola",
                    "摩托罗拉",
                    SetsKt.setOf(new String[]{"motorola", "moto", "lenovo"}),
                    ArraysKt.asList(new String[]{"相机", "「更多」", "「专业」"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "专业模式内手动 ISO/快门；普通模式点屏幕后拖小太阳",
                    "双指捏合或点变焦条",
                    ""),
            new CameraUiGuide(
                    "sony",
                    "索尼",
                    SetsKt.setOf(new String[]{"sony", "xperia"}),
                    ArraysKt.asList(new String[]{"相机", "「手动」模式（M）"}),
                    ArraysKt.asList(new String[]{"相机", "「人像」/背景散景模式"}),
                    ArraysKt.asList(new String[]{"相机", "「夜景」模式"}),
                    "手动模式内直接设 ISO/快门；普通模式点屏幕后拖小太阳",
                    "双指捏合或点变焦条",
                    "")});

    /** 通用路径，不绑定任何厂商标识。 */
    public static final CameraUiGuide genericProfile = new CameraUiGuide(
            "generic",
            "通用路径",
            EmptySet.INSTANCE,
            ArraysKt.asList(new String[]{"相机", "右滑或点「更多 / 模式」", "「专业 / Pro」"}),
            ArraysKt.asList(new String[]{"相机", "「人像」模式"}),
            ArraysKt.asList(new String[]{"相机", "「夜景 / 夜间」模式"}),
            "点按屏幕对焦 → 出现「小太阳」图标 → 上下拖动调整明暗",
            "双指捏合缩放，或点取景框上的倍率按钮（0.5x / 1x / 2x …）",
            "多数手机的「专业模式」藏在这个位置，找不到可在相机设置里搜「专业」");
}
