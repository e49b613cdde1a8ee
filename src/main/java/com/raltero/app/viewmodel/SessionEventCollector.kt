/*
 * Routes the values of several engine flows into a SessionViewModel, one collector instance per
 * flow, with mode choosing how each value is cast and handled. Speaker results update the
 * confirmedRoles map in uiState, run a one-time realtime voiceprint resolve per speaker, latch
 * roles and persist role state through saveRoleStateToSession. Speaker-change events and over-long
 * interim speech both call forceEndpoint on the active ASR engine. They share lastActivityMillis,
 * so one forced endpoint holds back the other path for the same window. Final and interim STT
 * results, quota state and frame counts are written into view model fields and uiState.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.engine.AsrTextNormalizer
import com.raltero.app.engine.SpeakerChangeEvent
import com.raltero.app.engine.SpeakerProfileManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects the view model's engine flows; [mode] selects which event type is handled.
 */
class SessionEventCollector(
    val viewModel: SessionViewModel,
    val mode: Int  // 0=STT results, 1=usage state, 2=speaker results, 3=speaker change events, else=frame count
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type expected for mode. A flow paired with the wrong mode throws
     * ClassCastException out of emit for modes 1, 2, 3 and the frame-count branch, while mode 0
     * catches its own exceptions.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> handleAsrResult(value)
            1 -> applyAsrMinutes(value)
            2 -> {
                val result = value as com.raltero.app.engine.SpeakerResult
                Log.d(
                    "SessionViewModel",
                    "SpeakerResult: id=${result.speakerId}, role=${result.role}, " +
                    "confidence=${"%.3f".format(result.confidence)}, " +
                    "speakers=${viewModel.speakerRegistry.getSpeakerCount()}"
                )
                // Voiceprint label -> confirmedRoles (independent of tracker)
                if (result.speakerLabel.isNotEmpty()) {
                    // The vp_ prefix keeps per-speaker entries apart from role-name keys such as
                    // professional or client, which share the same confirmedRoles map.
                    val vpKey = "vp_${result.speakerId}"
                    val existing = viewModel.uiState.value.confirmedRoles[vpKey]
                    // The update runs only when the stored label differs, so repeated results for
                    // the same speaker do not emit new uiState values.
                    if (existing == null || existing != result.speakerLabel) {
                        viewModel.uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (vpKey to result.speakerLabel)) }
                        Log.i("SessionViewModel", "Voiceprint label matched: speaker ${result.speakerId} -> ${result.speakerLabel}")
                    }
                }
                // Realtime voiceprint resolve once a speaker has enough samples
                if (viewModel.voiceprintMatcher.getEmbeddingCount(result.speakerId) >= 3
                    && result.speakerId !in viewModel.confirmedSpeakers) {
                    // Entry requires at least 3 embeddings for the speaker and no earlier resolve.
                    // Because the speaker is added to confirmedSpeakers only after the call
                    // returns, a thrown exception leaves it eligible again on its next result.
                    try {
                        val centroid = viewModel.voiceprintMatcher.getSpeakerCentroids()[result.speakerId]
                        if (centroid != null) {
                            // The duration is read under the matcher's lock. A missing entry
                            // becomes 0, which makes the audio window empty.
                            val duration = synchronized(viewModel.voiceprintMatcher.lock) { viewModel.voiceprintMatcher.speakerDurationMs[result.speakerId] } ?: 0L
                            // The resolve window ends at this offset and starts duration earlier.
                            // For example, offset 12000 ms with duration 4500 ms gives 7500 to
                            // 12000 ms.
                            val audioOffset = result.audioOffsetMs
                            val currentSid = viewModel.uiState.value.sessionId
                            val clientName = viewModel.uiState.value.sceneName
                            // The recording path is built from the app files directory and the
                            // current session id.
                            val audioFilePath = "file://${viewModel.getApplication<Application>().filesDir}/recordings/${currentSid}.wav"
                            // The role falls back from the matcher's role to voiceprintRoles. The
                            // label falls back from this speaker's vp_ entry to proLabel.
                            val resolveResult = SpeakerProfileManager.resolveRealtimeSpeaker(
                                context = viewModel.getApplication<Application>(),
                                speakerId = result.speakerId,
                                embedding = centroid,
                                role = viewModel.voiceprintMatcher.getSpeakerRole(result.speakerId) ?: viewModel.voiceprintRoles["vp_${result.speakerId}"],
                                roleLabel = viewModel.uiState.value.confirmedRoles["vp_${result.speakerId}"] ?: viewModel.uiState.value.proLabel,
                                sceneId = viewModel.uiState.value.sceneId,
                                audioPath = audioFilePath,
                                audioStartMs = audioOffset - duration,
                                audioEndMs = audioOffset,
                                sessionId = currentSid,
                                sessionName = clientName
                            )
                            viewModel.confirmedSpeakers.add(result.speakerId)
                            // When a profile matched, the live speaker id is mapped to that
                            // profile's speakerId in sessionEntries.
                            resolveResult.matched?.speakerId?.let { viewModel.sessionEntries[result.speakerId] = it }
                            // utteranceIndex grows by one only when the resolve created a new
                            // pending profile.
                            if (resolveResult.isNewPending) viewModel.utteranceIndex = viewModel.utteranceIndex + 1
                            // A matched user voiceprint is anchored to the selected role
                            if (resolveResult.matched?.category == "user") {
                                // For a user-category match, the role comes from the UI selection.
                                // Unlike the latch below, roleLatch is overwritten here even if
                                // the speaker already had an entry.
                                val userRole = viewModel.uiState.value.selectedRole
                                viewModel.voiceprintMatcher.setSpeakerRole(result.speakerId, userRole)
                                viewModel.anchoredSpeakers += result.speakerId
                                viewModel.roleLatch["vp_${result.speakerId}"] = userRole
                                Log.i("SessionViewModel", "#449 anchor user voiceprint: speaker ${result.speakerId} -> $userRole (category=user, label=${resolveResult.matched?.speakerLabel})")
                            }
                            val vpKey = "vp_${result.speakerId}"
                            // resolvedLabel replaces any label written earlier in this emit for
                            // the same vp_ key.
                            if (viewModel.uiState.value.confirmedRoles[vpKey] != resolveResult.resolvedLabel) {
                                viewModel.uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (vpKey to resolveResult.resolvedLabel)) }
                            }
                            Log.i("SessionViewModel", "Voiceprint realtime resolve: speaker ${result.speakerId} -> ${resolveResult.resolvedLabel} (matched=${resolveResult.matched != null}, pending=${resolveResult.isNewPending}, archiveEmpty=${viewModel.uiState.value.voiceprintArchiveEmpty})")
                        }
                    } catch (e: Exception) {
                        // Failures are only logged. The speaker stays out of confirmedSpeakers, so
                        // the resolve is tried again later.
                        Log.e("SessionViewModel", "Realtime voiceprint resolve failed: ${e.message}")
                    }
                }
                // Voiceprint -> tracker sync
                if (result.role != null && !viewModel.uiState.value.roleLocked) {
                    val syncKey = "vp_${result.speakerId}"
                    // Only the first role seen for a speaker is latched, and later differing roles
                    // are ignored here.
                    if (!viewModel.roleLatch.containsKey(syncKey)) {
                        viewModel.roleLatch[syncKey] = result.role
                        Log.i("SessionViewModel", "Voiceprint anchored: speaker ${result.speakerId} -> ${result.role}")
                        if (!viewModel.uiState.value.confirmedRoles.containsKey(result.role)) {
                            // Known roles take the scene's display labels and any other role
                            // string labels itself. For example, role client maps to cliLabel.
                            val vpLabel = when (result.role) {
                                "professional" -> viewModel.uiState.value.proLabel
                                "client" -> viewModel.uiState.value.cliLabel
                                else -> result.role
                            }
                            viewModel.uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (result.role to vpLabel)) }
                            viewModel.saveRoleStateToSession()
                            Log.i("SessionViewModel", "Voiceprint synced confirmedRoles: ${result.role}=$vpLabel")
                        }
                    }
                }
                // 2+ voiceprints: sync their roles into confirmedRoles
                val allVoiceprintIds = viewModel.voiceprintMatcher.getSpeakerIds()
                // With two or more voiceprints, each role not yet present in confirmedRoles is
                // added.
                if (allVoiceprintIds.size >= 2) {
                    for (vpId in allVoiceprintIds) {
                        val vpRole = viewModel.voiceprintMatcher.getSpeakerRole(vpId)
                        if (vpRole != null && !viewModel.uiState.value.confirmedRoles.containsKey(vpRole)) {
                            val roleLabel = when (vpRole) {
                                "professional" -> viewModel.uiState.value.proLabel
                                "client" -> viewModel.uiState.value.cliLabel
                                else -> vpRole
                            }
                            viewModel.uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (vpRole to roleLabel)) }
                            Log.i("SessionViewModel", "2-person confirmedRoles sync: role=$vpRole, label=$roleLabel (from voiceprint speaker $vpId)")
                        }
                    }
                    // Role state is saved on every result while there are at least two
                    // voiceprints, whether or not anything changed.
                    viewModel.saveRoleStateToSession()
                }
                // 3+ voiceprints: sync their roles, only notify when something changed
                if (allVoiceprintIds.size >= 3) {
                    var anySynced = false
                    for (vpId in allVoiceprintIds) {
                        val vpRole = viewModel.voiceprintMatcher.getSpeakerRole(vpId)
                        if (vpRole != null && !viewModel.uiState.value.confirmedRoles.containsKey(vpRole)) {
                            val roleLabel = when (vpRole) {
                                "professional" -> viewModel.uiState.value.proLabel
                                "client" -> viewModel.uiState.value.cliLabel
                                else -> vpRole
                            }
                            viewModel.uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (vpRole to roleLabel)) }
                            anySynced = true
                            Log.i("SessionViewModel", "3+ person confirmedRoles sync: role=$vpRole, label=$roleLabel (from voiceprint speaker $vpId)")
                        }
                    }
                    // Here the save happens only if this pass added a role.
                    if (anySynced) viewModel.saveRoleStateToSession()
                }
                // Single voiceprint: pre-fill confirmedRoles with both default labels
                if (allVoiceprintIds.size == 1 && viewModel.uiState.value.confirmedRoles.isEmpty()) {
                    val proLabel = viewModel.uiState.value.proLabel
                    val cliLabel = viewModel.uiState.value.cliLabel
                    // Both default roles are written at once, so the map holds exactly
                    // professional and client afterwards.
                    viewModel.uiState.update { it.copy(confirmedRoles = mapOf("professional" to proLabel, "client" to cliLabel)) }
                    viewModel.saveRoleStateToSession()
                    Log.i("SessionViewModel", "Fallback: voiceprint only 1 speaker detected, pre-filled confirmedRoles with professional=$proLabel, client=$cliLabel")
                }
            }
            3 -> {
                val change = value as SpeakerChangeEvent
                // Debounce speaker change ForceEndpoint
                val debounceNow = System.currentTimeMillis()
                // The gap since the last forced endpoint, from either this branch or the
                // max-duration path, is compared with createdAtMs. For example, with createdAtMs
                // 2000 and the last force 1500 ms ago, the event is only logged.
                val debounceGap = debounceNow - viewModel.lastActivityMillis
                if (debounceGap < viewModel.createdAtMs) {
                    Log.i("SessionViewModel", "Voiceprint speaker change DEBOUNCED: ${change.fromSpeakerId} -> ${change.toSpeakerId}, lastForce=${debounceGap}ms ago")
                } else {
                    Log.i("SessionViewModel", "Voiceprint speaker change -> ForceEndpoint: ${change.fromSpeakerId} -> ${change.toSpeakerId} at offset=${change.audioOffsetMs}ms")
                    // The timestamp is stamped before forcing, so the next change event or
                    // max-duration check is measured from this moment.
                    viewModel.lastActivityMillis = debounceNow
                    viewModel.activeAsrEngine.forceEndpoint()
                }
            }
            else -> {
                // Any Number is accepted and truncated to Int.
                val frames = (value as Number).toInt()
                viewModel.recordedFrames = frames
            }
        }
    }

    /**
     * Failed results may set uiState.error. Final results are handed to onSttResult and reset the
     * interim state. Interim results update the display and drive the max-sentence-duration
     * endpoint.
     */
    private fun handleAsrResult(value: Any?) {
        // STT result handling errors are non-fatal
        try {
            if (!(value as com.raltero.app.engine.SttResult).success) {
                Log.w("SessionViewModel", "ASR error: ${(value as com.raltero.app.engine.SttResult).errorMsg}")
                val errMsg = (value as com.raltero.app.engine.SttResult).errorMsg
                // Rate-adjustment notices are not reported as errors
                if (errMsg?.contains("\u901F\u7387\u8C03\u6574") != true) {
                    // The error text is a fixed prefix followed by errMsg, with null shown as
                    // empty.
                    viewModel.uiState.update { it.copy(error = "\u8BED\u97F3\u8BC6\u522B${errMsg.orEmpty()}") }
                    viewModel.viewModelScope.launch {
                        delay(3000)
                    }
                }
            } else {
                // Final result: flush interim state and hand the text to the session
                if ((value as com.raltero.app.engine.SttResult).isFinal) {
                    viewModel.removeInterimMessage()
                    // Blank final text is not forwarded, but the interim cleanup and timer reset
                    // below still run.
                    if (!(value as com.raltero.app.engine.SttResult).text.isNullOrBlank()) viewModel.onSttResult((value as com.raltero.app.engine.SttResult).text, (value as com.raltero.app.engine.SttResult).speakerId, (value as com.raltero.app.engine.SttResult).engineType)
                    // Clear interim display after merge
                    viewModel.interimText = ""
                    // Reset the sentence duration timer after a final result
                    viewModel.lastAudioTs = 0L
                } else {
                    // Interim result: shown for display only
                    viewModel.interimText = if (!(value as com.raltero.app.engine.SttResult).text.isNullOrBlank())
                        // Blank interim text clears the display string instead of being
                        // normalized.
                        AsrTextNormalizer.normalizeWhitespace((value as com.raltero.app.engine.SttResult).text!!) else ""
                    // Update interim display
                    viewModel.updateInterimText(viewModel.interimText)
                    // Force an endpoint once a sentence exceeds the max duration
                    if (viewModel.lastAudioTs == 0L) {
                        viewModel.lastAudioTs = System.currentTimeMillis()
                    } else {
                        // Integer division gives whole seconds. For example, 7900 ms gives 7.
                        val elapsed = (System.currentTimeMillis() - viewModel.lastAudioTs) / 1000
                        if (elapsed >= viewModel.sessionTimeoutMs) {
                            val now = System.currentTimeMillis()
                            val lastForce = now - viewModel.lastActivityMillis
                            // When a force happened within the createdAtMs window, nothing is done
                            // and the timer is not reset, so the next interim result checks again.
                            if (lastForce >= viewModel.createdAtMs) {
                                Log.i("SessionViewModel", "MAX_SENTENCE_DURATION(${viewModel.sessionTimeoutMs}s) reached, forceEndpoint: textLen=${viewModel.interimText.length}, duration=${elapsed}s")
                                viewModel.lastActivityMillis = now
                                viewModel.activeAsrEngine.forceEndpoint()
                                // Reset timer so next speech starts fresh
                                viewModel.lastAudioTs = 0L
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("SessionViewModel", "STT result handling error (non-fatal): ${e.message}", e)
        }
    }

    /**
     * The quota comes from the current subscription when one exists. Level and cloud-sync flags
     * always come from MemberState.
     */
    private fun applyAsrMinutes(value: Any?) {
        val m = value as com.raltero.app.engine.MemberState
        val sub = SubscriptionManager.getCurrentSubscription()
        // A missing asr_minutes key yields 0, while a null subscription or quota map yields null,
        // which falls back to the MemberState minutes.
        val aiMin = sub?.quota?.getOrDefault("asr_minutes", 0)
        // aiExhausted is true only for a subscribed plan without allFeatures whose quota is null
        // or at most 0. For example, aiMin 0 gives true, and no subscription gives false.
        viewModel.uiState.update {
            // Prefer the subscription quota over the local MemberState
            it.copy(
                aiMinutesRemaining = aiMin ?: m.aiMinutesRemaining,
                memberLevel = m.memberLevel,
                cloudSyncEnabled = m.cloudSyncEnabled,
                aiExhausted = sub != null && sub.subscribed && !sub.allFeatures && (aiMin == null || aiMin <= 0)
            )
        }
    }
}
