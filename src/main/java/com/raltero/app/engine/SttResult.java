package com.raltero.app.engine;

/**
 * STT 识别结果统一格式
 */
public final class SttResult {

    /** 识别文本 */
    public final String text;

    /** 是否为最终结果（false=中间结果/片段） */
    public final boolean isFinal;

    /** 句子ID */
    public final int sentenceId;

    /** 说话人ID */
    public final String speakerId;

    /** 说话人标签 */
    public final String speakerLabel;

    /** 识别是否成功 */
    public final boolean success;

    /** 错误信息 */
    public final String errorMsg;

    /** 使用的引擎类型 */
    public final SttEngineAdapter.EngineType engineType;

    /**
     * defaults 的各位表示对应参数取默认值
     */
    public SttResult(String text, boolean isFinal, int sentenceId, String errorMsg, SttEngineAdapter.EngineType engineType, int defaults) {
        // success starts false and becomes true only when bit 0x20 is set. A caller reporting
        // success must set that bit.
        boolean success = false;
        // Bit layout: 4 resets sentenceId to 0, 8 sets speakerId to "", 0x10 sets speakerLabel to
        // "", 0x40 sets errorMsg to "", and 0x80 replaces engineType with a fixed default.
        // Example: defaults = 0x24 gives sentenceId 0 and success true.
        if ((defaults & 4) != 0) {
            sentenceId = 0;
        }
        // speakerId and speakerLabel have no parameters. Their only non-null values come from bits
        // 8 and 0x10.
        String speakerLabel = null;
        String speakerId;
        if ((defaults & 8) != 0) {
            speakerId = "";
        } else {
            speakerId = null;
        }
        if ((defaults & 0x10) != 0) {
            speakerLabel = "";
        }
        if ((defaults & 0x20) != 0) {
            success = true;
        }
        if ((defaults & 0x40) != 0) {
            errorMsg = "";
        }
        if ((defaults & 0x80) != 0) {
            engineType = SttEngineAdapter.EngineType.CLOUD_TENCENT;
        }
        b7.a.o(text, "text");
        b7.a.o(speakerId, "speakerId");
        b7.a.o(speakerLabel, "speakerLabel");
        b7.a.o(errorMsg, "errorMsg");
        b7.a.o(engineType, "engineType");
        this.text = text;
        this.isFinal = isFinal;
        this.sentenceId = sentenceId;
        this.speakerId = speakerId;
        this.speakerLabel = speakerLabel;
        this.success = success;
        this.errorMsg = errorMsg;
        this.engineType = engineType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SttResult)) {
            return false;
        }
        SttResult other = (SttResult) obj;
        if (!b7.a.g(this.text, other.text)) {
            return false;
        }
        if (this.isFinal != other.isFinal) {
            return false;
        }
        if (this.sentenceId != other.sentenceId) {
            return false;
        }
        if (!b7.a.g(this.speakerId, other.speakerId)) {
            return false;
        }
        if (!b7.a.g(this.speakerLabel, other.speakerLabel)) {
            return false;
        }
        if (this.success != other.success) {
            return false;
        }
        if (!b7.a.g(this.errorMsg, other.errorMsg)) {
            return false;
        }
        if (this.engineType != other.engineType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.engineType.hashCode() + androidx.camera.camera2.internal.n_2.f(this.errorMsg, androidx.camera.camera2.internal.n_2.g(this.success, androidx.camera.camera2.internal.n_2.f(this.speakerLabel, androidx.camera.camera2.internal.n_2.f(this.speakerId, androidx.camera.camera2.internal.n_2.c(this.sentenceId, androidx.camera.camera2.internal.n_2.g(this.isFinal, this.text.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "SttResult(text=" + this.text + ", isFinal=" + this.isFinal + ", sentenceId=" + this.sentenceId + ", speakerId=" + this.speakerId + ", speakerLabel=" + this.speakerLabel + ", success=" + this.success + ", errorMsg=" + this.errorMsg + ", engineType=" + this.engineType + ")";
    }
}
