package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 调用方以 KnowledgeIngestion 之名使用本服务。 */
typealias KnowledgeIngestion = KnowledgeIngestionService

/**
 * Push pipeline A: Knowledge Ingestion into Personal Knowledge Base.
 *
 * Flow: user text → persist to PersonalKnowledgeDao → optionally upload to server KB
 */
object KnowledgeIngestionService {

    /**
     * One Gson instance is reused for backup parsing and meta writing.
     */
    private val gson = Gson()

    /**
     * Created once and shared by every upload that has no backend upload client.
     */
    private val defaultHttpClient = OkHttpClient()

    /** 上传用 OkHttp 客户端：优先使用当前后端的 uploadClient，否则回退到共享默认客户端。 */
    val httpClient: OkHttpClient
        get() = (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).apiClient?.uploadClient ?: defaultHttpClient

    /**
     * Normalize a user-supplied URL for OkHttp.
     * Accepts: absolute "http(s)://...", protocol-relative "//host/path", or
     * a plain path like "/api/...". Plain paths are resolved against the current backend's base URL.
     */
    fun normalizeUrl(raw: String): String {
        val trimmed = raw.trim()
        // Blank input yields "" rather than the bare base URL.
        if (trimmed.isEmpty()) return ""
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
        // Without a current backend, the default backend's base URL is used. Trailing slashes are
        // trimmed, so "/api/x" and "api/x" both become "<base>/api/x".
        val base = (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).baseUrl.trimEnd('/')
        return when {
            // A protocol-relative URL is always given https, never the base URL's scheme.
            trimmed.startsWith("//") -> "https:$trimmed"
            trimmed.startsWith("/")  -> "$base$trimmed"
            else                     -> "$base/$trimmed"
        }
    }

    /**
     * Ingest a knowledge piece into the user's Personal KB, and optionally also
     * push to the Org KB (depending on [scope]).
     *
     * @param content   The knowledge text
     * @param title     Optional title; auto-derived if blank
     * @param kind      Knowledge item kind
     * @param scope     Target knowledge base(s)
     * @param sourceSessionId  Source session id (if extracted from a conversation)
     * @param tagsJson         Tags stored with the item
     * @param speakerName      Speaker name (if from transcription)
     * @param metaJson         Extra metadata stored with the item
     * @param orgPush          Org-push flag stored with the item
     */
    suspend fun ingestTextItem(
        content: String,
        title: String = "",
        kind: KnowledgeItemKind = KnowledgeItemKind.KEY_POINT,
        scope: Scope = Scope.PERSONAL,
        sourceSessionId: String = "",
        tagsJson: String = "",
        speakerName: String = "",
        metaJson: String = "",
        orgPush: Boolean = false
    ): IngestResult {
        // Allow blank title — derive from first line / truncated content so that
        // users see a meaningful name without entering one by hand.
        val trimmedContent = content.trim()
        // Content is trimmed before the check, so whitespace-only input is rejected and nothing is
        // written or uploaded.
        if (trimmedContent.isBlank()) {
            return IngestResult(false, "内容为空", "")
        }
        val finalTitle = title.trim().ifBlank {
            // The title is the first non-blank line. Over 30 characters it is cut to 30 plus "…",
            // giving 31 characters.
            val firstLine = trimmedContent.lines().firstOrNull { it.isNotBlank() }.orEmpty()
            firstLine.let { if (it.length > 30) "${it.take(30)}…" else it }.ifBlank { "知识条目" }
        }

        // ── Scope A: Write to local Personal KB ──
        // 根据 scope 参数决定写入目标：
        //   PERSONAL → 仅本地写入（默认）
        //   ORGANIZATION → 跳过本地写入，仅上传组织库
        //   BOTH → 本地写入 + 上传组织库
        var itemId = ""
        // For ORGANIZATION scope no local row is written, and itemId stays "".
        if (scope == Scope.PERSONAL || scope == Scope.BOTH) {
            // Insert exceptions are not caught here and propagate to the caller.
            itemId = insertPersonalItem(trimmedContent, finalTitle, kind, sourceSessionId, tagsJson, speakerName, metaJson, orgPush)
        }

        // ── Scope B: Optionally upload to Org KB ──
        val orgSuccess = if (scope == Scope.ORGANIZATION || scope == Scope.BOTH) {
            // Title and content are passed trimmed, in the same form as the local item.
            uploadToOrgKb(trimmedContent, finalTitle)
        } else true // 仅本地

        // The success flag reflects only the org upload. PERSONAL scope always reports success.
        val msg = when {
            !orgSuccess -> "组织知识库上传失败（个人已保存）"
            else -> "已沉淀「$finalTitle」"
        }
        return IngestResult(orgSuccess, msg, itemId)
    }

    /** 以文本导入（调用方使用的形式），转给 [ingestTextItem]。 */
    suspend fun ingestText(
        text: String,
        title: String = "",
        kind: KnowledgeItemKind = KnowledgeItemKind.KEY_POINT,
        scope: Scope = Scope.PERSONAL
    ): IngestResult = ingestTextItem(content = text, title = title, kind = kind, scope = scope)

    /**
     * 将一条知识直接写入个人知识库，返回新条目 id。
     * 不触发组织知识库上传。
     */
    suspend fun insertPersonalItem(
        content: String,
        title: String,
        kind: KnowledgeItemKind,
        sourceSessionId: String,
        tagsJson: String,
        speakerName: String,
        metaJson: String,
        orgPush: Boolean
    ): String {
        // The owner is the current backend's session id, falling back to the cloud auth token.
        val item = PersonalKnowledgeItem(
            id = UUID.randomUUID().toString(),
            userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.authToken,
            sessionId = sourceSessionId,
            kind = kind.code,
            title = title,
            content = content,
            speakerName = speakerName,
            sourceJson = metaJson,
            createdAt = System.currentTimeMillis()
        )
        RalteRoApp.instance.database.personalKnowledgeDao().insertItem(item)
        return item.id
    }

    /**
     * Upload text content as a file to the Org KB server.
     * Reuses the existing KnowledgeBaseManager upload flow.
     */
    private suspend fun uploadToOrgKb(content: String, title: String): Boolean {
        // For text content, we upload as a .md file
        val mdContent = "# $title\n\n$content"
        // The name is unique only to the millisecond. Two uploads in the same millisecond share a
        // name.
        val fileName = "ingest_${System.currentTimeMillis()}.md"

        return try {
            KnowledgeBaseManager.depositText(
                title = title,
                text = mdContent,
                sourceFile = fileName
            )
        } catch (e: Exception) {
            // Upload errors are logged and reported as false, never thrown.
            Log.e("KnowledgeIngestion", "org kb upload failed: ${e.message}")
            false
        }
    }

    // -------- 云备份（以 JSON 形式上传）----------

    /**
     * 将个人知识库打包为 JSON 上传到云。
     */
    suspend fun backupPersonalToCloud(): CloudResult {
        // With no backend client, the auth token stands in as the user id. An empty value from
        // both sources counts as not logged in.
        val backendUserId = BackendFactory.backend?.let { it.apiClient.userId }
        val userId = (backendUserId
            ?: CloudService.authToken).orEmpty()
        if (userId.isBlank()) return CloudResult("未登录，无法备份", 0, "", false)
        val items: List<PersonalKnowledgeItem> = try {
            RalteRoApp.instance.database.personalKnowledgeDao()
                .getItemsListForUser(userId)
        } catch (e: Exception) {
            Log.e("KnowledgeIngestion", "load items failed: ${e.message}")
            return CloudResult("读取本地知识失败", 0, "", false)
        }
        if (items.isEmpty()) {
            return CloudResult("暂无个人知识条目可备份", 0, "", false)
        }
        val now = System.currentTimeMillis()
        val file = KbBackupFile(
            now,
            backendUserId.orEmpty(),
            items.mapTo(ArrayList()) {
                KbBackupItem(it.id, it.kind, it.title, it.content, it.speakerName, it.sessionId, it.createdAt)
            }
        )
        val json = gson.toJson(file)
        // The file name uses its own timestamp, which can differ slightly from exportedAt.
        val fileName = "personal_kb_backup_${backendUserId?.let { "${it}_" }.orEmpty()}${System.currentTimeMillis()}.json"
        return withContext(Dispatchers.IO) {
            try {
                // Without a configured client, a default adapter is built just for this upload.
                val client = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                val uploadResult = client.getCosUploadUrl(fileName, "application/json")
                if (uploadResult.isFailure) {
                    return@withContext CloudResult("获取上传地址失败", 0, "", false)
                }
                val info = uploadResult.getOrNull()
                    ?: return@withContext CloudResult("上传地址为空", 0, "", false)
                val uploadUrl = normalizeUrl(info["uploadUrl"] as? String ?: "")
                val publicUrl = normalizeUrl(info["publicUrl"] as? String ?: "")
                if (uploadUrl.isBlank()) return@withContext CloudResult("上传地址为空", 0, "", false)
                val body = json.toByteArray().toRequestBody("application/json".toMediaType())
                val putReq = Request.Builder().url(uploadUrl).put(body).build()
                // The PUT goes straight to the returned upload URL through the shared client. On a
                // non-2xx status, the method returns before the backup metadata is written.
                httpClient.newCall(putReq).execute().use { resp ->
                    if (!resp.isSuccessful) return@withContext CloudResult("云备份失败 HTTP ${resp.code}")
                }
                // Metadata is written only after a successful upload. Each backup overwrites the
                // previous one's record.
                saveBackupMeta(fileName, publicUrl, items.size, System.currentTimeMillis())
                Log.i("KnowledgeIngestion", "Personal KB backed up: ${items.size} items -> $publicUrl")
                CloudResult("已备份 ${items.size} 条个人知识到云", items.size, publicUrl, true)
            } catch (e: Exception) {
                Log.e("KnowledgeIngestion", "backup failed: ${e.message}")
                CloudResult("云备份失败: ${e.message}")
            }
        }
    }

    /**
     * 从备份 URL 恢复个人知识（下载 JSON）。
     */
    suspend fun restorePersonalFromCloud(url: String): CloudResult =
        withContext(Dispatchers.IO) {
        try {
            val req = Request.Builder().url(url).get().build()
            val resp = httpClient.newCall(req).execute()
            // use closes the response, including on the early return.
            val bodyStr = resp.use { r ->
                if (!r.isSuccessful) return@withContext CloudResult("下载备份失败 HTTP ${r.code}")
                r.body?.string().orEmpty()
            }
            // If the body is malformed or empty, parseBackupItems logs any parse error and returns
            // no items, and the restore reports that the backup has no valid content.
            val items = parseBackupItems(bodyStr)
            if (items.isEmpty()) return@withContext CloudResult("备份文件无有效内容", 0, "", false)
            val myUserId = BackendFactory.backend?.apiClient?.userId
                ?: CloudService.authToken
            // Restored items are reassigned to the current user, replacing the userId stored in
            // the file. Ids are kept from the backup.
            val entities = items.map { it.copy(userId = myUserId) }
            RalteRoApp.instance.database.personalKnowledgeDao().insertItems(entities)
            Log.i("KnowledgeIngestion", "Personal KB restored: ${entities.size} items")
            CloudResult("已恢复 ${entities.size} 条个人知识", entities.size, url, true)
        } catch (e: Exception) {
            Log.e("KnowledgeIngestion", "restore failed: ${e.message}")
            CloudResult("恢复失败: ${e.message}")
        }
    }

    // ═══════════════════════════════════════════════════════════
    //  贡献范围
    // ═══════════════════════════════════════════════════════════

    //  贡献范围
    enum class Scope {
        PERSONAL,       // 仅个人知识库
        ORGANIZATION,   // 仅组织知识库（上传服务器）
        BOTH            // 个人 + 组织
    }

    // ═══════════════════════════════════════════════════════════
    //  备份解析
    // ═══════════════════════════════════════════════════════════

    /** 解析备份 JSON 为个人知识条目（owner 留空，缺失的 id 重新生成） */
    fun parseBackupItems(json: String): List<PersonalKnowledgeItem> {
        if (json.isBlank()) return emptyList()
        return try {
            // Gson returns null for a JSON null literal, and that yields an empty list.
            val file = gson.fromJson(json, KbBackupFile::class.java) ?: return emptyList()
            file.items.map {
                // The owner is blank. Blank ids and kinds are replaced. Fields not set here, such
                // as tags, meta and org-push, take the item's defaults.
                PersonalKnowledgeItem(
                    id = it.itemId.ifBlank { UUID.randomUUID().toString() },
                    userId = "",
                    sessionId = it.sessionId,
                    kind = it.kind.ifBlank { KnowledgeItemKind.OTHER.code },
                    title = it.title,
                    content = it.content,
                    speakerName = it.speakerName,
                    createdAt = it.createdAt
                )
            }
        } catch (e: Exception) {
            // Any parse failure discards the whole backup rather than keeping the items read so
            // far.
            Log.w("KnowledgeIngestion", "parse backup failed: ${e.message}")
            emptyList()
        }
    }

    // ═══════════════════════════════════════════════════════════
    //  备份元数据落盘
    // ═══════════════════════════════════════════════════════════

    /**
     * 写入备份元数据到 filesDir/personal_kb/backup_meta.json。
     */
    fun saveBackupMeta(fileName: String, url: String, count: Int, exportedAt: Long) {
        try {
            val meta = mapOf(
                "fileName" to fileName,
                "url" to url,
                "count" to count,
                "exportedAt" to exportedAt
            )
            val ctx = RalteRoApp.instance
            val dir = File(ctx.filesDir, "personal_kb")
            // The mkdirs result is ignored. An existing directory is fine.
            dir.mkdirs()
            // Each call overwrites the previous meta file.
            File(dir, "backup_meta.json").writeText(gson.toJson(meta))
        } catch (e: Exception) {
            // Failures are only logged, so callers never see an error.
            Log.w("KnowledgeIngestion", "save backup meta failed: ${e.message}")
        }
    }
}
