/*
 * Seven shooting subjects, each carrying a Chinese display label, a targetMin and targetMax pair
 * and a short Chinese shooting tip, all read back through plain getters.
 */
package com.raltero.app.camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 拍摄题材 */
public enum ExposureAdvisor$ShootSubject {
    PORTRAIT("人物", 50f, 70f, "半身人像用 2x~3x 长焦，五官最舒服"),
    GROUP("合影", 24f, 28f, "别用超广角，边缘会拉伸变形"),
    LANDSCAPE("风景", 13f, 18f, "贴近前景制造纵深"),
    ARCHITECTURE("建筑", 13f, 24f, "仰拍会畸变，尽量平视或后期校正"),
    FOOD("美食", 24f, 50f, "45° 侧拍或正俯拍，避开顶光硬阴影"),
    MACRO("花草微距", 50f, 120f, "注意最近对焦距离，太近会脱焦"),
    NIGHT("夜景", 24f, 28f, "优先主摄大光圈，稳住或靠支撑");

    /**
     * Built once from values() at class load, so getEntries hands out one shared list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String cn;
    /**
     * In every constant targetMin is no greater than targetMax, though the constructor does not
     * check this.
     */
    private final float targetMin, targetMax;
    private final String tip;

    ExposureAdvisor$ShootSubject(String cn, float tMin, float tMax, String tip) {
        this.cn = cn; this.targetMin = tMin; this.targetMax = tMax; this.tip = tip;
    }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public final String getCn() { return cn; }
    public final float getTargetMin() { return targetMin; }
    public final float getTargetMax() { return targetMax; }
    public final String getTip() { return tip; }
}
