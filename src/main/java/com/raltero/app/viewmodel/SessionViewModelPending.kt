/*
 * These SessionViewModel members keep a session selection in step with a repository flow, save the
 * last scene, and poll or post speaker-role corrections. They also run customer and product
 * research through a tool client. Each change to the screen goes through _uiState.update with a
 * copy, so a single emission changes related fields together. Work runs in viewModelScope, often
 * on Dispatchers.IO, so it is cancelled when the view model is cleared. The research calls set
 * their loading flag before launching and clear it in both the success branch and the failure
 * branch.
 */
package com.raltero.app.viewmodel

// Members merged into SessionViewModel from another view model's pieces: they read state that
// SessionUiState does not have (a session list, a repository) and nothing calls them. Left out of
// the build (build-excludes.txt).

    /**
     * 收集Repository中的会话列表
     */
    internal fun collectSessionData() {
        // The collect suspends for as long as repository.allSessions emits, and each emission
        // replaces the whole session list.
        viewModelScope.launch {
            repository.allSessions.collect { sessions ->
                // 确定当前应该选择哪个会话：如果当前会话还存在，保持；否则选择第一个
                val currentId = _uiState.value.currentSessionId
                // Example: the current id is "b" and the new list is [a, c], so "b" is gone and
                // "a" is chosen. An empty list gives null.
                val newCurrent = if (currentId != null && sessions.any { it.id == currentId }) {
                    // 当前会话还存在，保持选择
                    currentId
                } else if (sessions.isNotEmpty()) {
                    // 当前会话不存在了，选择第一个
                    sessions.first().id
                } else {
                    // 没有会话了，会话列表为空
                    null
                }
                // isLoading is cleared on the first emission, and the list and selection change in
                // one update so observers never see them out of step.
                _uiState.update { it.copy(
                    sessions = sessions,
                    currentSessionId = newCurrent,
                    isLoading = false
                ) }
            }
        }
    }

    /** Remembers the last scene in the background; blank scenes and "other" are skipped. */
    private fun persistLastScene(scene: String, engineFingerprint: String) {
        // A blank scene or "other" returns before any coroutine is launched, so the last saved
        // scene stays unchanged.
        if (scene.isBlank() || scene == "other") return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val prefs = getApplication<Application>().getSharedPreferences(
                    VoiceprintPrefKeys.PREFS_NAME, Context.MODE_PRIVATE
                )
                // Scene and fingerprint go in one edit, so they are saved as a pair.
                prefs.edit {
                    putString(VoiceprintPrefKeys.KEY_LAST_SCENE, scene)
                    putString(VoiceprintPrefKeys.KEY_LAST_FINGERPRINT, engineFingerprint)
                }
            } catch (e: Exception) {
                // A failed write is only logged, and the previous values stay in preferences.
                Log.w("SessionVM", "persistLastScene failed: ${e.message}")
            }
        }
    }

    fun triggerLiveCorrection() {
        // Cancelling the previous job keeps a single polling loop per view model.
        correctionJob?.cancel()
        correctionJob = viewModelScope.launch {
            try {
                // The loop polls every 600 ms. A failed or empty result simply polls again. The
                // loop ends on a blank session id, on the first non-empty correction list, or on
                // cancellation.
                while (true) {
                    kotlinx.coroutines.delay(600L)
                    val sessionId = _uiState.value.sessionId
                    if (sessionId.isBlank()) return@launch
                    val result = CloudService.getCorrections(sessionId)
                    result.onSuccess { corrections ->
                        if (corrections.isNotEmpty()) {
                            corrections.forEach { correction ->
                                Log.d(TAG, "Live correction: ${correction.entryId} → ${correction.selectedReading} (${correction.selectedWord})")
                            }
                            // correctionsMerged is set only after a non-empty result has been
                            // logged, and then the loop stops.
                            _uiState.update { it.copy(correctionsMerged = true) }
                            return@launch
                        }
                    }.onFailure { }
                }
            } catch (_: Exception) { }
        }
    }

    // The rest of stopRecordingOnly: posts role corrections from a patch file that nothing in the
    // app writes, through a CloudService call that no file declares.
    fun flushFinalPatchCorrections() {
        val sid = _uiState.value.sessionId
        if (sid.isNotBlank()) {
            viewModelScope.launch {
                try {
                    val flushFile = File(getApplication<Application>().cacheDir, "final_patch_$sid.jsonl")
                    // A missing or empty file means nothing is posted and the file is left alone.
                    if (flushFile.exists() && flushFile.length() > 0) {
                        val lines = flushFile.readLines().filter { it.isNotBlank() }
                        val correctionsArray = org.json.JSONArray()
                        for (line in lines) {
                            try {
                                val patch = org.json.JSONObject(line)
                                val obs = patch.optJSONObject("observation") ?: continue
                                // Example:
                                // {"entry_id":"e1","observation":{"seat":1002,"role_text":"buyer","confidence":0.8}}
                                // becomes
                                // {"entry_id":"e1","speaker_id":"1002","role_text":"buyer","confidence":0.8}.
                                // A seat of 3 is skipped.
                                val seat = obs.optInt("seat", 0)
                                if (seat < 1000) continue
                                val roleText = obs.optString("role_text", "")
                                if (roleText.isBlank()) continue
                                val entryId = patch.optString("entry_id", "")
                                correctionsArray.put(org.json.JSONObject().apply {
                                    put("entry_id", entryId)
                                    put("speaker_id", seat.toString())
                                    put("role_text", roleText)
                                    // A missing confidence is sent as 0.0.
                                    put("confidence", obs.optDouble("confidence", 0.0))
                                })
                            } catch (_: Exception) { }
                        }
                        // All valid lines go out in one postCorrections call, and lines that fail
                        // to parse are dropped without a log.
                        if (correctionsArray.length() > 0) {
                            val result = CloudService.postCorrections(sid, correctionsArray)
                            result.onSuccess { resp ->
                                _uiState.update { it.copy(correctionsMerged = true) }
                                Log.i(TAG, "MANUAL STOP correction flush: merged=${resp.merged}")
                            }.onFailure { e ->
                                Log.w(TAG, "MANUAL STOP correction flush failed: ${e.message}")
                            }
                        } else {
                            Log.i(TAG, "MANUAL STOP correction flush: no correction patches found")
                        }
                        // The file is deleted after a post succeeds, after a post fails, and when
                        // no line qualifies. An exception thrown earlier skips the delete.
                        flushFile.delete()
                    }
                } catch (_: Exception) { }
            }
        }
    }


    // The cloud part of annotateRealtimeSpeaker: it runs only with a cloud session id, which
    // nothing sets, and calls CloudService members that no file declares.
    fun annotateRealtimeSpeakerInCloud(speakerId: Int?, name: String, voicePrintId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a cloud session id the coroutine returns before any request is made.
            val sid = cloudSessionId.ifBlank { return@launch }
            val api = CloudService.api ?: return@launch
            try {
                // A null speakerId is sent as -1.
                api.annotateSpeaker(sid, AnnotateSpeakerRequest(
                    speaker_id = speakerId ?: -1,
                    role = name,
                    voice_print_id = voicePrintId
                ))
                // Confirmation runs only with a voiceprint id and only after annotateSpeaker
                // returns, so an exception there skips it.
                if (voicePrintId != null) {
                    api.confirmSpeaker(sid, ConfirmSpeakerRequest(voice_print_id = voicePrintId, role = name))
                }
            } catch (_: Exception) { }
        }
    }

    // Customer and product research through an MCP tool client that no file declares; the
    // view model runs both through AiEngine (researchCustomer/researchProduct extensions).
    fun researchCustomerWithMcp() {
        val state = _uiState.value
        val customerName = state.companyInfo.trim()
        val industry = state.industry.trim()
        // At least one of the trimmed company text or industry text must be non-empty, or the
        // escaped error is shown and nothing is launched.
        if (customerName.isEmpty() && industry.isEmpty()) {
            _uiState.update { it.copy(customerIntelError = "\u8bf7\u81f3\u5c11\u586b\u5199\u4f01\u4e1a\u540d\u79f0\u6216\u884c\u4e1a") }
            return
        }
        // The old result and error are cleared before the request, so the screen shows only the
        // loading state.
        _uiState.update {
            it.copy(
                isLoadingCustomerIntel = true,
                customerIntelError = null,
                customerIntelResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val args = JSONObject().apply {
                    put("customerName", customerName)
                    put("customerIndustry", industry)
                }
                val toolResult = Tools.McpClient.callDifyTool(
                    "dashscope_customer_intelligence",
                    args
                )
                // A null tool result becomes an empty string. A null from checkContentResponse is
                // turned into an exception, which the catch block reports.
                val raw = toolResult?.optString("content") ?: ""
                val checked = Tools.McpClient.checkContentResponse(raw)
                    ?: throw IllegalStateException("\u672a\u83b7\u53d6\u5230\u5206\u6790\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                _uiState.update {
                    it.copy(
                        isLoadingCustomerIntel = false,
                        customerIntelResult = parseCustomerIntelligence(checked)
                    )
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "researchCustomer failed", e)
                // The error text is e.message, or the escaped fallback when the message is null.
                _uiState.update {
                    it.copy(
                        isLoadingCustomerIntel = false,
                        customerIntelError = e.message ?: "\u8c03\u7814\u5931\u8d25"
                    )
                }
            }
        }
    }

    fun researchProductWithMcp() {
        val state = _uiState.value
        val purpose = state.visitPurpose
        // A blank purpose, or one equal to this fixed escaped string, is rejected before any
        // request.
        if (purpose.isBlank() || purpose == "\u672c\u6b21\u62dc\u8bbf____\u516c\u53f8____\u90e8\u95e8____\u8d1f\u8d23\u4eba\uff0c\u524d\u671f\u5927\u6982\u60c5\u51b5\uff1a____\uff0c\u4eca\u5929\u53bb\u62dc\u8bbf\u5e0c\u671b\uff1a____\uff0c\u9700\u8981\u8c03\u7814\u6d89\u53ca\u7684\u4ea7\u54c1\uff1a____\u548c____\uff08\u540d\u79f0\u8981\u51c6\u786e\uff09") {
            _uiState.update { it.copy(productIntelError = "\u8bf7\u5148\u586b\u5199\u62dc\u8bbf\u76ee\u7684") }
            return
        }
        _uiState.update {
            it.copy(
                isLoadingProductIntel = true,
                productIntelError = null,
                productIntelResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The purpose is sent untrimmed, unlike the customer research fields.
                val raw = Tools.McpClient.callDifyTool(
                    "dashscope_product_intelligence",
                    JSONObject().apply {
                        put("visitPurpose", purpose)
                    }
                )?.optString("content") ?: ""
                val checked = Tools.McpClient.checkContentResponse(raw)
                    ?: throw IllegalStateException("\u672a\u83b7\u53d6\u5230\u5206\u6790\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                // Success stores the parsed result and clears the loading flag in one copy.
                _uiState.update {
                    it.copy(
                        isLoadingProductIntel = false,
                        productIntelResult = parseProductIntelligence(checked)
                    )
                }
            } catch (e: Exception) {
                // On failure the flag is cleared and e.message, or the escaped fallback, is stored
                // as productIntelError.
                Log.e("SessionViewModel", "researchProduct failed", e)
                _uiState.update {
                    it.copy(
                        isLoadingProductIntel = false,
                        productIntelError = e.message ?: "\u8c03\u7814\u5931\u8d25"
                    )
                }
            }
        }
    }

