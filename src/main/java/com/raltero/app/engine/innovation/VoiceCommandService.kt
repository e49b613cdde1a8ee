package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Todo
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 语音指令解析服务（离线优先 + AI 辅助）
 *
 * 功能：
 * 1. parseCommand   → 离线规则 + AI 语义理解，判断用户意图
 * 2. executeCommand → 执行指令（记录想法、创建待办、搜索知识库等）
 *
 * 离线规则未匹配或置信度低于 0.7 时使用 AI 解析。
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

    /**
     * Shared parser for the model's JSON reply in parseWithAi.
     */
    private val gson = Gson()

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

    /**
     * Both executeCommand overloads use an exhaustive when over these constants as their result,
     * so a new constant needs a branch in each.
     */
    enum class CommandType {
        RECORD_IDEA,      // 记想法
        CREATE_TODO,      // 创建待办
        SEARCH_KNOWLEDGE, // 搜索
        QUICK_SUMMARY,    // 快速摘要
        START_PRACTICE,   // 开始练习
        START_RECORDING,  // 开始录音
        UNKNOWN,          // 无法识别
        NEW_PRACTICE,     // 新建练习会话
    }

    // ─────────────────────────────────────────────
    // 公开 API
    // ─────────────────────────────────────────────

    /**
     * 解析语音指令并执行
     *
     * @param input    用户语音识别文本
     * @param userId   用户 ID
     * @param autoExecute 是否自动执行（false 则只解析不执行）
     */
    suspend fun parseAndExecute(
        input: String,
        userId: String,
        autoExecute: Boolean = true
    ): CommandResult? {
        // Any exception from parsing or executing ends here as null, so a caller gets null both
        // for blank input and for a failure.
        return try {
            if (input.isBlank()) return null
            // A blank userId is rejected before parsing, so no rule or AI call runs without a user
            // to store the result under.
            if (userId.isBlank()) {
                Log.w("VoiceCommandService", "parseAndExecute: userId is blank")
                return null
            }

            Log.i("VoiceCommandService", "parseAndExecute: input=$input")

            // 第一步：解析指令
            val command = parseCommand(input)

            // The 0.3 floor only affects AI results, because every offline rule returns 0.8 or
            // more. An AI reply with no confidence field gets 0.0 and is rejected here even if its
            // type is known.
            if (command.commandType == CommandType.UNKNOWN || command.confidence < 0.3f) {
                Log.i("VoiceCommandService", "parseAndExecute: unknown command or low confidence")
                return command.copy(
                    feedback = "未识别到有效指令，你可以说'帮我记录...'、'提醒我...'、'搜索...'等"
                )
            }

            // With autoExecute false, nothing is written to the database and the rule's or model's
            // own feedback is returned.
            if (!autoExecute) {
                return command
            }

            // 第二步：执行指令
            val executed = executeCommand(command, userId, input)
            Log.i("VoiceCommandService", "parseAndExecute: executed type=${command.commandType}, result=${executed.executionResult.take(50)}")
            executed
        } catch (e: Exception) {
            Log.e("VoiceCommandService", "parseAndExecute failed: ${e.message}", e)
            null
        }
    }

    /**
     * 解析语音指令（仅解析，不执行）
     *
     * 流程：
     * 1. 离线规则匹配
     * 2. 未匹配或置信度 < 0.7 → AI 解析
     */
    suspend fun parseCommand(input: String): CommandResult {
        return try {
            // 离线规则优先
            val offlineResult = parseLocalCommand(input, input.lowercase())
            // Every offline rule sets confidence between 0.8 and 0.9, so any match passes this 0.7
            // check, and the AI runs only when no rule matched. For example, "帮我查一下报价" matches 查一下
            // and never reaches the model.
            if (offlineResult != null && offlineResult.confidence >= 0.7f) {
                return offlineResult
            }

            // 置信度不足 → AI 辅助解析
            val aiResult = parseWithAi(input)
            // parseWithAi catches its own errors and returns UNKNOWN instead of throwing.
            aiResult
        } catch (e: Exception) {
            Log.e("VoiceCommandService", "parseCommand failed: ${e.message}", e)
            CommandResult(
                commandType = CommandType.UNKNOWN,
                feedback = "指令解析失败"
            )
        }
    }

    /**
     * 执行解析后的指令
     *
     * @param command 解析结果
     * @param userId  用户 ID
     * @param originalInput 原始语音输入
     */
    suspend fun executeCommand(
        command: CommandResult,
        userId: String,
        originalInput: String
    ): CommandResult {
        return try {
            when (command.commandType) {
                CommandType.RECORD_IDEA -> {
                    // A blank extracted content falls back to the full sentence. For example,
                    // saying only "记一下" leaves nothing after keyword removal, so the note reads
                    // "记一下".
                    val content = command.content.ifBlank { originalInput }
                    // saveToKnowledgeBase logs and rethrows its own errors, so executed = true
                    // below means the item was stored.
                    saveToKnowledgeBase(userId, content, "想法记录")
                    command.copy(
                        feedback = "已记录：${content.take(30)}...",
                        executed = true,
                        executionResult = "已保存到个人知识库"
                    )
                }

                CommandType.CREATE_TODO -> {
                    val content = command.content.ifBlank { originalInput }
                    // The deadline key exists only when the rule parser found a time word or the
                    // model returned parameters.deadline. An empty string makes createTodoTask
                    // store dueDate 0 and an empty description.
                    val deadline = command.parameters["deadline"] ?: ""
                    createTodo(userId, content, deadline)
                    command.copy(
                        feedback = "已创建待办：${content.take(30)}...",
                        executed = true,
                        executionResult = "已创建待办事项"
                    )
                }

                CommandType.SEARCH_KNOWLEDGE -> {
                    val query = command.content
                    // searchKnowledge turns errors into an empty list, so a failed query looks
                    // like no match and still gets executed = true. At most five items come back.
                    val results = searchKnowledge(userId, query)
                    val summary = "找到${results.size}条相关知识"
                    command.copy(
                        feedback = if (results.isNotEmpty())
                            "找到${results.size}条相关知识，第一条：${results.first().content.take(30)}..."
                        else
                            "未找到相关知识",
                        executed = true,
                        executionResult = summary
                    )
                }

                // This branch and the practice and recording branches below perform no action.
                // executed = false signals that the UI must take over, and executionResult names
                // the target page for practice and recording.
                CommandType.QUICK_SUMMARY -> {
                    // 需要从当前会话获取内容，这里给出提示
                    command.copy(
                        feedback = "快速总结功能需要在会话页面使用",
                        executed = false
                    )
                }

                CommandType.START_PRACTICE, CommandType.NEW_PRACTICE -> {
                    command.copy(
                        feedback = "正在启动模拟拜访...",
                        executed = false,
                        executionResult = "需要导航到模拟拜访页面"
                    )
                }

                CommandType.START_RECORDING -> {
                    command.copy(
                        feedback = "正在开始录音...",
                        executed = false,
                        executionResult = "需要导航到快速录音页面"
                    )
                }

                CommandType.UNKNOWN -> {
                    command.copy(
                        feedback = "未识别到有效指令"
                    )
                }
            }
        } catch (e: Exception) {
            // Reached when saveToKnowledgeBase or createTodo rethrows; the exception message is
            // shown to the user in feedback.
            Log.e("VoiceCommandService", "executeCommand failed: ${e.message}", e)
            command.copy(
                feedback = "指令执行失败：${e.message}",
                executed = false
            )
        }
    }

    // ─────────────────────────────────────────────
    // 离线优先规则解析
    // ─────────────────────────────────────────────

    private fun parseLocalCommand(input: String, lower: String): CommandResult? {
        try {
            // 模拟拜访/演练
            if (lower.contains("模拟拜访") || lower.contains("开始模拟") ||
                lower.contains("演练") || lower.contains("模拟沟通")) {
                return CommandResult(
                    commandType = CommandType.START_PRACTICE,
                    confidence = 0.9f,
                    feedback = "正在启动模拟拜访..."
                )
            }

            // 快速录音
            if (lower.contains("开始录音") || lower.contains("快速记录") ||
                lower.contains("录音") || lower.contains("快速录音")) {
                return CommandResult(
                    commandType = CommandType.START_RECORDING,
                    confidence = 0.85f,
                    feedback = "正在开始录音..."
                )
            }

            // 创建待办/提醒
            if (lower.contains("提醒我") || lower.contains("待办") || lower.contains("任务") ||
                lower.contains("别忘了") || lower.contains("记得")) {
                // Example: "提醒我明天交报告。" gives content "明天交报告" and deadline "明天". The time word
                // stays in the title, and parseDeadline later turns it into now plus one day.
                val content = removeKeywords(input, listOf("提醒我", "待办", "任务", "别忘了", "记得", "帮我"))
                val deadline = extractDeadline(input)
                return CommandResult(
                    commandType = CommandType.CREATE_TODO,
                    confidence = 0.85f,
                    content = content,
                    parameters = if (deadline.isNotBlank()) mapOf("deadline" to deadline) else emptyMap(),
                    feedback = if (content.isNotBlank()) "已创建待办：${content.take(30)}..." else "请说出待办内容"
                )
            }

            // 记录想法
            if (lower.contains("记录") || lower.contains("记一下") || lower.contains("记个笔记") ||
                lower.contains("想法") || lower.contains("备忘")) {
                // Example: "帮我记一下明天开会" gives content "明天开会". Note that 想法 and 备忘 are also cut
                // wherever they appear in the sentence.
                val content = removeKeywords(input, listOf("记录", "记一下", "记个笔记", "想法", "备忘", "帮我"))
                return CommandResult(
                    commandType = CommandType.RECORD_IDEA,
                    confidence = 0.85f,
                    content = content,
                    feedback = if (content.isNotBlank()) "已记录：${content.take(30)}..." else "请说出你想记录的内容"
                )
            }

            // 搜索知识
            if (lower.contains("搜索") || lower.contains("查找") || lower.contains("找一下") ||
                lower.contains("知识库") || lower.contains("查一下")) {
                // Example: "帮我搜索关于续约" gives the query "续约". Saying only "搜索" leaves an empty
                // query, which searchKnowledgeTask answers with no results.
                val content = removeKeywords(input, listOf("搜索", "查找", "找一下", "知识库", "查一下", "帮我", "关于"))
                return CommandResult(
                    commandType = CommandType.SEARCH_KNOWLEDGE,
                    confidence = 0.8f,
                    content = content,
                    feedback = if (content.isNotBlank()) "正在搜索「$content」相关知识..." else "请说出搜索关键词"
                )
            }

            return null
        } catch (e: Exception) {
            // A failure here counts as no match, which hands the input to the AI parser.
            return null
        }
    }

    /**
     * Removes every occurrence of each keyword anywhere in the text, not just a leading trigger.
     * Afterwards it strips whitespace and the listed Chinese and ASCII punctuation, but only from
     * the two ends.
     */
    private fun removeKeywords(input: String, keywords: List<String>): String {
        var result = input
        for (kw in keywords) {
            result = result.replace(kw, "", ignoreCase = true)
        }
        return result.trim().trim('，', '。', '！', '？', '：', ':', ' ')
    }

    private fun extractDeadline(input: String): String {
        // 提取时间信息
        try {
            // Patterns are tried in list order, and the first one that matches anywhere wins, even
            // if another appears earlier in the sentence. So "周五下午3点" yields 周五, and because 这周
            // comes before 这周内, the longer form is never returned.
            val patterns = listOf(
                "今天", "明天", "后天", "下周", "这周", "这周内",
                "周一", "周二", "周三", "周四", "周五", "周六", "周日",
                "\\d+月\\d+日", "\\d+号", "\\d+点", "\\d+小时后", "\\d+天后"
            )
            for (pattern in patterns) {
                val regex = Regex(pattern)
                val match = regex.find(input)
                if (match != null) return match.value
            }
        } catch (e: Exception) {}
        // Both a bad pattern and no match give an empty string, which callers treat as no
        // deadline.
        return ""
    }

    // ─────────────────────────────────────────────
    // AI 辅助解析
    // ─────────────────────────────────────────────

    private suspend fun parseWithAi(input: String): CommandResult {
        return try {
            // The prompt lists the snake_case type names that the when below maps. Neither the
            // prompt nor the mapping has a new_practice entry, so this path never yields
            // NEW_PRACTICE.
            val prompt = """
请分析以下语音指令，判断用户想要执行什么操作。

指令文本：$input

请严格按照以下JSON格式返回（不要返回其他内容）：
{
  "type": "record_idea/create_todo/search_knowledge/quick_summary/start_practice/start_recording/unknown",
  "confidence": 0.0-1.0,
  "content": "提取的指令内容",
  "parameters": {"deadline": "截止时间", "priority": "优先级"},
  "feedback": "给用户的反馈信息"
}

指令类型说明：
- record_idea：记录想法、笔记、备忘
- create_todo：创建待办、提醒、任务
- search_knowledge：搜索知识库、查找内容
- quick_summary：快速总结、生成摘要
- start_practice：开始模拟拜访、演练
- start_recording：开始录音、快速记录
- unknown：无法识别
            """.trimIndent()

            // A temperature of 0.1 makes sampling nearly deterministic, and replies are capped at
            // 500 tokens. A blank reply is treated as unrecognised.
            val result = InnovationAiHelper.chat(
                prompt = prompt,
                systemPrompt = "你是一个语音指令解析助手，只返回JSON格式的解析结果。",
                temperature = 0.1,
                maxTokens = 500
            )

            if (result.isBlank()) {
                return CommandResult(commandType = CommandType.UNKNOWN)
            }

            // Only the block returned by DocumentTextUtil.extractJsonBlock is parsed; a blank
            // block means there is no usable answer.
            val jsonStr = DocumentTextUtil.extractJsonBlock(result)
            if (jsonStr.isBlank()) return CommandResult(commandType = CommandType.UNKNOWN)

            val root = gson.fromJson(jsonStr, JsonObject::class.java)
            val type = root.get("type")?.asString ?: "unknown"
            // Any type string outside these six falls to UNKNOWN, which parseAndExecute then
            // rejects.
            val commandType = when (type) {
                "record_idea" -> CommandType.RECORD_IDEA
                "create_todo" -> CommandType.CREATE_TODO
                "search_knowledge" -> CommandType.SEARCH_KNOWLEDGE
                "quick_summary" -> CommandType.QUICK_SUMMARY
                "start_practice" -> CommandType.START_PRACTICE
                "start_recording" -> CommandType.START_RECORDING
                else -> CommandType.UNKNOWN
            }

            // A missing field takes the default shown here. A value of the wrong shape, such as a
            // non-numeric confidence or a nested object inside parameters, makes asFloat or
            // asString throw, and the catch returns UNKNOWN.
            val confidence = root.get("confidence")?.asFloat ?: 0.0f
            val content = root.get("content")?.asString ?: ""
            val feedback = root.get("feedback")?.asString ?: ""
            val params = mutableMapOf<String, String>()
            root.getAsJsonObject("parameters")?.let { paramsObj ->
                for (entry in paramsObj.entrySet()) {
                    params[entry.key] = entry.value.asString
                }
            }

            CommandResult(
                commandType = commandType,
                confidence = confidence,
                content = content,
                parameters = params,
                feedback = feedback
            )
        } catch (e: Exception) {
            Log.e("VoiceCommandService", "parseWithAi failed: ${e.message}", e)
            CommandResult(commandType = CommandType.UNKNOWN)
        }
    }

    // ─────────────────────────────────────────────
    // 数据操作
    // ─────────────────────────────────────────────

    private suspend fun saveToKnowledgeBase(userId: String, content: String, tag: String) {
        try {
            withContext(Dispatchers.IO) {
                // The tag is passed as saveToKnowledgeBaseTask's title, so each note is titled
                // 想法记录 or 语音记录 and the spoken text becomes its content.
                saveToKnowledgeBaseTask(userId, tag, content)
            }
        } catch (e: Exception) {
            Log.e("VoiceCommandService", "saveToKnowledgeBase failed: ${e.message}", e)
            throw e
        }
    }

    private suspend fun createTodo(userId: String, content: String, deadline: String) {
        try {
            withContext(Dispatchers.IO) {
                createTodoTask(content, userId, deadline)
            }
        } catch (e: Exception) {
            Log.e("VoiceCommandService", "createTodo failed: ${e.message}", e)
            throw e
        }
    }

    private suspend fun searchKnowledge(userId: String, query: String): List<PersonalKnowledgeItem> {
        return try {
            withContext(Dispatchers.IO) {
                searchKnowledgeTask(query, userId)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 解析语音文本为结构化指令
     */
    fun parseVoiceText(text: String): ParsedCommand {
        // Uses different trigger words from parseLocalCommand and has no AI fallback. Anything
        // unmatched, including empty text, becomes RECORD_IDEA, so this method never returns
        // UNKNOWN or NEW_PRACTICE. Branch order matters: "帮我记一下要搜索的" is a note, not a search.
        val trimmed = text.trim()
        return when {
            trimmed.contains("记一下") || trimmed.contains("帮我记") || trimmed.contains("记住") -> {
                ParsedCommand(CommandType.RECORD_IDEA, trimmed, trimmed)
            }
            trimmed.contains("加个待办") || trimmed.contains("创建待办") || trimmed.contains("新建任务") -> {
                ParsedCommand(CommandType.CREATE_TODO, trimmed, trimmed)
            }
            trimmed.contains("搜索") || trimmed.contains("找一下") || trimmed.contains("查找") -> {
                // Only this branch strips trigger words into keyword. For example, "帮我搜索合同模板"
                // gives "合同模板"; the other branches keep the whole trimmed sentence.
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
        // Unlike the CommandResult overload, this one has no catch. A database failure in
        // saveToKnowledgeBase or createTodo propagates to the caller, while a search error still
        // reads as no results.
        return when (command.type) {
            CommandType.RECORD_IDEA -> {
                // The whole rawText is saved with its trigger words included. For example,
                // "记一下明天开会" is stored verbatim under the title 语音记录.
                saveToKnowledgeBase(userId, command.rawText, "语音记录")
                "已帮你记到知识库啦~"
            }
            CommandType.CREATE_TODO -> {
                createTodo(userId, command.keyword, command.rawText)
                "已创建待办「${command.keyword}」~"
            }
            CommandType.SEARCH_KNOWLEDGE -> {
                val results = searchKnowledge(userId, command.keyword)
                if (results.isEmpty()) "没有找到「${command.keyword}」相关的内容呢"
                else "找到了 ${results.size} 条相关内容：${results.firstOrNull()?.content?.take(40)}"
            }
            CommandType.QUICK_SUMMARY -> "要现在生成摘要吗？可以去「问智语」里发起深度摘要呢~"
            CommandType.START_PRACTICE, CommandType.NEW_PRACTICE -> "去「问智语」发起练习吧，我会根据你的进度出题~"
            CommandType.START_RECORDING -> "点击下方的麦克风按钮就能开始录音啦~"
            CommandType.UNKNOWN -> "没太听清呢~试试说「帮我记一下...」或者「加个待办...」"
        }
    }

    private suspend fun saveToKnowledgeBaseTask(userId: String, title: String, content: String) {
        withContext(Dispatchers.IO) {
            // Each call creates a new item with a random UUID and the KEY_POINT kind code. No
            // deduplication happens here, so saying the same thing twice stores two items.
            val item = PersonalKnowledgeItem(
                id = UUID.randomUUID().toString(),
                userId = userId,
                kind = KnowledgeItemKind.KEY_POINT.code,
                title = title,
                content = content,
                createdAt = System.currentTimeMillis(),
            )
            RalteRoApp.instance.database.personalKnowledgeDao().insertItem(item)
            Log.i(TAG, "saveToKnowledgeBase: saved idea: " + content.take(30))
        }
    }

    private suspend fun createTodoTask(content: String, userId: String, deadline: String) {
        withContext(Dispatchers.IO) {
            // Only the relative words handled by parseDeadline produce a timestamp. A deadline
            // such as 周五, 3点 or 3月5日 hits its else branch, so dueDate is 0 and the text survives
            // only in the description.
            val dueDate = if (deadline.isNotBlank()) parseDeadline(deadline) else 0L
            val todo = Todo(
                id = UUID.randomUUID().toString(),
                userId = userId,
                title = content,
                description = if (deadline.isNotBlank()) "截止时间：$deadline" else "",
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
            // Offsets are added to the current instant, not to a calendar day, and the checks run
            // in order. 今天 gives now itself, 明天 gives now + 86,400,000 ms, 这周 gives a flat three
            // days, and "3天后" gives now + 259,200,000 ms. A count written without digits falls
            // back to one unit.
            val now = System.currentTimeMillis()
            when {
                text.contains("今天") -> now
                text.contains("明天") -> now + 86400000L
                text.contains("后天") -> now + 2 * 86400000L
                text.contains("下周") -> now + 7 * 86400000L
                text.contains("这周") -> now + 3 * 86400000L
                text.contains("天后") -> {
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

    private suspend fun searchKnowledgeTask(keyword: String, userId: String): List<PersonalKnowledgeItem> {
        return withContext(Dispatchers.IO) {
            // A blank keyword returns nothing without querying the database; otherwise only the
            // first five rows of the DAO search are kept.
            if (keyword.isBlank()) return@withContext emptyList()
            RalteRoApp.instance.database.personalKnowledgeDao()
                .searchItems(userId, keyword).take(5)
        }
    }
}
