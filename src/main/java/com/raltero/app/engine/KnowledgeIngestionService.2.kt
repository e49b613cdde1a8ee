package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendSession
import com.raltero.app.engine.backend.DefaultBackend
import com.raltero.app.viewmodel.FileUtils
import java.io.File
import java.util.UUID
import okhttp3.OkHttpClient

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
        get() = (BackendFactory.current ?: BackendSession(DefaultBackend)).apiClient?.uploadClient?.value ?: defaultHttpClient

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
        val base = (BackendFactory.current ?: BackendSession(DefaultBackend)).baseUrl.trimEnd('/')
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
            owner = BackendFactory.current?.apiClient?.sessionId ?: CloudService.authToken,
            sourceSessionId = sourceSessionId,
            kind = kind.code,
            title = title,
            content = content,
            tagsJson = tagsJson,
            speakerName = speakerName,
            isOrgPush = orgPush,
            metaJson = metaJson,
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
                content = mdContent,
                fileName = fileName,
                fileType = "md"
            )
        } catch (e: Exception) {
            // Upload errors are logged and reported as false, never thrown.
            Log.e("KnowledgeIngestion", "org kb upload failed: ${e.message}")
            false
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
                    owner = "",
                    sourceSessionId = it.sourceSessionId,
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
            FileUtils.writeText(File(dir, "backup_meta.json"), gson.toJson(meta))
        } catch (e: Exception) {
            // Failures are only logged, so callers never see an error.
            Log.w("KnowledgeIngestion", "save backup meta failed: ${e.message}")
        }
    }
}
