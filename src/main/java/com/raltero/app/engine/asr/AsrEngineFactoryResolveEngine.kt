package com.raltero.app.engine.asr

import android.app.Application
import android.util.Log
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.XingchenSttEngine

// The engine part of AsrEngineFactory (the Java form's resolveEngine and cachedEngine), kept apart:
// it needs engine.XingchenSttEngine, which does not compile yet (left out, README "Left out").

/** The engine created last, shared by all calls. */
@Volatile
var cachedEngine: XingchenSttEngine? = null

/**
 * 取得流式 ASR 引擎。
 * @return EngineResult 包含引擎实例和失败原因
 */
fun AsrEngineFactory.resolveEngine(application: Application): EngineResult {
    val resolvedModel = AiProviderManager.resolveAsrModel()
    // Only the model name "xingchen" builds an engine. Any other resolved name returns
    // NOT_CONFIGURED at once, and a null resolution falls through to the same reason.
    if (resolvedModel != null && resolvedModel.model == "xingchen") {
        // 有已缓存的引擎则复用
        val cached = cachedEngine
        if (cached != null && asrConfig != null) {
            if (asrConfig!!.isXingchenAsrReady()) {
                return EngineResult(cached)
            }
        }

        // 懒加载配置
        // The config is obtained once and kept in asrConfig, so later calls skip this step.
        val config = asrConfig ?: AsrConfig.fromMap(mapOf("xingchen_api" to com.raltero.app.admin.AdminConfigManager.getRawCategory("xingchen_api")))
        asrConfig = config

        if (config.isXingchenAsrReady()) {
            try {
                val engine = XingchenSttEngine(config.xingchenAsrAppId, config.xingchenAsrAppKey)
                Log.i("AsrEngineFactory", "ASR引擎选择：" + "xingchen" + " (layer=" + resolvedModel.layer + ", source=" + resolvedModel.sourceLabel + ")")
                // The engine is cached only after construction succeeds. A thrown exception is
                // logged and the method falls through to NOT_CONFIGURED.
                cachedEngine = engine
                return EngineResult(engine)
            } catch (exception: Exception) {
                Log.w("AsrEngineFactory", "星辰ASR引擎创建失败: " + exception.message)
            }
        }
    } else if (resolvedModel != null) {
        Log.w("AsrEngineFactory", "ASR引擎 '" + resolvedModel.model + "' 尚未实现 (source=" + resolvedModel.sourceLabel + ")")
        return EngineResult(null, AsrEngineFactory.EngineResultReason.NOT_CONFIGURED)
    }

    Log.w("AsrEngineFactory", "星辰ASR未配置或创建失败")
    return EngineResult(null, AsrEngineFactory.EngineResultReason.NOT_CONFIGURED)
}
