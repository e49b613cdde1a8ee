/*
 * Holds the tunable ASR engine settings as one immutable record with a separate parameter set for
 * each of the local, xingchen and importAudio scenarios, plus two flags for forcing an engine.
 * Values change only by building a new copy. Note that AsrEngineConfig() with no arguments fills
 * all three slots with the same constructor defaults, while defaultConfig() fills each slot with
 * its own factory preset. Each instance stamps updatedAt with the time it is constructed.
 */
package com.raltero.app.data

/**
 * Tunable ASR engine parameters, with separate parameter sets for the
 * local, xingchen and importAudio scenarios.
 */

data class AsrEngineConfig(
    val _id: String = "default",
    val updatedAt: Long = System.currentTimeMillis(),
    val updatedBy: String = "",
    val local: EngineParams = EngineParams(),
    val xingchen: EngineParams = EngineParams(),
    val importAudio: EngineParams = EngineParams(),
    val forceLocalEngine: Boolean = false,
    val forceXingchenEngine: Boolean = false,
) {

    /**
     * One scenario's parameter set. Its constructor defaults are identical, field by field, to
     * defaultLocal(), so any field left out when building xingchen or importAudio params falls
     * back to the local value, not to that scenario's preset.
     */
    data class EngineParams(
        val speakerModel: String = "campplus",
        val ahcClusterThreshold: Float = 0.55f,
        val ahcMinClusterSize: Int = 2,
        val voiceprintSimilarityThreshold: Float = 0.42f,
        val voiceprintMaxSpeakerDiffScore: Float = 0.36f,
        val voiceprintCandidateConfirmThreshold: Float = 0.32f,
        val voiceprintMinEmbeddingsBeforeNewSpeaker: Int = 2,
        val voiceprintLookbackMs: Long = 5000L,
        val voiceprintWeakThreshold: Int = 3,
        val voiceprintAiOverrideWhenWeak: Boolean = true,
        val roleClassifyBatchThreshold: Int = 3,
        val roleClassifyDelayMs: Long = 3000L,
        val roleMaxConsecutiveSameRole: Int = 2,
        val roleStanceEvidenceMinLen: Int = 20,
        val roleStanceEvidenceMaxLen: Int = 50,
        val punctuationAggressive: Boolean = true,
        val punctuationVocative: Boolean = true,
        val punctuationInternalPause: Boolean = true,
        val punctuationForceSplit: Boolean = true,
        val correctionAggressive: Boolean = true,
        val correctionDialect: Boolean = true,
        val itnAggressive: Boolean = true,
        val voiceprintIsolatedMaxEmb: Int = 2,
        val voiceprintMergeSimThreshold: Float = 0.45f,
    )

    /**
     * Factory presets, rebuilt as new instances on every call rather than shared.
     */
    companion object {
        /**
         * Builds the baseline config with a different preset in each scenario slot and both force
         * flags off; _id stays "default" and updatedAt takes the current time.
         */
        fun defaultConfig() = AsrEngineConfig(
            local = defaultLocal(),
            xingchen = defaultXingchen(),
            importAudio = defaultImportAudio(),
            forceLocalEngine = false,
            forceXingchenEngine = false,
        )

        /**
         * Spells out every field even though each value equals the EngineParams default, so the
         * local preset stays the same if those defaults are ever changed.
         */
        fun defaultLocal() = EngineParams(
            speakerModel = "campplus",
            ahcClusterThreshold = 0.55f,
            ahcMinClusterSize = 2,
            voiceprintSimilarityThreshold = 0.42f,
            voiceprintMaxSpeakerDiffScore = 0.36f,
            voiceprintCandidateConfirmThreshold = 0.32f,
            voiceprintMinEmbeddingsBeforeNewSpeaker = 2,
            voiceprintLookbackMs = 5000L,
            voiceprintWeakThreshold = 3,
            voiceprintAiOverrideWhenWeak = true,
            roleClassifyBatchThreshold = 3,
            roleClassifyDelayMs = 3000L,
            roleMaxConsecutiveSameRole = 2,
            roleStanceEvidenceMinLen = 20,
            roleStanceEvidenceMaxLen = 50,
            punctuationAggressive = true,
            punctuationVocative = true,
            punctuationInternalPause = true,
            punctuationForceSplit = true,
            correctionAggressive = true,
            correctionDialect = true,
            itnAggressive = true,
            voiceprintIsolatedMaxEmb = 2,
            voiceprintMergeSimThreshold = 0.45f,
        )

        /**
         * Differs from local in only a few fields: voiceprintLookbackMs is 8000 instead of 5000,
         * the aggressive, vocative and internal-pause punctuation flags are off, and the
         * correction and ITN flags are off. punctuationForceSplit stays on.
         */
        fun defaultXingchen() = EngineParams(
            speakerModel = "campplus",
            ahcClusterThreshold = 0.55f,
            ahcMinClusterSize = 2,
            voiceprintSimilarityThreshold = 0.42f,
            voiceprintMaxSpeakerDiffScore = 0.36f,
            voiceprintCandidateConfirmThreshold = 0.32f,
            voiceprintMinEmbeddingsBeforeNewSpeaker = 2,
            voiceprintLookbackMs = 8000L,
            voiceprintWeakThreshold = 3,
            voiceprintAiOverrideWhenWeak = true,
            roleClassifyBatchThreshold = 3,
            roleClassifyDelayMs = 3000L,
            roleMaxConsecutiveSameRole = 2,
            roleStanceEvidenceMinLen = 20,
            roleStanceEvidenceMaxLen = 50,
            punctuationAggressive = false,
            punctuationVocative = false,
            punctuationInternalPause = false,
            punctuationForceSplit = true,
            correctionAggressive = false,
            correctionDialect = false,
            itnAggressive = false,
            voiceprintIsolatedMaxEmb = 2,
            voiceprintMergeSimThreshold = 0.45f,
        )

        /**
         * Differs from local in most of its numeric fields. voiceprintLookbackMs and
         * roleClassifyDelayMs are 0, and roleClassifyBatchThreshold rises from 3 to 40. Several
         * counts go up: voiceprintMinEmbeddingsBeforeNewSpeaker and voiceprintIsolatedMaxEmb go
         * from 2 to 3, and roleMaxConsecutiveSameRole goes from 2 to 4. The voiceprint similarity,
         * max-diff and confirm thresholds are higher, while the AHC and merge thresholds drop to
         * 0.5 and 0.4.
         */
        fun defaultImportAudio() = EngineParams(
            speakerModel = "campplus",
            ahcClusterThreshold = 0.5f,
            ahcMinClusterSize = 2,
            voiceprintSimilarityThreshold = 0.45f,
            voiceprintMaxSpeakerDiffScore = 0.5f,
            voiceprintCandidateConfirmThreshold = 0.45f,
            voiceprintMinEmbeddingsBeforeNewSpeaker = 3,
            voiceprintLookbackMs = 0L,
            voiceprintWeakThreshold = 2,
            voiceprintAiOverrideWhenWeak = true,
            roleClassifyBatchThreshold = 40,
            roleClassifyDelayMs = 0L,
            roleMaxConsecutiveSameRole = 4,
            roleStanceEvidenceMinLen = 20,
            roleStanceEvidenceMaxLen = 50,
            punctuationAggressive = true,
            punctuationVocative = true,
            punctuationInternalPause = true,
            punctuationForceSplit = true,
            correctionAggressive = true,
            correctionDialect = true,
            itnAggressive = true,
            voiceprintIsolatedMaxEmb = 3,
            voiceprintMergeSimThreshold = 0.4f,
        )
    }
}
