/*
 * Overlays the real names of recognized voiceprints onto the confirmed role map. Each distinct
 * non-blank speakerId is looked up through recognizedVoiceprintBySpeaker; when it has no entry
 * there, the speakerId itself is used as the voiceprint id. A resolved name is written under the
 * raw id and under its vp_ and speaker_ forms.
 */
package com.raltero.app.engine.voiceprint

import com.raltero.app.data.Message
import com.raltero.app.data.VoiceprintDao

suspend fun enrichConfirmedRolesWithVoiceprint(
    messages: List<Message>,
    confirmedRoles: Map<String, String>,
    voiceprintDao: VoiceprintDao,
    recognizedVoiceprintBySpeaker: Map<String, String>
): Map<String, String> {
    val speakerIds = messages.map { it.speakerId }.filter { it.isNotBlank() }.distinct()
    // When nothing resolves, the original map is returned unchanged.
    if (speakerIds.isEmpty()) return confirmedRoles
    val resolvedSpeakerRoles = speakerIds.mapNotNull { speakerId ->
        val recognizedId = recognizedVoiceprintBySpeaker[speakerId] ?: speakerId
        val voiceprint = voiceprintDao.getVoiceprint(recognizedId) ?: return@mapNotNull null
        val realName = voiceprint.speakerName
        if (realName.isBlank()) null else speakerId to realName
    }.toMap()
    if (resolvedSpeakerRoles.isEmpty()) return confirmedRoles

    val resolved = confirmedRoles.toMutableMap()
    val resolvedRoleRoles = mutableMapOf<String, String>()
    messages.forEach { msg ->
        val realName = resolvedSpeakerRoles[msg.speakerId] ?: return@forEach
        resolved[msg.speakerId] = realName
        resolved["vp_${msg.speakerId}"] = realName
        resolved["speaker_${msg.speakerId}"] = realName
        if (msg.role.isNotBlank()) {
            val existingRoleAssignment = resolvedRoleRoles[msg.role]
            // A role keeps the first name it received in message order. For example, a role met
            // first with name X and later with Y stays X.
            if (existingRoleAssignment == null || existingRoleAssignment == realName) {
                resolvedRoleRoles[msg.role] = realName
            }
        }
    }
    // Role entries are written last, so they override any confirmed entry with the same key.
    resolvedRoleRoles.forEach { (role, name) -> resolved[role] = name }
    return resolved
}
