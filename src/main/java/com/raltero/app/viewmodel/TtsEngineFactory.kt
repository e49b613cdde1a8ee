/*
 * Creates a TtsEngine for the owner's app and sets its engine preference to android before
 * returning it.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.TtsEngine

/** TTS 引擎懒加载初始化后的后置配置。 */
internal class TtsEngineFactory(
    private val `$owner`: PhotoHelpViewModel
) : () -> TtsEngine {
    override fun invoke(): TtsEngine {
        val engine = TtsEngine(`$owner`.app)
        engine.setEnginePreference("android")
        return engine
    }
}
