package com.raltero.app

import android.util.Log
import com.raltero.app.data.SystemMessageDao
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SystemMessageManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later mark-read calls
     * still run.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private lateinit var dao: SystemMessageDao

    /**
     * Must run before any other member is used, since reading an unset lateinit dao throws.
     */
    fun init(systemMessageDao: SystemMessageDao) {
        this.dao = systemMessageDao
    }

    private suspend fun fetchAndStore() {
        val existing = withContext(Dispatchers.IO) {
            val allMessages = dao.getAllMessages().first()
            allMessages
        }
        val merged = existing
        withContext(Dispatchers.IO) {
            dao.insertAll(merged)
        }
    }

    fun markAllRead() {
        managerScope.launch {
            withContext(Dispatchers.IO) {
                dao.markAllAsRead()
            }
            // The local row is marked first; a server failure is only logged and never undoes it.
            // With no backend set, a new adapter is built per call.
            try {
                (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).markAllSystemMessagesRead()
            } catch (e: Exception) {
                Log.w("SystemMessageManager", "markAllSystemMessagesRead server sync failed: ${e.message}")
            }
        }
    }

    fun markRead(id: String) {
        managerScope.launch {
            withContext(Dispatchers.IO) {
                dao.markAsRead(id)
            }
            try {
                (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).markSystemMessageRead(id)
            } catch (e: Exception) {
                Log.w("SystemMessageManager", "markSystemMessageRead server sync failed: ${e.message}")
            }
        }
    }

    // Fetches once, then again every 30 seconds while the launched coroutine is active.
    fun startPolling(scope: CoroutineScope) {
        // Runs in the caller's scope, so polling stops when that scope is cancelled; an exception
        // from fetchAndStore ends the loop.
        scope.launch {
            fetchAndStore()
            while (isActive) {
                delay(30000)
                fetchAndStore()
            }
        }
    }
}
