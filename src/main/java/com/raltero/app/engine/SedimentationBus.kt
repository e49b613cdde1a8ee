/*
 * Stores one piece of text in the personal knowledge library and, when conditions allow, in the
 * organization one. `sediment` first rejects blank content or a missing user. It then masks
 * phone-, ID- and card-like digit runs in title and content, prefixes a type heading and appends a
 * tag line. The personal write runs on the IO dispatcher before the organization attempt, and a
 * failure of the latter is only logged and reported as false. `buildDedupKey` is a standalone
 * helper that this flow does not call.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 内容沉淀总线 — 统一管理各类型内容的持久化
 *
 * 沉淀路径：
 *   1. 个人知识库
 *   2. 组织知识库（需有组织归属、上传权限，且类型允许）
 */
object SedimentationBus {

    /** 沉淀内容的类型（前七种带类型标题，见 addTypeHeading）。 */
    enum class SedimentType(val displayName: String) {
        /**
         * `displayName` doubles as the organization file-name prefix and as the fallback knowledge
         * name when the title is blank.
         */
        SESSION_SUMMARY("会话纪要"), PRACTICE_REPORT("拜访报告"), DOCUMENT_SUMMARY("文档摘要"),
        HOMEWORK_ERROR("错题记录"), VOICEPRINT_PROFILE("声纹画像"), SCENE_PROFILE("场景画像"),
        ABILITY_SCORE("能力评分"), KEY_POINT("要点"), TERM("术语"), ACTION_ITEM("行动项"),
        CUSTOM_NOTE("笔记"), LOCAL_NOTE("本地笔记"), TODO("待办"), USER_DEMAND("用户需求")
    }

    /**
     * Every failure path returns a `SedimentResult` built from one message string, and exceptions
     * never escape. Success carries the personal entry ID plus whether the organization upload
     * returned true.
     */
    suspend fun sediment(
        type: SedimentType,
        title: String,
        content: String,
        tags: SedimentTags = SedimentTags(),
        uploadToOrg: Boolean = false,
        source: String = "",
        userId: String = ""
    ): SedimentResult {
        return try {
            if (content.isBlank()) {
                return SedimentResult("内容为空")
            }

            // An explicit `userId` wins, then the backend API client's user, then
            // `CloudService.userId`. Only if all are blank is the call refused.
            val effectiveUserId = userId.ifBlank {
                BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            }
            if (effectiveUserId.isBlank()) {
                Log.w("SedimentationBus", "sediment: userId is blank, skip")
                return SedimentResult("用户未登录")
            }

            // ── 内容清洗：脱敏 + 标签追加 + 格式规范化 ──
            val masked = sanitizeContent(content)
            // Masking runs before the heading check, so the check sees masked text. For example,
            // SESSION_SUMMARY content "联系 13812345678" becomes "## 会话纪要\n\n联系 138****5678".
            val maskedTitle = sanitizeContent(title)
            val formatted = addTypeHeading(masked, type)
            val cleanedContent = appendTags(formatted, tags)

            // If this write throws, the outer catch returns "沉淀失败" and the organization step is
            // never reached.
            val personalId = writeToPersonalLibrary(effectiveUserId, type, maskedTitle, cleanedContent, source, uploadToOrg, tags)

            // 组织知识库（个人上传成功后尝试，失败不阻塞个人流程）
            val orgUploaded = try {
                // The inner try keeps an organization exception from turning an already saved
                // personal entry into a failed result.
                writeToOrganizationLibrary(type, maskedTitle, cleanedContent)
            } catch (e: Exception) {
                Log.w("SedimentationBus", "org upload failed: ${e.message}")
                false
            }

            Log.i("SedimentationBus", "sediment success: type=${type.name}, title=${maskedTitle.take(30)}, personal=$personalId, org=$orgUploaded")
            SedimentResult(
                personalId,
                "沉淀成功",
                true,
                orgUploaded
            )
        } catch (e: Exception) {
            Log.e("SedimentationBus", "sediment failed: ${e.message}", e)
            SedimentResult("沉淀失败: ${e.message}")
        }
    }

    /** 在 IO 线程写入个人知识库，返回个人知识条目 ID */
    private suspend fun writeToPersonalLibrary(
        userId: String,
        type: SedimentType,
        title: String,
        content: String,
        source: String,
        uploadToOrg: Boolean,
        tags: SedimentTags
    ): String = withContext(Dispatchers.IO) {
        PersonalKnowledgeManager.save(userId, type, title, content, source, uploadToOrg, tags)
    }

    private suspend fun writeToOrganizationLibrary(
        type: SedimentType,
        title: String,
        content: String
    ): Boolean {
        try {
            // 检查是否有组织归属
            if (OrganizationManager.getCurrentOrgId().isEmpty()) {
                Log.d("SedimentationBus", "writeToOrganizationLibrary: no org, skip")
                return false
            }
            // 检查权限
            if (!OrganizationManager.canUploadKb) {
                Log.d("SedimentationBus", "writeToOrganizationLibrary: no permission, skip")
                return false
            }
            // 按类型过滤：只有这些类型需要上传到组织知识库
            val orgAllowedTypes = listOf(
                SedimentType.SESSION_SUMMARY,
                SedimentType.PRACTICE_REPORT,
                SedimentType.DOCUMENT_SUMMARY,
                SedimentType.KEY_POINT,
                SedimentType.TERM,
                SedimentType.ACTION_ITEM
            )
            if (type !in orgAllowedTypes) {
                Log.d("SedimentationBus", "writeToOrganizationLibrary: type ${type.name} not allowed for org, skip")
                return false
            }
            // The organization copy gets the title as a level-one heading above the already
            // cleaned content.
            val markdown = buildString {
                appendLine("# $title")
                appendLine()
                append(content)
            }
            // The millisecond timestamp gives each upload of the same type a separate file name.
            val fileName = "${type.displayName}_${System.currentTimeMillis()}.md"
            val knowledgeName = title.ifBlank { type.displayName }
            return KnowledgeBaseManager.depositText(fileName, markdown, knowledgeName)
        } catch (e: Exception) {
            Log.e("SedimentationBus", "writeToOrganizationLibrary failed: ${e.message}")
            return false
        }
    }

    /** 构建标准化去重键：kind#scope#hex(hashCode(lowercase(trimmedTitle\ntrimmedContent))) */
    fun buildDedupKey(kind: String, scope: String, title: String, content: String): String {
        val payload = "${title.trim()}\n${content.trim()}"
        // `hashCode` can be negative, and masking to 32 bits makes it unsigned, so -1 becomes
        // "ffffffff". Trimming and lowercasing make keys ignore edge whitespace and letter case.
        val hash = payload.lowercase().hashCode().toLong().and(0xFFFFFFFFL).toString(16)
        return "$kind#$scope#$hash"
    }

    // ═══════════════════════════════════════════════════════
    //  内容清洗：标签追加 + 脱敏 + 格式规范化
    // ═══════════════════════════════════════════════════════

    /** 在内容末尾追加标签行，帮助后续检索和分类 */
    internal fun appendTags(content: String, tags: SedimentTags): String {
        return try {
            val parts = mutableListOf<String>()
            // The fixed tags come in a set order and extra entries follow, with blank values
            // dropped. Customer "A" and scene "B" yield content + "\n\n---\n标签：客户:A | 场景:B".
            if (tags.customer.isNotBlank()) parts += "客户:${tags.customer}"
            if (tags.scene.isNotBlank()) parts += "场景:${tags.scene}"
            if (tags.ability.isNotBlank()) parts += "能力:${tags.ability}"
            if (tags.knowledgePoint.isNotBlank()) parts += "知识点:${tags.knowledgePoint}"
            tags.extra.forEach { (k, v) -> if (v.isNotBlank()) parts += "$k:$v" }
            if (parts.isNotEmpty()) {
                "$content\n\n---\n标签：${parts.joinToString(" | ")}"
            } else content
        } catch (e: Exception) {
            content
        }
    }

    /** 简单的 PII 脱敏规则：手机号、身份证号、银行卡号 */
    internal fun sanitizeContent(content: String): String {
        return try {
            // The passes run in sequence. An 18-character ID keeps its first 6 and last 4
            // characters around 8 stars, so the masked result no longer holds a 16-digit run for
            // the card pass to match.
            content
                .replace(Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)")) { it.value.replaceRange(3, 7, "****") }
                .replace(Regex("(?<!\\d)\\d{17}[\\dXx](?!\\d)")) { "${it.value.take(6)}********${it.value.takeLast(4)}" }
                .replace(Regex("\\d{16,19}")) { "${it.value.take(4)}****${it.value.takeLast(4)}" }
        } catch (e: Exception) {
            content
        }
    }

    /** 为纯文本内容添加类型标题（若不含标题格式） */
    internal fun addTypeHeading(content: String, type: SedimentType): String {
        return try {
            // Any of "#", "**" or "- " anywhere counts as existing formatting, and the text is
            // returned without a heading.
            if (content.contains("#") || content.contains("**") || content.contains("- ")) return content
            val heading = when (type) {
                SedimentType.SESSION_SUMMARY -> "## 会话纪要\n\n"
                SedimentType.PRACTICE_REPORT -> "## 拜访报告\n\n"
                SedimentType.DOCUMENT_SUMMARY -> "## 文档摘要\n\n"
                SedimentType.HOMEWORK_ERROR -> "## 错题记录\n\n"
                SedimentType.VOICEPRINT_PROFILE -> "## 声纹画像\n\n"
                SedimentType.SCENE_PROFILE -> "## 场景画像\n\n"
                SedimentType.ABILITY_SCORE -> "## 能力评分\n\n"
                else -> ""
            }
            "$heading$content"
        } catch (e: Exception) {
            // Like the other cleaning helpers, a failure falls back to the input text rather than
            // aborting the sediment call.
            content
        }
    }
}
