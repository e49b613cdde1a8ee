/*
 * Applies AI role classification to a batch of transcript messages, persists each changed message
 * and publishes the result to UI state. flush chooses one of two paths. When roles are locked,
 * messages only get the roleCorrected and question flags. Otherwise the classifier's per-segment
 * roles are written into the messages, and any role not yet known gets a label. Both paths edit a
 * copy of the message list and merge it back by id, so messages added meanwhile are kept.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import com.raltero.app.engine.RoleClassifier
import kotlinx.coroutines.flow.update

internal class FlushPendingClassify1(
    private val model: SessionViewModel,     private val segments: List<String>,
    private val msgIds: List<String>,
    private val sceneId: String,
    private val proLabel: String,
    private val cliLabel: String,
    private val recentContext: List<Message>,
) {
    suspend fun flush() {
        try {
            Log.i("SessionVM", "Flushing classifySentences: ${segments.size} segments, roleLocked=${model._uiState.value.roleLocked}")
            if (model._uiState.value.roleLocked) {
                flushLocked()
            } else {
                flushClassified()
            }
        } catch (e: Exception) {
            Log.e("SessionVM", "AI classifySentences failed: ${e.message}")
        } finally {
            // The finally block runs on success, early return and failure alike, so the busy flag
            // is cleared and any queued history is flushed in the next round.
            model.isClassifying = false
            if (model.historyList.isNotEmpty()) model.flushPendingClassify()
        }
    }

    /** 锁定状态：只标记 roleCorrected 和 isQuestion，不修改角色。 */
    private suspend fun flushLocked() {
        val ml = model._uiState.value.messages.toMutableList()
        for (j in msgIds.indices) {
            val idx = ml.indexOfFirst { it.id == msgIds[j] }
            // Messages already marked roleCorrected are skipped, so a message is never flagged or
            // saved twice.
            if (idx >= 0 && !ml[idx].roleCorrected) saveFlag(ml, idx)
        }
        model._uiState.update { it.copy(messages = merged(it.messages, ml)) }
    }

    /** 正常路径：AI 句级分类修正 role 字段 + 判断疑问句 + 确认新角色。 */
    private suspend fun flushClassified() {
        // 收集已有的角色信息传给 AI
        val existingRoles = model.collectExtraRoleLabels()
        val roles = model.audioProcessor.classifySentences(segments, sceneId, proLabel, cliLabel, recentContext, existingRoles)
        // A length mismatch means roles cannot be paired with segments, so the batch is dropped
        // unchanged.
        if (roles.size != segments.size) return

        // 查询前几个声纹档案的样本数
        val vCount = model.voiceprintMatcher.getSpeakerCount()
        if (vCount >= 3) { (0 until minOf(3, model.voiceprintMatcher.getSpeakerCount())).any { model.voiceprintMatcher.getEmbeddingCount(it) < 3 } }
        else if (vCount >= 2) model.voiceprintMatcher.getEmbeddingCount(1)

        val ml = model._uiState.value.messages.toMutableList()

        // 单次遍历 ml.indexOfFirst，同时为疑问句分类补标记
        var fixed = 0
        for (j in msgIds.indices) {
            // Position j pairs msgIds[j] with segments[j] and roles[j]. A message no longer in the
            // list is skipped.
            val i = ml.indexOfFirst { it.id == msgIds[j] }
            if (i < 0) continue
            if (ml[i].roleCorrected) continue
            val air = roles[j]
            val cr = ml[i].role
            // When the AI agrees with the current role, the message only gets its flags.
            if (cr == air) { saveFlag(ml, i); continue }
            // 角色降级保护：role_N 不被 AI 降级为 professional/client
            if (cr.matches(Regex("role_\\d+")) && (air == "professional" || air == "client")) {
                Log.i("SessionVM", "AI sentence role SKIPPED (role downgrade blocked): keeping $cr, AI suggested $air, text=${segments[j].take(30)}")
                saveFlag(ml, i); continue
            }
            val isQ = RoleClassifier.isQuestion(ml[i].content)
            // For example, a "client" message that the AI labels "professional" is rewritten to
            // "professional" and counted in fixed.
            ml[i] = ml[i].copy(role = air, roleCorrected = true, isQuestion = isQ)
            model.database.messageDao().insertMessage(ml[i])
            fixed++
            Log.i("SessionVM", "AI sentence role corrected: $cr -> $air, isQuestion=$isQ, text=${segments[j].take(30)}")
        }

        // When no role changed, the flags set by saveFlag stay only in ml and the database and are
        // not published to UI state.
        if (fixed > 0) {
            // 取最后一条非 interim/suggestion 消息的角色
            val lastUserRole = ml.lastOrNull { it.role != "interim" && it.role != "suggestion" }
            val newRoles = model._uiState.value.confirmedRoles.toMutableMap()
            // Placeholder roles and blank roles are excluded, so they never get a confirmed label.
            val uniqueR = ml.map { it.role }.filter { it != "interim" && it != "suggestion" && it != "speaker" && !it.isBlank() }.distinct()
            var ch = false
            for (r in uniqueR) {
                if (r !in newRoles) {
                    val lb = when (r) { "professional" -> proLabel; "client" -> cliLabel
                        else -> { val n = r.removePrefix("role_").toIntOrNull() ?: 3; model.intToChinese(n) + "参与者" } }
                    newRoles[r] = lb; ch = true
                }
            }
            // The lock flag is read again here. If roles became locked meanwhile, the current
            // selection is kept.
            val uSel = if (!model._uiState.value.roleLocked) (lastUserRole?.role ?: model._uiState.value.selectedRole) else model._uiState.value.selectedRole
            val uLbl = newRoles[uSel] ?: model._uiState.value.selectedRoleLabel
            if (ch) {
                model._uiState.update {
                    // Only keys missing from the live map are added, so labels confirmed
                    // concurrently are not overwritten.
                    it.copy(messages = merged(it.messages, ml), confirmedRoles = it.confirmedRoles.toMutableMap().apply { for ((k, v) in newRoles) if (k !in this) this[k] = v },
                        selectedRole = uSel, selectedRoleLabel = uLbl)
                }
            } else {
                model._uiState.update { it.copy(messages = merged(it.messages, ml)) }
            }
        }
    }

    private fun merged(cur: List<Message>, ml: List<Message>): List<Message> {
        val byId = ml.associateBy { it.id }
        // Only messages in this batch are replaced, and ones missing from ml keep their current
        // value.
        return cur.map { m -> if (m.id in msgIds) byId[m.id] ?: m else m }
    }

    private suspend fun saveFlag(ml: MutableList<Message>, i: Int) {
        val isQ = RoleClassifier.isQuestion(ml[i].content)
        // Sets the flags without touching the role, then saves the message.
        ml[i] = ml[i].copy(roleCorrected = true, isQuestion = isQ)
        model.database.messageDao().insertMessage(ml[i])
    }
}
