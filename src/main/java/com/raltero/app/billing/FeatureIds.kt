/*
 * Lists the model kinds a feature can depend on, each with a display label.
 */
package com.raltero.app.billing

object FeatureIds {
    enum class ModelType(val label: String) {
        ASR("语音识别(ASR)"),
        TTS("语音合成(TTS)"),
        VISION("图像理解(Vision)"),
        TEXT("文本AI(Text)"),
    }
}
