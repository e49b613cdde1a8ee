/*
 * Resolves the user id, then runs two DAO queries in sequence, writing each result to its own
 * flow, so one failing leaves the other's value current.
 */
package com.raltero.app.viewmodel

import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory

/**
 * 刷新首页概览数字：
 *  - sessionTotalFlow：当前用户的 todo 数
 *  - weekSessionsFlow：当前用户的知识条目数
 *
 * 用户 id 为空时直接 return。两项各自捕获异常，互不影响。
 */
internal suspend fun refreshHomeStats(model: HomeViewModel) {
    // The fallback applies only when backend, apiClient or userId is null; a non-null blank id
    // does not fall through.
    val perUserUid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    if (perUserUid.isBlank()) return
    try {
        val todoCount = model.database.todoDao().getTodosCountForUser(perUserUid)
        model.sessionTotalFlow.value = todoCount
    } catch (e: Exception) {
        android.util.Log.d("HomeVM", "todo count failed: ${e.message}")
    }
    try {
        // Gets the count by loading the user's full item list and taking its size.
        val knowledgeCount = model.database.personalKnowledgeDao().getItemsListForUser(perUserUid).size
        model.weekSessionsFlow.value = knowledgeCount
    } catch (e: Exception) {
        android.util.Log.d("HomeVM", "knowledge count failed: ${e.message}")
    }
}
