// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), a native speech engine whose JNI can't load
// here: the configuration types its callers build. See README, "Stand-ins".
package com.k2fsa.sherpa.onnx

data class FeatureConfig(
    val sampleRate: Int = 16000,
    val featureDim: Int = 80,
)

data class OnlineTransducerModelConfig(
    val encoder: String = "",
    val decoder: String = "",
    val joiner: String = "",
)

data class OnlineZipformer2CtcModelConfig(
    val model: String = "",
)

data class OnlineModelConfig(
    val transducer: OnlineTransducerModelConfig = OnlineTransducerModelConfig(),
    val zipformer2Ctc: OnlineZipformer2CtcModelConfig = OnlineZipformer2CtcModelConfig(),
    val tokens: String,
    val numThreads: Int = 1,
    val debug: Boolean = false,
    val provider: String = "cpu",
    val modelType: String = "",
    val modelingUnit: String = "",
    val bpeVocab: String = "",
)

/**
 * An endpoint fires when at least [minTrailingSilence] seconds of silence end an utterance that is at
 * least [minUtteranceLength] seconds long and, if [mustContainNonSilence], holds speech.
 */
data class EndpointRule(
    val mustContainNonSilence: Boolean,
    val minTrailingSilence: Float,
    val minUtteranceLength: Float,
)

data class EndpointConfig(
    val rule1: EndpointRule = EndpointRule(false, 2.4f, 0f),
    val rule2: EndpointRule = EndpointRule(true, 1.2f, 0f),
    val rule3: EndpointRule = EndpointRule(false, 0f, 20f),
)

data class OnlineRecognizerConfig(
    val featConfig: FeatureConfig = FeatureConfig(),
    val modelConfig: OnlineModelConfig,
    val endpointConfig: EndpointConfig = EndpointConfig(),
    val enableEndpoint: Boolean = true,
    val decodingMethod: String = "greedy_search",
    val maxActivePaths: Int = 4,
    val hotwordsFile: String = "",
    val hotwordsScore: Float = 1.5f,
    val blankPenalty: Float = 0f,
)

data class OfflineParaformerModelConfig(
    val model: String = "",
)

data class OfflineModelConfig(
    val paraformer: OfflineParaformerModelConfig = OfflineParaformerModelConfig(),
    val numThreads: Int = 1,
    val debug: Boolean = false,
    val provider: String = "cpu",
    val tokens: String,
)

data class OfflineRecognizerConfig(
    val featConfig: FeatureConfig = FeatureConfig(),
    val modelConfig: OfflineModelConfig,
)

data class SpeakerEmbeddingExtractorConfig(
    val model: String,
    val numThreads: Int = 1,
    val debug: Boolean = false,
    val provider: String = "cpu",
)
