package com.raltero.app.engine.asr;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.camera.camera2.internal.n_2;

import com.raltero.app.engine.AiProviderManager;
import com.raltero.app.engine.ModelResolutionService;
import com.raltero.app.engine.ResolvedModel;
import com.raltero.app.engine.XingchenSttEngine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * ASR 引擎创建工厂
 *
 * - 检查 AiProviderManager 返回的当前 ASR 引擎是否为 xingchen，成立则创建直连引擎
 * - 引擎不可用时返回的 EngineResult 中引擎实例为 null
 */
public final class AsrEngineFactory {
    /**
     * Both fields are shared by all calls. The config is filled on first use and the engine on the
     * first successful creation.
     */
    public static volatile AsrConfig asrConfig;
    public static volatile XingchenSttEngine cachedEngine;

    /**
     * 取得流式 ASR 引擎。
     * @return EngineResult 包含引擎实例和失败原因
     */
    public static EngineResult resolveEngine(Application application) {
        AiProviderManager aiProviderManager = AiProviderManager.INSTANCE;
        ResolvedModel resolvedModel = aiProviderManager.resolveAsrModel();
        // Only the model name "xingchen" builds an engine. Any other resolved name returns
        // NOT_CONFIGURED at once, and a null resolution falls through to the same reason.
        if (resolvedModel != null && b7.a.g(resolvedModel.model, "xingchen")) {
            // 有已缓存的引擎则复用
            if (cachedEngine != null && asrConfig != null) {
                AsrConfig config = asrConfig;
                b7.a.l(config);
                if (config.isXingchenAsrReady() && (cachedEngine instanceof XingchenSttEngine)) {
                    return new EngineResult(cachedEngine);
                }
            }

            // 懒加载配置
            AsrConfig config = asrConfig;
            // The config is obtained once and kept in asrConfig, so later calls skip this step.
            if (config == null) {
                config = androidx.glance.text.d_2.c();
            }
            asrConfig = config;

            if (config.isXingchenAsrReady()) {
                try {
                    XingchenSttEngine engine = new XingchenSttEngine(config.xingchenAsrAppId, config.xingchenAsrAppKey);
                    ModelResolutionService.Layer layer = resolvedModel.layer;
                    String sourceLabel = resolvedModel.sourceLabel;
                    Log.i("AsrEngineFactory", "ASR引擎选择：" + "xingchen" + " (layer=" + layer + ", source=" + sourceLabel + ")");
                    // The engine is cached only after construction succeeds. A thrown exception is
                    // logged and the method falls through to NOT_CONFIGURED.
                    cachedEngine = engine;
                    return new EngineResult(engine);
                } catch (Exception exception) {
                    n_2.A("星辰ASR引擎创建失败: ", exception.getMessage(), "AsrEngineFactory");
                }
            }
        } else if (resolvedModel != null) {
            Log.w("AsrEngineFactory", ai.onnxruntime.a.l("ASR引擎 '", resolvedModel.model, "' 尚未实现 (source=", resolvedModel.sourceLabel, ")"));
            return new EngineResult(null, AsrEngineFactory$EngineResultReason.NOT_CONFIGURED);
        }

        Log.w("AsrEngineFactory", "星辰ASR未配置或创建失败");
        return new EngineResult(null, AsrEngineFactory$EngineResultReason.NOT_CONFIGURED);
    }

    public static Object loadAsrConfigAsync(Context context, Continuation continuation) {
        // Config loading runs on the IO dispatcher, away from the caller's thread.
        return BuildersKt.withContext(Dispatchers.getIO(), new AsrEngineFactory$loadAsrConfigAsync$2(context, null), continuation);
    }
}
