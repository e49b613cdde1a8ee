/*
 * Builds, once at class initialization, a table from each LightDirection ordinal to a fixed case
 * number: 1 for FRONT, 2 for SIDE, 3 for BACK, 4 for TOP and 5 for UNKNOWN. A switch can then
 * branch on these numbers and not on ordinals, which would change if the enum were reordered.
 */
package com.raltero.app.camera;

/** LightDirection 枚举到 switch 分支序号的映射。 */
public abstract class LightDirectionSwitchMap {
    public static final int[] $SwitchMap$com$raltero$app$camera$SceneLightMeter$LightDirection;

    static {
        int[] mapping = new int[SceneLightMeter.LightDirection.values().length];
        // Each store is guarded on its own. If a constant is missing at run time, its
        // NoSuchFieldError is swallowed and its slot stays 0, which matches no case.
        try {
            mapping[SceneLightMeter.LightDirection.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SceneLightMeter.LightDirection.SIDE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SceneLightMeter.LightDirection.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SceneLightMeter.LightDirection.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SceneLightMeter.LightDirection.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$raltero$app$camera$SceneLightMeter$LightDirection = mapping;
    }
}
