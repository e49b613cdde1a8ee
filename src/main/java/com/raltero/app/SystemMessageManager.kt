/*
 * Keeps a local store of system messages in step with a backend and raises one notification when
 * new unread messages arrive. fetchAndStore pulls a list of raw maps, turns each into a
 * SystemMessage, carries over read flags already stored locally, writes the batch through the DAO,
 * and compares ids with the previous fetch to decide whether to notify. startPolling repeats that
 * fetch every 30 seconds. markRead and markAllRead update the DAO first, then try to sync the
 * server and only log a server failure. Both lateinit fields must be set before fetching or
 * notifying: init supplies the DAO, and appContext is assigned directly.
 */
package com.raltero.app

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.raltero.app.data.SystemMessage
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

/**
 * SystemMessageManager — 从后端拉取系统消息，存本地，弹通知。
 */
object SystemMessageManager {

    /**
     * IO scope for the fire-and-forget read marks; SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Default scope that startPolling uses when the caller passes none.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Ids from the last successful fetch. While it is empty, the next fetch counts as the first,
     * so an empty fetch resets that state.
     */
    @Volatile
    private var seenIds: Set<String> = emptySet()

    @Volatile
    private var initialized: Boolean = false

    /**
     * Used by postNotification for the system service, the permission check and the launch intent.
     */
    lateinit var appContext: Context

    lateinit var systemMessageDao: SystemMessageDao

    private val dao: SystemMessageDao get() = systemMessageDao

    fun init(systemMessageDao: SystemMessageDao) {
        this.systemMessageDao = systemMessageDao
    }

    /**
     * Returns at once, and the work runs later on scope, so callers cannot await the DAO update or
     * the server sync.
     */
    fun markRead(messageId: String) {
        scope.launch { markReadNow(messageId) }
    }

    fun markAllRead() {
        scope.launch { markAllReadNow() }
    }

    private suspend fun existingMessages(): List<SystemMessage> {
        return dao.getAllMessages().first()
    }

    private suspend fun saveMessages(merged: List<SystemMessage>) {
        dao.insertAll(merged)
    }

    private suspend fun markAllReadNow() {
        withContext(Dispatchers.IO) {
            dao.markAllAsRead()
        }
        // The local flag is already written, so a server error leaves the local and remote read
        // state apart.
        try {
            (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).markAllSystemMessagesRead()
        } catch (e: Exception) {
            Log.w("SystemMessageManager", "markAllSystemMessagesRead server sync failed: ${e.message}")
        }
    }

    private suspend fun markReadNow(id: String) {
        withContext(Dispatchers.IO) {
            dao.markAsRead(id)
        }
        try {
            (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).markSystemMessageRead(id)
        } catch (e: Exception) {
            Log.w("SystemMessageManager", "markSystemMessageRead server sync failed: ${e.message}")
        }
    }

    // Fetches once, then again every 30 seconds while the launched coroutine is active.
    fun startPolling(scope: CoroutineScope = managerScope) {
        // The first fetch runs immediately; cancelling the caller's scope ends the loop at the
        // delay or at the isActive check.
        scope.launch {
            fetchAndStore()
            while (isActive) {
                delay(30000)
                fetchAndStore()
            }
        }
    }

    /**
     * 为新消息发一条通知：多条时标题显示条数，正文取最新一条。
     */
    private fun postNotification(newMessages: List<SystemMessage>) {
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
            if (!nm.areNotificationsEnabled()) return
            // From Android 13, posting also needs the runtime POST_NOTIFICATIONS grant; without it
            // the method returns silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (appContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
            val channelId = "system_messages"
            val channel = NotificationChannel(
                channelId,
                "系统消息",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "管理员发布的系统消息通知"
                setShowBadge(true)
            }
            nm.createNotificationChannel(channel)

            val newest = newMessages.maxByOrNull { it.publishedAt } ?: return
            // Example: three new messages give a title with the count 3 and the body of the one
            // with the latest publishedAt. A single message uses its own title, or the generic one
            // if its title is blank.
            val title = if (newMessages.size > 1) "随身Agent · ${newMessages.size} 条新消息" else newest.title.ifBlank { "随身Agent · 新消息" }
            val text = newest.content.ifBlank { newest.title }

            val intent = Intent(appContext, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("open_system_messages", true)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras each time.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = Notification.Builder(appContext, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(Notification.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)

            // With the fixed id 2001, each post replaces the previous notification instead of
            // stacking.
            nm.notify(2001, builder.build())
        } catch (e: Exception) {
            Log.e("SystemMessageManager", "postNotification failed: ${e.message}")
        }
    }

    /**
     * 拉取系统消息：
     * 1. 调 getSystemMessages()
     * 2. 解析返回数据
     * 3. 写入本地表
     * 4. 与上次拉取对比，有新消息则发通知
     */
    suspend fun fetchAndStore(): Boolean {
        return try {
            val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            val result = backend.getSystemMessages("", 100)
            // A failed result and a null payload both return false without touching the store or
            // seenIds.
            if (result.isFailure) {
                Log.w("SystemMessageManager", "fetchSystemMessages failed: ${result.exceptionOrNull()?.message}")
                return false
            }
            val data = result.getOrNull() ?: return false
            // A missing or non-list "list" entry yields an empty batch, and seenIds then becomes
            // empty.
            val list = (data["list"] as? List<*>).orEmpty()

            val fetched = list.mapNotNull { item ->
                val m = item as? Map<*, *> ?: return@mapNotNull null
                // Entries that are not maps, or that lack a string id, are dropped. Other fields
                // fall back to empty strings, type "announcement", priority 0 and publishedAt 0.
                val id = m["id"] as? String ?: return@mapNotNull null
                val createdAt = (m["createdAt"] as? Number)?.toLong() ?: 0L
                SystemMessage(
                    id = id,
                    title = (m["title"] as? String).orEmpty(),
                    content = (m["body"] as? String).orEmpty(),
                    link = (m["link"] as? String).orEmpty(),
                    type = (m["type"] as? String) ?: "announcement",
                    priority = (m["priority"] as? Number)?.toInt() ?: 0,
                    publishedAt = createdAt
                )
            }

            // 合并本地已读状态：远端永远返回 isRead=false，
            // 必须保留用户在本地的已读标记，否则每次 fetch 都会覆盖。
            val existing = withContext(Dispatchers.IO) { existingMessages() }
                .associateBy { it.id }
            // If the local copy of a fetched message is already read, it keeps isRead and readAt;
            // otherwise the fetched values are written as they are.
            val merged = fetched.map { msg ->
                val local = existing[msg.id]
                if (local != null && local.isRead) {
                    msg.copy(isRead = true, readAt = local.readAt)
                } else msg
            }
            withContext(Dispatchers.IO) { saveMessages(merged) }

            // 首次拉取：只记录 seenIds，不发通知。
            // 后续拉取：对比新增，有新才发通知，无新不发。
            val currentIds = merged.map { it.id }.toSet()
            val isFirst = seenIds.isEmpty()
            // A message counts as new only if it was absent from the previous fetch and is not
            // read locally.
            val newMessages = merged.filter { it.id !in seenIds && !it.isRead }
            seenIds = currentIds

            // Skipping the first fetch keeps app start from notifying about the whole backlog.
            if (!isFirst && newMessages.isNotEmpty()) {
                postNotification(newMessages)
            }
            true
        } catch (e: Exception) {
            Log.e("SystemMessageManager", "fetchAndStore error: ${e.message}", e)
            false
        }
    }
}
