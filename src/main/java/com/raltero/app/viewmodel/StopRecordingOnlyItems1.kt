/*
 * Looks up a confirmed role name for a speaker ID, first by the raw ID, then by "speaker_" plus
 * the ID, otherwise null.
 */
package com.raltero.app.viewmodel

/**
 * stopRecordingOnly 中的 items lambda：按说话人 ID 查找已确认的角色名
 */
internal class StopRecordingOnlyItems1(
    private val viewModelRef: SessionViewModel) :
    Function1<String, String?> {
    override fun invoke(spkId: String): String? {
        return viewModelRef._uiState.value.confirmedRoles[spkId]
            ?: viewModelRef._uiState.value.confirmedRoles["speaker_$spkId"]
    }
}
