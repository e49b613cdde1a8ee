/*
 * Immutable snapshot of one TTS probe: whether TTS is available, the usable engine package, the
 * list of installed engines and when the probe ran, with value equality over all four fields.
 */
package com.raltero.app.engine;

import java.util.List;
import java.util.Objects;

/**
 * TTS 探测结果。
 *
 * @property available TTS是否可用
 * @property enginePackage 可用引擎包名
 * @property engines 系统所有TTS引擎列表
 * @property probeTime 探测时间戳
 */
public final class TtsProbeResult {
    public final boolean available;
    public final String enginePackage;
    public final List engines;
    public final long probeTime;

    /**
     * The list is assigned, not copied, in this constructor, so later changes to the caller's list
     * show through this object and its hashCode.
     */
    public TtsProbeResult(boolean available, String enginePackage, List engines, long probeTime) {
        this.available = available;
        this.enginePackage = enginePackage;
        this.engines = engines;
        this.probeTime = probeTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TtsProbeResult)) {
            return false;
        }
        TtsProbeResult result = (TtsProbeResult) other;
        if (available != result.available) {
            return false;
        }
        if (!Objects.equals(enginePackage, result.enginePackage)) {
            return false;
        }
        if (!Objects.equals(engines, result.engines)) {
            return false;
        }
        // probeTime is compared exactly, so two probes with identical findings taken at different
        // times are not equal.
        return probeTime == result.probeTime;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(available) * 31;
        result = com.raltero.app.util.HashSteps.objectField(enginePackage, result, 31);
        result = com.raltero.app.util.HashSteps.listField(engines, result, 31);
        return Long.hashCode(probeTime) + result;
    }

    @Override
    public final String toString() {
        return "TtsProbeResult(available=" + available + ", enginePackage=" + enginePackage + ", engines=" + engines
                + ", probeTime=" + probeTime + ")";
    }
}
