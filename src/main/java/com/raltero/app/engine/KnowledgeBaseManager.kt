/*
 * Keeps the current organization's knowledge base in memory as observable StateFlows and syncs
 * them with the backend adapter returned by getBackend. It covers the document list, stats,
 * storage settings and error and busy flags. Every public operation first reads the current org id
 * and stops early when it is empty. Loading, saving and deleting write results back into the
 * private flows, and the public read-only views expose them to observers. Upload, URL import and
 * text deposit check access, mark processing and clear the error, then hand off to body functions
 * on the IO dispatcher. Search and reference formatting produce prompt context and never touch the
 * shared state.
 */
package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KbDocument
import com.raltero.app.data.KbSearchResult
import com.raltero.app.data.KbStats
import com.raltero.app.data.KbStorageConfig
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.cloud.CloudService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 组织知识库管理器（应用层单例）
 * 管理文档列表、统计、上传/处理状态
 */
object KnowledgeBaseManager {
    private val gson = Gson()

    /**
     * Replaced as a whole by each successful loadDocuments and cleared when there is no
     * organization. depositSessionToKb also reads it to spot duplicate titles.
     */
    private val _documents = MutableStateFlow<List<KbDocument>>(emptyList())
    val documents: StateFlow<List<KbDocument>> = _documents.asStateFlow()

    /**
     * Rebuilt from the stats response, with defaults for any missing field. It keeps its old value
     * when the stats call fails.
     */
    private val _stats = MutableStateFlow(KbStats())
    val stats: StateFlow<KbStats> = _stats.asStateFlow()

    /**
     * True only while loadDocuments is talking to the backend. The early return for a missing
     * organization never sets it.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Set to true by the upload, import and deposit entry points just before they switch to the IO
     * dispatcher. Nothing in this object's shown methods resets it.
     */
    private val _processing = MutableStateFlow(false)
    val processing: StateFlow<Boolean> = _processing.asStateFlow()

    /**
     * Holds the last message meant for the user. Save, upload, import and deposit clear it when
     * they start, and depositSessionToKb reads it back after a failed upload.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    /**
     * These internal accessors expose the writable flows to other code in the module, so it can
     * report errors and end the processing state.
     */
    internal val mutableError get() = _error
    internal val mutableProcessing get() = _processing

    /**
     * Falls back to KbStorageConfig.defaultObs() whenever there is no organization or loading
     * fails.
     */
    private val _storageConfig = MutableStateFlow(KbStorageConfig())
    val storageConfig: StateFlow<KbStorageConfig> = _storageConfig.asStateFlow()

    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * The write timeout is four times the connect and read timeouts, which gives slow request
     * bodies longer to send.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    // ═══════════════ 加载 ═══════════════

    suspend fun loadDocuments() {
        // With no organization, both the list and the stats are reset and the loading flag is
        // never raised.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _documents.value = emptyList()
            _stats.value = KbStats()
            return
        }
        _loading.value = true
        try {
            val backend = getBackend()

            // The two calls run one after the other. The stats request still runs when the
            // documents request failed, and each result is applied on its own.
            val docsResult = backend.getKbDocuments(orgId)
            val statsResult = backend.getKbStats(orgId)

            // A failed result only logs and keeps the previous list, without setting error. A
            // payload that cannot be cast throws, and the catch below turns it into an error.
            if (docsResult.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val result = docsResult.getOrNull() as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val arr = (result["documents"] as? List<Map<String, Any?>>) ?: emptyList()
                _documents.value = arr.map { parseDocument(it) }
                Log.i("KnowledgeBaseManager", "Loaded ${_documents.value.size} documents")
            } else {
                Log.w("KnowledgeBaseManager", "Load documents failed: ${docsResult.exceptionOrNull()?.message}")
            }

            // Missing fields fall back to defaults: counts become 0, maxStorageMb 500 and
            // storageProvider "obs". A failed stats result leaves the old stats as they were and
            // logs nothing.
            if (statsResult.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val result = statsResult.getOrNull() as Map<String, Any?>
                _stats.value = KbStats(
                    totalDocuments = (result["totalDocuments"] as? Number)?.toInt() ?: 0,
                    totalChunks = (result["totalChunks"] as? Number)?.toInt() ?: 0,
                    totalSizeMb = (result["totalSizeMb"] as? Number)?.toDouble() ?: 0.0,
                    readyDocuments = (result["readyDocuments"] as? Number)?.toInt() ?: 0,
                    processingDocuments = (result["processingDocuments"] as? Number)?.toInt() ?: 0,
                    failedDocuments = (result["failedDocuments"] as? Number)?.toInt() ?: 0,
                    maxStorageMb = (result["maxStorageMb"] as? Number)?.toInt() ?: 500,
                    storageProvider = (result["storageProvider"] as? String) ?: "obs"
                )
            }
        } catch (e: Exception) {
            Log.e("KnowledgeBaseManager", "loadDocuments error: ${e.message}")
            _error.value = e.message
        } finally {
            // Clears loading on every path after it was set, including exceptions.
            _loading.value = false
        }
    }

    // ═══════════════ 存储配置 ═══════════════

    suspend fun loadStorageConfig() {
        // Never sets error. No organization, a failed result, a missing "storageConfig" key and an
        // exception all fall back to defaultObs(). Only a present config map gets parsed.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _storageConfig.value = KbStorageConfig.defaultObs()
            return
        }
        try {
            val backend = getBackend()
            val result = backend.getKbStorageConfig(orgId)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val res = result.getOrNull() as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val cfg = res["storageConfig"] as? Map<String, Any?>
                if (cfg != null) {
                    _storageConfig.value = parseStorageConfig(cfg)
                    Log.i("KnowledgeBaseManager", "Loaded storage config: provider=${_storageConfig.value.provider}")
                } else {
                    _storageConfig.value = KbStorageConfig.defaultObs()
                }
            } else {
                Log.w("KnowledgeBaseManager", "Load storage config failed: ${result.exceptionOrNull()?.message}")
                _storageConfig.value = KbStorageConfig.defaultObs()
            }
        } catch (e: Exception) {
            Log.e("KnowledgeBaseManager", "loadStorageConfig error: ${e.message}")
            _storageConfig.value = KbStorageConfig.defaultObs()
        }
    }

    /**
     * Returns true only when the backend reports success. Every failure writes a message to error
     * and returns false.
     */
    suspend fun saveStorageConfig(config: KbStorageConfig): Boolean {
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _error.value = "请先加入或创建组织"
            return false
        }
        // Saving is raised only after the organization check, so the early return leaves it
        // untouched.
        _saving.value = true
        _error.value = null
        try {
            // Unlike the test body, this one also sends pathPrefix and maxStorageMb.
            val body = linkedMapOf<String, Any?>(
                "provider" to config.provider,
                "bucket" to config.bucket,
                "region" to config.region,
                "endpoint" to config.endpoint,
                "accessKeyId" to config.accessKeyId,
                "secretAccessKey" to config.secretAccessKey,
                "publicBaseUrl" to config.publicBaseUrl,
                "pathPrefix" to config.pathPrefix,
                "maxStorageMb" to config.maxStorageMb
            )
            val backend = getBackend()
            val result = backend.saveKbStorageConfig(orgId, body)
            if (result.isSuccess) {
                // On success the local flow takes the argument as passed, not a config read back
                // from the server.
                _storageConfig.value = config
                Log.i("KnowledgeBaseManager", "Storage config saved: provider=${config.provider}")
                return true
            } else {
                _error.value = "保存失败: ${result.exceptionOrNull()?.message}"
                return false
            }
        } catch (e: Exception) {
            _error.value = "保存失败: ${e.message}"
            return false
        } finally {
            _saving.value = false
        }
    }

    /**
     * Leaves all flows alone and reports the outcome only through the returned pair.
     */
    suspend fun testStorageConfig(config: KbStorageConfig): Pair<Boolean, String> {
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) return Pair(false, "未加入组织")
        try {
            // Sends only the connection fields. pathPrefix and maxStorageMb are left out here.
            val body = linkedMapOf<String, Any?>(
                "provider" to config.provider,
                "bucket" to config.bucket,
                "region" to config.region,
                "endpoint" to config.endpoint,
                "accessKeyId" to config.accessKeyId,
                "secretAccessKey" to config.secretAccessKey,
                "publicBaseUrl" to config.publicBaseUrl
            )
            val backend = getBackend()
            val result = backend.testKbStorageConfig(orgId, body)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = result.getOrNull() as Map<String, Any?>
                // A successful call can still report failure. For example, {"success": false,
                // "message": "bucket not found"} gives (false, "bucket not found"), and a payload
                // with neither key gives (false, "").
                return Pair(data["success"] as? Boolean ?: false, (data["message"] as? String) ?: "")
            } else {
                return Pair(false, result.exceptionOrNull()?.message ?: "测试失败")
            }
        } catch (e: Exception) {
            return Pair(false, e.message ?: "测试异常")
        }
    }

    /**
     * Any field that is missing or has the wrong type gets a default: provider "obs", pathPrefix
     * "kb", maxStorageMb 500, and empty strings for the rest.
     */
    private fun parseStorageConfig(map: Map<String, Any?>): KbStorageConfig {
        return KbStorageConfig(
            provider = (map["provider"] as? String) ?: "obs",
            bucket = (map["bucket"] as? String) ?: "",
            region = (map["region"] as? String) ?: "",
            endpoint = (map["endpoint"] as? String) ?: "",
            accessKeyId = (map["accessKeyId"] as? String) ?: "",
            secretAccessKey = (map["secretAccessKey"] as? String) ?: "",
            publicBaseUrl = (map["publicBaseUrl"] as? String) ?: "",
            pathPrefix = (map["pathPrefix"] as? String) ?: "kb",
            maxStorageMb = (map["maxStorageMb"] as? Number)?.toInt() ?: 500
        )
    }

    // ═══════════════ 文档管理 ═══════════════

    /**
     * 上传并处理文档
     * @param fileName 原始文件名
     * @param title 文档标题
     * @param fileBytes 文件内容字节
     * @param mimeType MIME类型
     * @param extractedText 非文本文件已提取出的正文
     */
    suspend fun uploadDocument(
        fileName: String,
        title: String,
        fileBytes: ByteArray,
        mimeType: String,
        extractedText: String? = null
    ): Boolean {
        // Checks run in a fixed order: organization, then upload permission. Each failure sets
        // error and returns false before any state changes.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _error.value = "请先加入或创建组织"
            return false
        }
        if (!OrganizationManager.canUploadKb) {
            _error.value = "当前组织未开放成员上传知识库，或您无权限"
            return false
        }
        // Processing and the cleared error are set on the caller's dispatcher, so observers see
        // them before the IO work starts.
        _processing.value = true
        _error.value = null
        // The return value is whatever uploadDocumentBody returns.
        return withContext(Dispatchers.IO) {
            uploadDocumentBody(fileName, mimeType, fileBytes, title, extractedText)
        }
    }

    /**
     * 从URL导入文档
     */
    suspend fun importFromUrl(url: String, title: String): Boolean {
        // Same guard order as uploadDocument, plus a blank-URL check that runs only after
        // permission is confirmed.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _error.value = "请先加入或创建组织"
            return false
        }
        if (!OrganizationManager.canUploadKb) {
            _error.value = "当前组织未开放成员上传知识库，或您无权限"
            return false
        }
        if (url.isBlank()) {
            _error.value = "URL不能为空"
            return false
        }
        _processing.value = true
        _error.value = null
        return withContext(Dispatchers.IO) {
            // The org id read here is passed along, so the body works with the organization that
            // was current when the checks ran.
            importFromUrlBody(url, title, orgId)
        }
    }

    /**
     * 文本直接入库，不经过文件上传
     */
    suspend fun depositText(
        title: String, text: String, sourceFile: String, fileType: String = "md"
    ): Boolean {
        // Same guards as the other entry points. Blank text is rejected only after the permission
        // check, and fileType defaults to "md".
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) {
            _error.value = "请先加入或创建组织"
            return false
        }
        if (!OrganizationManager.canUploadKb) {
            _error.value = "当前组织未开放成员上传知识库，或您无权限"
            return false
        }
        if (text.isBlank()) {
            _error.value = "没有可入库的文本内容"
            return false
        }
        _processing.value = true
        _error.value = null
        return withContext(Dispatchers.IO) {
            // The return value is whatever depositTextBody returns.
            depositTextBody(orgId, title, text, sourceFile, fileType)
        }
    }

    /**
     * 删除文档：所有成员可删自己上传的，管理员可删全部。
     */
    suspend fun deleteDocument(docId: String, uploadedBy: String): Boolean {
        // A missing organization returns false without writing an error.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) return false

        // Reads a snapshot of the membership state, so the admin decision reflects that moment
        // only.
        val membershipState = OrganizationManager.membershipStateFlow.value
        val isAdmin = membershipState.isAdmin

        // 非管理员只能删自己的
        if (!isAdmin) {
            // An empty uploader id can never match, so non-admins are always refused for such
            // documents.
            if (uploadedBy.isEmpty()) {
                _error.value = "仅管理员或上传者本人可删除该文档"
                return false
            }
            // Prefers the user id from the backend's API client and falls back to CloudService. If
            // neither yields an id, the comparison fails and the delete is refused.
            val currentUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            if (uploadedBy != currentUserId) {
                _error.value = "仅管理员或上传者本人可删除该文档"
                return false
            }
        }

        // A failed result returns false without setting error. Only an exception writes a message.
        return try {
            val result = getBackend().deleteKbDocument(orgId, docId)
            if (result.isSuccess) {
                // Reloads so the documents and stats flows reflect the deletion before true is
                // returned.
                loadDocuments()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            _error.value = e.message
            false
        }
    }

    /**
     * 历史会话沉淀到知识库：将沟通记录（对话+报告+元信息）格式化为Markdown文档上传。
     * 如果该session已沉淀过，直接返回提示，不再重复入库。
     * @return 执行结果描述文字
     */
    suspend fun depositSessionToKb(sessionId: String): String {
        // Returns a message for display instead of a Boolean. Each early return is a short
        // explanation.
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) return "请先加入或创建组织"
        if (!OrganizationManager.canUploadKb) return "当前无知识库上传权限"

        val app = RalteRoApp.instance
        // A failing database read counts the same as a missing session.
        val session = try {
            app.database.sessionDao().getSession(sessionId)
        } catch (e: Exception) { null }
        if (session == null) return "历史记录不存在"

        // 去重：先刷新文档列表，已存在同名文档则不再入库
        try {
            // Duplicate detection needs a fresh list. If the reload fails, the list left by the
            // last successful load is used.
            loadDocuments()
        } catch (_: Exception) {}
        val scene = session.sceneName.ifBlank { "通用沟通" }
        val fileName = "${session.id}.md"
        // For example, a session with a blank scene and id "abcdef123456" gets the title
        // "历史沉淀·通用沟通·abcdef12". Duplicates are judged only by this title.
        val kbTitle = "历史沉淀·$scene·${session.id.take(8)}"

        val existing = _documents.value.find { it.title == kbTitle }
        if (existing != null) {
            return "该历史记录已沉淀到知识库"
        }

        // 读取消息和报告
        val messages = try { app.database.messageDao().getMessagesList(sessionId) } catch (e: Exception) { emptyList() }
        // A failing report read counts as no report, and the report section is then left out.
        val report = try { app.database.reportDao().getReportForSession(sessionId) } catch (e: Exception) { null }

        // 格式化Markdown
        val sb = StringBuilder()
        // Only "practice" maps to the practice label. Every other type, including an empty one,
        // gets the live-session label.
        val typeLabel = when (session.sessionType) {
            "practice" -> "模拟拜访"
            else -> "实时会话"
        }
        sb.appendLine("# 历史沉淀记录 · $scene")
        sb.appendLine("> 类型：$typeLabel 场景：$scene 来源：本地历史记录")
        sb.appendLine()
        sb.appendLine("## 基本信息")
        sb.appendLine("- 拜访/沟通目的：${session.visitPurpose.ifBlank { "（未填写）" }}")
        sb.appendLine("- 话术方法论：${session.methodology.ifBlank { "未指定" }}")
        if (!session.customerProfile.isNullOrBlank()) {
            sb.appendLine("- 客户画像：${session.customerProfile}")
        }
        if (!session.partnerTag.isNullOrBlank()) {
            sb.appendLine("- 沟通对象标识：${session.partnerTag}")
        }
        // createdAt is treated as epoch milliseconds, and zero or negative values print as "未知".
        val dateStr = if (session.createdAt > 0) {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(session.createdAt))
            } catch (_: Exception) { "未知" }
        } else "未知"
        sb.appendLine("- 创建时间：$dateStr")
        sb.appendLine()
        sb.appendLine("## 对话纪要")
        if (messages.isEmpty()) {
            sb.appendLine("（无对话记录）")
        } else {
            // Keeps only the last 300 messages. Unmapped roles print as their raw value, and
            // messages that are blank after trimming are skipped.
            messages.takeLast(300).forEach { msg ->
                val role = when (msg.role) {
                    "client" -> "客户"
                    "professional" -> "服务方"
                    "suggestion" -> "AI建议"
                    "interim" -> "转写中"
                    "pending" -> "待确认"
                    else -> msg.role
                }
                val content = msg.content.trim()
                // Each kept message is followed by an empty line, so it forms its own Markdown
                // paragraph.
                if (content.isNotBlank()) sb.appendLine("**$role**：$content").also { sb.appendLine() }
            }
        }

        // Writes one bullet per report entry and skips blank values.
        if (report != null) {
            sb.appendLine("## 复盘/诊断报告")
            report.content.forEach { (key, value) ->
                if (value.isNotBlank()) sb.appendLine("- $key：$value")
            }
        }

        // AI点评追加（如有）
        if (!session.reviewJson.isNullOrBlank()) {
            sb.appendLine("## AI点评")
            // reviewJson is appended trimmed but unparsed, as raw text.
            sb.appendLine(session.reviewJson.trim())
        }

        // Truncation runs before the masking passes. For example, 70,000 characters become the
        // first 60,000 plus the truncation note, and then masking applies to that text.
        var content = sb.toString()
        if (content.length > 60000) {
            content = content.take(60000) + "\n\n（内容过长已截断）"
        }

        // 数据脱敏：替换手机号、身份证号、邮箱、银行卡号
        // 手机号：11位数字以1开头
        content = content.replace(Regex("(?<!\\d)(1[3-9]\\d)\\d{4}(\\d{4})(?!\\d)")) { match ->
            "${match.groupValues[1]}****${match.groupValues[2]}"
        }
        // 身份证号：18位
        content = content.replace(Regex("(\\d{6})\\d{8}(\\d{3}[\\dXx])")) { match ->
            "${match.groupValues[1]}********${match.groupValues[2]}"
        }
        // 邮箱
        content = content.replace(Regex("([\\w.]+)@([\\w.]+)")) { match ->
            "${match.groupValues[1].take(2)}****@${match.groupValues[2]}"
        }
        // 银行卡号：16-19位数字
        content = content.replace(Regex("(\\d{4})\\d{8,11}(\\d{4})")) { match ->
            "${match.groupValues[1]}****${match.groupValues[2]}"
        }

        // 上传到知识库
        val bytes = content.toByteArray(Charsets.UTF_8)
        // The masked Markdown goes through uploadDocument, so its permission checks and state
        // changes apply. On failure, the message is whatever error holds, or a generic retry text.
        return if (uploadDocument(fileName, kbTitle, bytes, "text/markdown")) {
            "已沉淀到知识库：$kbTitle"
        } else {
            _error.value ?: "沉淀失败，请重试"
        }
    }

    // ═══════════════ 检索（供 AI 建议 RAG 参考） ═══════════════

    /**
     * 检索知识库（service层封装，供 AI 建议 RAG 参考）。
     * 无组织、查询为空、失败或出错时返回空。
     */
    suspend fun search(query: String, topK: Int = 3): List<KbSearchResult> {
        // Collapses whitespace before sending, so "  price \n policy " becomes "price policy". A
        // query that is empty after this returns nothing.
        val cleaned = query.trim().replace(Regex("\\s+"), " ")
        val orgId = OrganizationManager.getCurrentOrgId()
        if (orgId.isEmpty()) return emptyList()
        if (cleaned.isEmpty()) return emptyList()
        // Every failure and exception returns an empty list and only logs. error is never set, so
        // callers building prompts simply get no references.
        return try {
            val result = getBackend().searchKnowledgeBase(orgId, cleaned, topK)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = result.getOrNull() as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val arr = (data["results"] as? List<Map<String, Any?>>) ?: emptyList()
                val items = arr.map { parseSearchResult(it) }
                Log.d("KnowledgeBaseManager", "KB search '$cleaned' ${items.size} results")
                items
            } else {
                Log.w("KnowledgeBaseManager", "KB search failed: ${result.exceptionOrNull()?.message}")
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("KnowledgeBaseManager", "search error: ${e.message}")
            emptyList()
        }
    }

    /**
     * 格式化参考文本（供 AI 建议插入 prompt）。
     */
    fun formatReferences(results: List<KbSearchResult>): String {
        // An empty input gives an empty string, so callers can append the result without checking.
        if (results.isEmpty()) return ""
        val sb = StringBuilder()
        sb.appendLine("【组织知识库参考】")
        results.forEachIndexed { i, r ->
            sb.appendLine("[${i + 1}] 来源: ${r.docTitle}")
            sb.appendLine(r.content)
            sb.appendLine()
        }
        return sb.toString()
    }

    /**
     * Missing fields default to an empty string, score 0 and chunk index 0.
     */
    private fun parseSearchResult(map: Map<String, Any?>): KbSearchResult {
        return KbSearchResult(
            content = (map["content"] as? String) ?: "",
            score = (map["score"] as? Number)?.toFloat() ?: 0f,
            docTitle = (map["docTitle"] as? String) ?: "",
            docId = (map["docId"] as? String) ?: "",
            chunkIndex = (map["chunkIndex"] as? Number)?.toInt() ?: 0
        )
    }

    // ═══════════════ 解析 ═══════════════

    /**
     * 解析服务端返回的相对URL为绝对URL。
     * - 绝对URL（http://或https://）：原样返回
     * - 协议相对URL（//cos.xxx.com/...）：补https:
     * - 相对路径（/api/...）：拼当前backend地址
     * - 空值/null：返回空字符串
     */
    fun resolveUrl(url: String?): String {
        val trimmed = url?.trim() ?: return ""
        if (trimmed.isEmpty()) return ""
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
        val baseUrl = getBackend().baseUrl.trimEnd('/')
        return when {
            trimmed.startsWith("//") -> "https:$trimmed"
            trimmed.startsWith("/") -> "$baseUrl$trimmed"
            else -> "$baseUrl/$trimmed"
        }
    }

    /** 获取backend实例，兼容fallback */
    internal fun getBackend(): CtyunBackendAdapter {
        // When the factory has no backend, each call builds a new adapter, so nothing is shared
        // between such calls.
        return (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG))
    }

    /**
     * A missing status defaults to "processing", so such a document shows as still in progress.
     * Other missing strings become empty, and missing numbers become 0.
     */
    private fun parseDocument(map: Map<String, Any?>): KbDocument {
        return KbDocument(
            id = map["id"] as? String ?: "",
            orgId = map["orgId"] as? String ?: "",
            kbId = map["kbId"] as? String ?: "",
            title = map["title"] as? String ?: "",
            fileName = map["fileName"] as? String ?: "",
            fileType = map["fileType"] as? String ?: "",
            fileSize = (map["fileSize"] as? Number)?.toLong() ?: 0L,
            fileUrl = map["fileUrl"] as? String ?: "",
            storageProvider = map["storageProvider"] as? String ?: "",
            status = map["status"] as? String ?: "processing",
            chunkCount = (map["chunkCount"] as? Number)?.toInt() ?: 0,
            uploadedBy = map["uploadedBy"] as? String ?: "",
            uploadedByName = map["uploadedByName"] as? String ?: "",
            uploadedAt = (map["uploadedAt"] as? Number)?.toLong() ?: 0L,
            uploadedAtStr = map["uploadedAtStr"] as? String ?: "",
            errorMessage = map["errorMessage"] as? String ?: ""
        )
    }
}
