/*
 * Immutable state of the learning playback screen: the link being played, playback and recognition
 * flags, recorded seconds, position and duration, and the message list with AI suggestions. It
 * also holds the stage and progress texts, scene detection and role labels, the saved session, the
 * report and quota fields, and an error. Three flags carry @JvmField, so Java reads them as plain
 * fields. The companion's static copy lets Java rebuild a state from a bit mask instead of
 * Kotlin's named-argument copy.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

data class LearningUiState(
    val url: String = "",
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isRecognizing: Boolean = false,
    val recordingSeconds: Int = 0,
    val playbackPosition: Long = 0L,
    val duration: Long = 0L,
    val messages: List<Message> = emptyList(),
    val aiProcessing: Boolean = false,
    val latestSuggestions: List<String> = emptyList(),
    val stage: String = "",
    val progress: String = "",
    val sceneName: String = "",
    val sceneDetected: Boolean = false,
    val proLabel: String = "",
    val cliLabel: String = "",
    val selectedSceneId: String = "",
    val playerCollapsed: Boolean = false,
    @JvmField val phonePaused: Boolean = false,
    val savedSessionId: String? = null,
    val reportGenerating: Boolean = false,
    val aiMinutesRemaining: Int = 0,
    val memberLevel: String = "",
    val cloudSyncEnabled: Boolean = false,
    val aiExhausted: Boolean = false,
    val error: String? = null
) {
    /**
     * For example, mask 66 (2 + 64) takes isPlaying and messages from state and every other masked
     * field from the arguments. So playbackPosition and duration reset to 0, and playerCollapsed
     * and reportGenerating to false. For each clear bit, the matching list or text argument must
     * be non-null, since !! throws NullPointerException on null; savedSessionId and error accept
     * null. Bits 1 and 32768 change nothing.
     */
    companion object {
        /**
         * Each set bit in mask keeps the corresponding value of state; fields without an argument
         * fall back to 0 or false. Bit i stands for the i-th field in declaration order: 1 url,
         * 2 isPlaying, 4 isRecognizing, and so on up to 16777216 for error. url, selectedSceneId
         * and the other text fields without an argument are always kept.
         */
        @JvmStatic
        fun copy(
            state: LearningUiState, isPlaying: Boolean, isRecognizing: Boolean, recordingSeconds: Int,
            messages: List<Message>?, aiProcessing: Boolean, latestSuggestions: List<String>?, stage: String?,
            progress: String?, sceneName: String?, sceneDetected: Boolean, proLabel: String?, cliLabel: String?,
            phonePaused: Boolean, savedSessionId: String?, aiMinutesRemaining: Int, memberLevel: String?,
            cloudSyncEnabled: Boolean, aiExhausted: Boolean, error: String?, mask: Int
        ): LearningUiState = LearningUiState(
            url = state.url,
            isPlaying = if ((mask and 2) != 0) state.isPlaying else isPlaying,
            isRecognizing = if ((mask and 4) != 0) state.isRecognizing else isRecognizing,
            recordingSeconds = if ((mask and 8) != 0) state.recordingSeconds else recordingSeconds,
            playbackPosition = if ((mask and 16) != 0) state.playbackPosition else 0L,
            duration = if ((mask and 32) != 0) state.duration else 0L,
            messages = if ((mask and 64) != 0) state.messages else messages!!,
            aiProcessing = if ((mask and 128) != 0) state.aiProcessing else aiProcessing,
            latestSuggestions = if ((mask and 256) != 0) state.latestSuggestions else latestSuggestions!!,
            stage = if ((mask and 512) != 0) state.stage else stage!!,
            progress = if ((mask and 1024) != 0) state.progress else progress!!,
            sceneName = if ((mask and 2048) != 0) state.sceneName else sceneName!!,
            sceneDetected = if ((mask and 4096) != 0) state.sceneDetected else sceneDetected,
            proLabel = if ((mask and 8192) != 0) state.proLabel else proLabel!!,
            cliLabel = if ((mask and 16384) != 0) state.cliLabel else cliLabel!!,
            selectedSceneId = state.selectedSceneId,
            playerCollapsed = if ((mask and 65536) != 0) state.playerCollapsed else false,
            phonePaused = if ((mask and 131072) != 0) state.phonePaused else phonePaused,
            savedSessionId = if ((mask and 262144) != 0) state.savedSessionId else savedSessionId,
            reportGenerating = if ((mask and 524288) != 0) state.reportGenerating else false,
            aiMinutesRemaining = if ((mask and 1048576) != 0) state.aiMinutesRemaining else aiMinutesRemaining,
            memberLevel = if ((mask and 2097152) != 0) state.memberLevel else memberLevel!!,
            cloudSyncEnabled = if ((mask and 4194304) != 0) state.cloudSyncEnabled else cloudSyncEnabled,
            aiExhausted = if ((mask and 8388608) != 0) state.aiExhausted else aiExhausted,
            error = if ((mask and 16777216) != 0) state.error else error
        )
    }
}
