/*
 * Pairs a possibly null SpeechStreamSession with a non-null AsrEngineFactory.EngineResultReason;
 * the one-argument constructor fills in SUCCESS for the reason. equals and hashCode cover both
 * fields, and a null engine counts as hash 0.
 */
package com.raltero.app.engine.asr;

import com.raltero.app.engine.SpeechStreamSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * 引擎创建结果，包含引擎实例（null表示不可用）和失败原因
 */
public final class EngineResult {
    public final SpeechStreamSession engine;

    public final AsrEngineFactory.EngineResultReason reason;

    public EngineResult(SpeechStreamSession engine, AsrEngineFactory.EngineResultReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.engine = engine;
        this.reason = reason;
    }

    public EngineResult(SpeechStreamSession engine) {
        // Gives SUCCESS whatever engine is passed, null included.
        this(engine, AsrEngineFactory.EngineResultReason.SUCCESS);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngineResult)) {
            return false;
        }
        EngineResult other = (EngineResult) obj;
        if (!Intrinsics.areEqual(this.engine, other.engine)) {
            return false;
        }
        // reason is compared by reference with !=, not through equals.
        if (this.reason != other.reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null engine contributes 0, so in that case the hash is just reason's hash.
        int i = 0;
        SpeechStreamSession speechStreamSession = this.engine;
        if (speechStreamSession != null) {
            i = speechStreamSession.hashCode();
        }
        return this.reason.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return "EngineResult(engine=" + this.engine + ", reason=" + this.reason + ")";
    }
}
