package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 语音指令服务
 *
 * "随时说一句，智语替你记。"
 *
 * 支持的语音指令：
 * - "帮我记一下..." / "记一下..." → 记到知识库
 * - "加个待办..." → 创建 Todo
 * - "搜索..." / "找一下..." → 搜索知识库
 * - "总结一下..." → 提示发起摘要
 * - "开始考试" / "练习..." → 提示发起练习
 */
object VoiceCommandService {

    private const val TAG = "VoiceCommandService"

    /** 语音识别结果 */
    data class VoiceResult(
        val text: String,
        val confidence: Float = 0f,
        val source: String = "android" // android | whisper | paddle
    )

    /** 指令解析结果 */
    data class ParsedCommand(
        val type: CommandType,
        val keyword: String,       // 提取的关键内容
        val rawText: String         // 原始文本
    )

    enum class CommandType {
        RECORD_IDEA,      // 记想法
        CREATE_TODO,      // 创建待办
        SEARCH_KNOWLEDGE, // 搜索
        QUICK_SUMMARY,    // 快速摘要
        START_PRACTICE,   // 开始练习
        START_RECORDING,  // 开始录音
        UNKNOWN,          // 无法识别
    }

    /**
     * 解析语音文本为结构化指令
     */
    fun parseVoiceText(text: String): ParsedCommand {
        val trimmed = text.trim()
        // Branches are tried in order and the first match wins, so "帮我记一下搜索结果" becomes
        // RECORD_IDEA, not SEARCH_KNOWLEDGE. Reordering changes which command wins.
        return when {
            trimmed.contains("记一下") || trimmed.contains("帮我记") || trimmed.contains("记住") -> {
                ParsedCommand(CommandType.RECORD_IDEA, trimmed, trimmed)
            }
            trimmed.contains("加个待办") || trimmed.contains("创建待办") || trimmed.contains("新建任务") -> {
                ParsedCommand(CommandType.CREATE_TODO, trimmed, trimmed)
            }
            trimmed.contains("搜索") || trimmed.contains("找一下") || trimmed.contains("查找") -> {
                // Only the trigger words and "帮我" are stripped. For example, "帮我搜索机器学习" gives the
                // keyword "机器学习".
                val keyword = trimmed.replace(Regex("搜索|找一下|查找|帮我"), "").trim()
                ParsedCommand(CommandType.SEARCH_KNOWLEDGE, keyword, trimmed)
            }
            trimmed.contains("总结") || trimmed.contains("摘要") -> {
                ParsedCommand(CommandType.QUICK_SUMMARY, trimmed, trimmed)
            }
            trimmed.contains("练习") || trimmed.contains("考试") || trimmed.contains("出题") -> {
                ParsedCommand(CommandType.START_PRACTICE, trimmed, trimmed)
            }
            trimmed.contains("录音") || trimmed.contains("开始录") -> {
                ParsedCommand(CommandType.START_RECORDING, trimmed, trimmed)
            }
            else -> {
                // 默认当成记想法
                ParsedCommand(CommandType.RECORD_IDEA, trimmed, trimmed)
            }
        }
    }

    /**
     * 执行语音指令
     */
    suspend fun executeCommand(command: ParsedCommand, userId: String): String {
        return when (command.type) {
            CommandType.RECORD_IDEA -> {
                saveToKnowledgeBase(userId, "语音记录", command.rawText)
                "已帮你记到知识库啦~"
            }
            CommandType.CREATE_TODO -> {
                // The whole utterance is passed both as the title and as the deadline text.
                // parseDeadline scans it for time words such as "明天".
                createTodo(command.keyword, userId, command.rawText)
                "已创建待办「${command.keyword}」~"
            }
            CommandType.SEARCH_KNOWLEDGE -> {
                val results = searchKnowledge(command.keyword, userId)
                if (results.isEmpty()) "没有找到「${command.keyword}」相关的内容呢"
                else "找到了 ${results.size} 条相关内容：${results.firstOrNull()?.content?.take(40)}"
            }
            CommandType.QUICK_SUMMARY -> "要现在生成摘要吗？可以去「问智语」里发起深度摘要呢~"
            CommandType.START_PRACTICE -> "去「问智语」发起练习吧，我会根据你的进度出题~"
            CommandType.START_RECORDING -> "点击下方的麦克风按钮就能开始录音啦~"
            CommandType.UNKNOWN -> "没太听清呢~试试说「帮我记一下...」或者「加个待办...」"
        }
    }

    private suspend fun saveToKnowledgeBase(userId: String, title: String, content: String) {
        withContext(Dispatchers.IO) {
            val item = PersonalKnowledgeItem(
                id = UUID.randomUUID().toString(),
                userId = userId,
                kind = KnowledgeItemKind.KEY_POINT.code,
                summary = title,
                detail = content,
                tags = "语音指令",
                isStarred = true,
                sourceType = "user",
                createdAt = System.currentTimeMillis(),
            )
            RalteRoApp.instance.database.personalKnowledgeDao().insertItem(item)
            Log.i(TAG, "saveToKnowledgeBase: saved idea: " + content.take(30))
        }
    }

    private suspend fun createTodo(content: String, userId: String, deadline: String) {
        withContext(Dispatchers.IO) {
            // A due date of 0 means no deadline. It is also used when no time word is recognised.
            val dueDate = if (deadline.isNotBlank()) parseDeadline(deadline) else 0L
            val todo = Todo(
                id = UUID.randomUUID().toString(),
                userId = userId,
                title = content,
                notes = if (deadline.isNotBlank()) "截止时间：$deadline" else "",
                status = "pending",
                priority = "medium",
                dueDate = dueDate,
                source = "voice_command",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
            )
            RalteRoApp.instance.database.todoDao().insertTodo(todo)
            Log.i(TAG, "createTodo: created todo: " + content.take(30))
        }
    }

    /** 把口语化的时间描述换算成截止时间戳，无法识别时返回 0 */
    private fun parseDeadline(text: String): Long {
        return try {
            val now = System.currentTimeMillis()
            // Checks run in order, so "今天" wins over any later phrase in the same text. "3天后" does
            // not contain "后天", so it reaches the "天后" branch.
            when {
                text.contains("今天") -> now
                text.contains("明天") -> now + 86400000L
                text.contains("后天") -> now + 2 * 86400000L
                text.contains("下周") -> now + 7 * 86400000L
                text.contains("这周") -> now + 3 * 86400000L
                text.contains("天后") -> {
                    // With no number, or one too large for Int, this defaults to 1 day. For
                    // example, "3天后" gives now + 3 × 86,400,000 = now + 259,200,000 ms.
                    val days = Regex("(\\d+)天后").find(text)?.groupValues?.get(1)?.toIntOrNull() ?: 1
                    now + days * 86400000L
                }
                text.contains("小时后") -> {
                    val hours = Regex("(\\d+)小时后").find(text)?.groupValues?.get(1)?.toIntOrNull() ?: 1
                    now + hours * 3600 * 1000L
                }
                else -> 0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    private suspend fun searchKnowledge(keyword: String, userId: String): List<PersonalKnowledgeItem> {
        return withContext(Dispatchers.IO) {
            // A blank keyword, such as from saying only "搜索", returns no results without querying
            // the database.
            if (keyword.isBlank()) return@withContext emptyList()
            RalteRoApp.instance.database.personalKnowledgeDao()
                .searchItems(userId, keyword).take(5)
        }
    }
}
