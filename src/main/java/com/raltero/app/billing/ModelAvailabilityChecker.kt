package com.raltero.app.billing

import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.VisionModelConfigManager

object ModelAvailabilityChecker {
    /**
     * Declaration order sets the ordinals, so NOT_CONFIGURED compares below AVAILABLE.
     */
    enum class ModelStatus {
        NOT_CONFIGURED,
        AVAILABLE,
    }

    /** A feature is available when every model type it needs (FeatureModelTypes) is configured. */
    fun checkFeature(featureId: String): ModelStatus {
        val types = FeatureModelTypes.featureModels[featureId] as? Set<*> ?: setOf(FeatureIds.ModelType.TEXT)
        return if (types.all { it !is FeatureIds.ModelType || checkModelType(it) == ModelStatus.AVAILABLE }) ModelStatus.AVAILABLE
        else ModelStatus.NOT_CONFIGURED
    }

    /** Text needs a resolved API key, vision a model name, speech a resolved ASR/TTS engine. */
    fun checkModelType(type: FeatureIds.ModelType): ModelStatus {
        val configured = when (type) {
            FeatureIds.ModelType.TEXT -> AiProviderManager.resolveTextModel().apiKey.isNotBlank()
            FeatureIds.ModelType.VISION -> VisionModelConfigManager.resolveVisionModel().isNotBlank()
            FeatureIds.ModelType.ASR -> AiProviderManager.resolveAsrModel() != null
            FeatureIds.ModelType.TTS -> AiProviderManager.resolveTtsModel() != null
        }
        return if (configured) ModelStatus.AVAILABLE else ModelStatus.NOT_CONFIGURED
    }
}
