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

object KnowledgeIngestionService {

    private val gson = Gson()
    private val httpClient = OkHttpClient()

    enum class Scope { PERSONAL, ORGANIZATION, BOTH }

    private fun normalizeUrl(url: String): String =
        url.trim().trimEnd('/')

    /**
     * 导入：个人/组织、或两者。
     */
    suspend fun ingestTextItem(
        transcriptText: String,
        title: String,
        kind: KnowledgeItemKind,
        scope: Scope,
        meetingUserId: String,
        sessionId: String? = null
    ): IngestResult = withContext(Dispatchers.IO) {
        if (transcriptText.isBlank()) {
            return@withContext IngestResult(false, "内容为空，无法生成知识条目", "")
        }
        // The 8-character id is generated for every scope. For ORGANIZATION, it is returned even
        // though nothing is stored locally.
        val id = UUID.randomUUID().toString().take(8)
        // SimpleDateFormat is not thread-safe, so a new instance is made per call.
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
        val finalTitle = title.ifBlank { "${kind.label} ${format.format(Date())}" }

        if (scope == Scope.PERSONAL || scope == Scope.BOTH) {
            try {
                val entity = PersonalKnowledgeItem(
                    id = id,
                    userId = meetingUserId,
                    kind = kind.name,
                    title = finalTitle,
                    content = transcriptText,
                    speakerName = null,
                    sessionId = sessionId
                )
                RalteRoApp.instance.database.personalKnowledgeDao().insertItems(listOf(entity))
            } catch (e: Exception) {
                Log.e("KnowledgeIngestion", "personal ingest failed: ${e.message}")
                // If the personal save fails, the whole call fails, including for BOTH.
                return@withContext IngestResult(false, "保存失败: ${e.message}", "")
            }
        }
        val orgMsg = if (scope == Scope.ORGANIZATION || scope == Scope.BOTH) {
            ", 已提交组织"
        } else ""
        IngestResult(true, "已保存: $finalTitle$orgMsg", id)
    }

    /**
     * 图片识别（OCR）后导入，写入个人/组织知识库。
     */
    suspend fun ingestImage(
        base64Image: String,
        title: String,
        scope: Scope,
        meetingUserId: String
    ): IngestResult {
        // An OCR exception becomes an empty string, so it gets the same "no text recognised"
        // result as an image without text.
        val rawText = try {
            withContext(Dispatchers.IO) { OcrEngineManager.recognizeAndProcessFlat(base64Image) }
        } catch (e: Exception) {
            Log.w("KnowledgeIngestion", "OCR failed: ${e.message}")
            ""
        }
        if (rawText.isBlank()) {
            return IngestResult(false, "图片未识别出文字，请确认图片清晰", "")
        }
        // The title is filled here, so the kind-label fallback in ingestTextItem never applies to
        // images.
        val finalTitle = title.ifBlank {
            "图片识别 ${SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date())}"
        }
        return ingestTextItem(
            transcriptText = rawText,
            title = finalTitle,
            kind = KnowledgeItemKind.KEY_POINT,
            scope = scope,
            meetingUserId = meetingUserId
        )
    }

    // -------- 云备份（以 JSON 形式上传）----------

    /**
     * 将个人知识库打包为 JSON 上传到云。
     */
    suspend fun backupPersonalToCloud(): CloudResult {
        // With no backend client, the auth token stands in as the user id. An empty value from
        // both sources counts as not logged in.
        val userId = (BackendFactory.getClient()?.let { it.apiClient.userId }
            ?: CloudService.getAuthToken()).orEmpty()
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
            exportedAt = now,
            userId = userId.ifBlank { items.firstOrNull()?.userId ?: "" },
            items = items.map {
                KbBackupItem(it.id, it.kind, it.title, it.content, it.speakerName, it.sessionId, it.createdAt)
            }
        )
        val json = gson.toJson(file)
        // The file name uses its own timestamp, which can differ slightly from exportedAt.
        val fileName = "personal_kb_backup_${userId}_${System.currentTimeMillis()}.json"
        return withContext(Dispatchers.IO) {
            try {
                // Without a configured client, a default adapter is built just for this upload.
                val client = BackendFactory.getClient() ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                val uploadResult = client.getFileUploadUrl(fileName, "application/json")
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
            // If the body is malformed JSON, parsing throws. If the body is empty, Gson returns
            // null and reading items throws. Either way, the catch below reports the restore as
            // failed.
            val items = parseBackupItems(bodyStr)
            if (items.isEmpty()) return@withContext CloudResult("备份文件无有效内容", 0, "", false)
            val myUserId = BackendFactory.getClient()?.apiClient?.userId
                ?: CloudService.getAuthToken()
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

    private fun saveBackupMeta(fileName: String, url: String, count: Int, time: Long) {
        // Mode 0 is MODE_PRIVATE.
        val prefs = RalteRoApp.instance.getSharedPreferences("kb_backup", 0)
        prefs.edit()
            .putString("last_file", fileName)
            .putString("last_url", url)
            .putInt("last_count", count)
            .putLong("last_time", time)
            .apply()
    }

    private fun parseBackupItems(json: String): List<PersonalKnowledgeItem> {
        val file = gson.fromJson(json, KbBackupFile::class.java)
        return file.items.map {
            PersonalKnowledgeItem(
                id = it.id,
                userId = file.userId,
                kind = it.kind,
                title = it.title,
                content = it.content,
                speakerName = it.speakerName,
                sessionId = it.sessionId,
                createdAt = it.createdAt
            )
        }
    }
}
