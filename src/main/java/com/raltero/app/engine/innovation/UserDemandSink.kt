/*
 * Records a user's demand text in the background, writing it both as a personal knowledge base
 * entry through SedimentationBus and as a new entry in the JSON portrait correction log stored on
 * the user row. The call returns at once and the work runs on an IO coroutine. Each store has its
 * own try/catch, so a failed knowledge base write still lets the log append run.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 用户需求归沉器。
 *
 * 调用 [sink] 后，需求同时沉淀到：
 *  1. 本地个人知识库（SedimentationBus）
 *  2. 用户画像校准日志（User.portraitCorrectionLog，追加一条）
 */
object UserDemandSink {

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope, so later sink
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val gson = com.google.gson.Gson()

    /**
     * 在后台沉淀一条用户需求反馈。
     * @param text 需求/偏好文本
     * @param scene 来自哪个场景
     */
    fun sink(text: String, scene: String) {
        scope.launch {
            try {
                // The backend API client's id is used first; CloudService.userId is used only when
                // that chain gives null, not when it gives a blank string.
                val userId = BackendFactory.backend?.apiClient?.userId
                    ?: CloudService.userId
                // With no user id there is no user to key on, so neither store is written.
                if (userId.isBlank()) return@launch
                val ts = System.currentTimeMillis()

                // 1) 本地个人知识库
                try {
                    // The title is the first 24 characters of the text. A blank scene is shown as
                    // "通用" in the content, but the tags keep the raw scene.
                    SedimentationBus.sediment(
                        type = SedimentationBus.SedimentType.USER_DEMAND,
                        title = text.take(24),
                        content = "【AI需求】\n场景：${scene.ifBlank { "通用" }}\n需求：$text",
                        tags = SedimentTags(
                            scene = scene,
                            knowledgePoint = "偏好",
                            extra = mapOf("偏好" to "AI需求")
                        )
                    )
                } catch (e: Exception) {
                    Log.w("UserDemandSink", "sediment to personal kb failed: ${e.message}")
                }

                // 2) 用户画像校准日志（追加，最多保留最近 200 条）
                try {
                    val db = RalteRoApp.instance.database
                    // If there is no user row, the coroutine ends here and nothing is appended.
                    val user = db.userDao().getUser(userId) ?: return@launch
                    val logList: MutableList<Map<String, Any>> = if (user.portraitCorrectionLog.isBlank()) {
                        mutableListOf()
                    } else {
                        try {
                            // If the stored log is malformed JSON or decodes to null, an empty
                            // list is used, so the older entries are overwritten on this write.
                            gson.fromJson(user.portraitCorrectionLog, object : TypeToken<MutableList<Map<String, Any>>>() {}.type)
                                ?: mutableListOf()
                        } catch (_: Exception) { mutableListOf() }
                    }
                    logList.add(mapOf("time" to ts, "kind" to "preference", "scene" to scene, "feedback" to text))
                    // This keeps the newest 200 entries. For example, 201 entries become
                    // subList(1, 201), which drops the oldest.
                    val trimmed = if (logList.size > 200) logList.subList(logList.size - 200, logList.size) else logList
                    // The same ts is used for the entry's time and for updatedAt.
                    db.userDao().updateUser(
                        user.copy(portraitCorrectionLog = gson.toJson(trimmed), updatedAt = ts)
                    )
                    Log.i("UserDemandSink", "demand sunk: scene=$scene, len=${text.length}")
                } catch (e: Exception) {
                    Log.w("UserDemandSink", "append to portrait log failed: ${e.message}")
                }
            } catch (e: Exception) {
                Log.w("UserDemandSink", "sink failed: ${e.message}")
            }
        }
    }
}
