/*
 * Adds, lists and deletes AI memory records in the app's local database, keyed by the current user
 * id. Each call reaches the DAO through the application context cast to RalteRoApp. Any exception
 * is logged and dropped, so a failure leaves data unchanged or yields an empty list instead of
 * throwing.
 */
package com.raltero.app.engine.innovation

import android.app.Application
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AiMemory
import com.raltero.app.engine.backend.BackendFactory

object AiMemoryManager {

    // Prefers the active backend's user id, then a local placeholder.
    fun currentUserId(): String {
        val factoryBackend = BackendFactory.backend
        val uid = factoryBackend?.apiClient?.userId ?: ""
        // A null backend, a null client or an empty id all map to "local_user", so records written
        // then are keyed under that id.
        return uid.ifEmpty { "local_user" }
    }

    suspend fun addMemory(context: Application, category: String, topic: String, content: String, importance: Int) {
        try {
            val app = context.applicationContext as RalteRoApp
            val now = System.currentTimeMillis()
            val memory = AiMemory(
                userId = currentUserId(),
                category = category,
                topic = topic,
                content = content,
                importance = importance.coerceIn(1, 5),
                createdAt = now,
                updatedAt = now
            )
            app.database.aiMemoryDao().insert(memory)
        } catch (e: Exception) {
            Log.w("AiMemoryManager", "addMemory error: ${e.message}")
        }
    }

    suspend fun searchMemories(query: String, context: Application): List<AiMemory> {
        return try {
            val app = context.applicationContext as RalteRoApp
            val dao = app.database.aiMemoryDao()
            val uid = currentUserId()
            // A blank query, including whitespace only, returns all of the user's memories instead
            // of running a search.
            if (query.isBlank()) dao.getMemoriesForUser(uid) else dao.searchMemories(uid, query)
        } catch (e: Exception) {
            Log.w("AiMemoryManager", "searchMemories error: ${e.message}")
            emptyList()
        }
    }

    suspend fun deleteMemory(id: String, application: Application) {
        try {
            val app = application.applicationContext as RalteRoApp
            // The delete goes by id alone and does not check the current user.
            app.database.aiMemoryDao().delete(id)
        } catch (e: Exception) {
            Log.w("AiMemoryManager", "deleteMemory error: ${e.message}")
        }
    }
}
