/*
 * Gathers a user's stored personal knowledge items that bear on the current conversation and turns
 * them into a text block for a system prompt. recall runs five database lookups in sequence:
 * scene, speaker, leading input text, knowledge point and best practices. Each lookup is wrapped
 * so that a failure only logs and leaves the other buckets intact. It then deduplicates by id,
 * ranks general knowledge by query-token overlap, caps each category, formats the sections and
 * appends KnowledgeGraphService's related recall. The recallFor* wrappers fill different subsets
 * of recall's parameters and turn failures into an empty string, while recallCustomerProfiles
 * separately looks up saved customer profiles by normalized speaker name.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 范式1: 积累激活模型 - 主动唤醒service
 *
 * 不做减法（凭空预测冷启动用户想要什么），而是做积累激活：
 * 系统记住一切用户说过的内容，然后在每轮对话后主动唤醒（recall）
 * 所有相关知识，喂给LLM，让LLM自己判断哪些跟当前对话有关。
 *
 * 核心原则：
 * - 主动唤醒 > 被动检索（不等用户说"你还记得我之前说的那个..."）
 * - 不暗示来源（不说"从你的记忆画像看，你是XX"，直接基于内容回复）
 * - Prompt引导LLM自适应（不硬编码if-else，让LLM自己判断）
 * - 召回量+覆盖面 > 精准度（LLM能处理过多信息，但不能处理遗漏信息）
 *
 * 复用组件：
 * - personalKnowledgeDao().searchItems() — 关键词检索
 * - KnowledgeGraphService.relatedRecall() — 图谱联想召回
 */
object ProactiveRecallService {

    /**
     * 词频重叠计算
     *
     * 计算item中包含多少个queryTokens中的词，作为相关性分数。
     * queryTokens为空时返回0（按原顺序保留）。
     */
    private fun tokenOverlap(queryTokens: Set<String>, item: PersonalKnowledgeItem): Int {
        // Title and content are joined with a space and lowercased, and recall builds queryTokens
        // in lowercase, so Latin letters match regardless of case. Each token counts once if it
        // appears anywhere as a substring: with tokens {"回单","abc"}, an item titled "回单流程" scores
        // 1 however often "回单" repeats.
        val combined = "${item.title} ${item.content}".lowercase()
        return queryTokens.count { token -> combined.contains(token) }
    }

    /**
     * 主动召回结果
     *
     * 按类别分类的召回结果
     */
    data class RecallResult(
        /** 格式化后的召回上下文（注入system prompt） */
        val recallContext: String,

        /** 命中的知识条目（供引用链使用） */
        val matchedKnowledge: List<PersonalKnowledgeItem>,

        /** 命中的人物画像 */
        val matchedPeople: List<PersonalKnowledgeItem>,

        /** 命中的场景经验 */
        val matchedScenes: List<PersonalKnowledgeItem>,

        /** 命中的最佳实践 */
        val matchedPractices: List<PersonalKnowledgeItem>
    )

    /**
     * 核心方法：主动唤醒
     *
     * 多层召回策略：
     * 1. 场景匹配：按sceneName召回人物画像、场景经验 + 相关知识条目
     * 2. 说话人匹配：按speakerName召回该人物的历史记忆
     * 3. 关键词全文匹配：取userInput前20个字符做关键词检索
     * 4. 知识点匹配：从knowledgePoint召回相关知识条目
     * 5. 组织最佳实践：召回标题或内容含"最佳实践"的条目
     * 6. 知识卡片联想：按场景通过KnowledgeGraphService联想召回更多相关知识
     *
     * 原则：召回量大、覆盖面广，让LLM自己判断什么跟当前对话有关
     *
     * @param sceneName 当前场景名（如"回单"、"客户拜访"）
     * @param actualUserId 用户ID，用于隔离不同用户的记忆
     * @param speakerName 当前说话人名字
     * @param userInput 用户的原始对话文本
     * @param knowledgePoint 当前模块的知识点
     * @param maxItems 知识要点的最大条数
     * @return RecallResult 包含格式化的召回上下文字符串和命中的实体列表
     */
    suspend fun recall(
        sceneName: String = "",
        actualUserId: String = "",
        speakerName: String = "",
        userInput: String = "",
        knowledgePoint: String = "",
        maxItems: Int = 5
    ): RecallResult = withContext(Dispatchers.IO) {
        /**
         * Everything below runs inside withContext(Dispatchers.IO), so the DAO calls occupy an IO
         * thread rather than the caller's.
         */
        val db = RalteRoApp.instance.database

        // 收集各类召回结果
        val sceneKnowledge = mutableListOf<PersonalKnowledgeItem>()
        /**
         * sceneKnowledge collects general items from layers one to four and is the only bucket
         * ranked later; the other buckets are filled by specific layers and are only deduplicated
         * and capped.
         */
        val peopleProfiles = mutableListOf<PersonalKnowledgeItem>()
        val sceneExperiences = mutableListOf<PersonalKnowledgeItem>()
        val bestPractices = mutableListOf<PersonalKnowledgeItem>()

        // --- 第一层：场景匹配 ---
        if (sceneName.isNotBlank()) {
            try {
                // 按actualUserId过滤召回，确保每个用户只看到自己的记忆
                val sceneItems = db.personalKnowledgeDao().searchItems(actualUserId, sceneName)
                    .take(3)
                // Each search is cut to its first 3 hits, so the first four layers add at most 12
                // items before deduplication.
                for (item in sceneItems) {
                    // An item whose kind equals PERSON's code goes to people; otherwise a title
                    // containing "场景" (ignoring case) makes it a scene experience, and anything
                    // else counts as general knowledge.
                    when (item.kind) {
                        KnowledgeItemKind.PERSON.code -> peopleProfiles.add(item)
                        else -> {
                            // 标题含"场景"的条目视为场景经验
                            if (item.title.contains("场景", true)) {
                                sceneExperiences.add(item)
                            } else {
                                sceneKnowledge.add(item)
                            }
                        }
                    }
                }
                Log.i("ProactiveRecall", "recall: scene recall found ${sceneItems.size} items for '$sceneName'")
            } catch (e: Exception) {
                // Catching here keeps one failed lookup from aborting the later layers; the
                // buckets simply keep what they already held.
                Log.w("ProactiveRecall", "recall: scene recall failed: ${e.message}")
            }
        }

        // --- 第二层：说话人匹配 ---
        if (speakerName.isNotBlank()) {
            try {
                // 按actualUserId过滤召回
                val speakerItems = db.personalKnowledgeDao().searchItems(actualUserId, speakerName)
                    .take(3)
                for (item in speakerItems) {
                    // Unlike layer one, a title containing the speaker name (ignoring case) also
                    // counts as a person profile even when kind is not PERSON, e.g. speaker "Li"
                    // matches title "Li visit notes".
                    if (item.kind == KnowledgeItemKind.PERSON.code || item.title.contains(speakerName, true)) {
                        peopleProfiles.add(item)
                    } else {
                        sceneKnowledge.add(item)
                    }
                }
                Log.i("ProactiveRecall", "recall: speaker recall found ${speakerItems.size} items for '$speakerName'")
            } catch (e: Exception) {
                Log.w("ProactiveRecall", "recall: speaker recall failed: ${e.message}")
            }
        }

        // --- 第三层：关键词全文匹配 ---
        if (userInput.isNotBlank()) {
            try {
                // 按actualUserId过滤召回
                val keywordQuery = if (userInput.length > 20) userInput.take(20) else userInput
                // The whole truncated input is one search term, not split into words: a
                // 25-character input searches on its first 20 characters, an 8-character input on
                // all 8.
                val keywordItems = db.personalKnowledgeDao().searchItems(actualUserId, keywordQuery)
                    .take(3)
                for (item in keywordItems) {
                    // Membership in either list skips the item, so a hit already routed to people
                    // is not repeated as knowledge; scene experiences are not checked here.
                    if (item !in sceneKnowledge && item !in peopleProfiles) {
                        sceneKnowledge.add(item)
                    }
                }
                Log.i("ProactiveRecall", "recall: keyword recall found ${keywordItems.size} items")
            } catch (e: Exception) {
                Log.w("ProactiveRecall", "recall: keyword recall failed: ${e.message}")
            }
        }

        // --- 第四层：知识点匹配 ---
        if (knowledgePoint.isNotBlank()) {
            try {
                // 按actualUserId过滤召回
                val kpItems = db.personalKnowledgeDao().searchItems(actualUserId, knowledgePoint)
                    .take(3)
                for (item in kpItems) {
                    // Only sceneKnowledge is checked, so an item already held in peopleProfiles
                    // can also be added here as knowledge.
                    if (item !in sceneKnowledge) {
                        sceneKnowledge.add(item)
                    }
                }
                Log.i("ProactiveRecall", "recall: knowledge point recall found ${kpItems.size} items")
            } catch (e: Exception) {
                Log.w("ProactiveRecall", "recall: knowledge point recall failed: ${e.message}")
            }
        }

        // --- 第五层：组织最佳实践 ---
        try {
            // This layer runs whatever the other inputs are; it reads the user's full item list
            // and keeps the first two whose title or content contains "最佳实践".
            val allItems = db.personalKnowledgeDao().getItemsListForUser(actualUserId)
            val bestPracticeItems = allItems.filter {
                it.content.contains("最佳实践", true) ||
                it.title.contains("最佳实践", true)
            }
            bestPractices.addAll(bestPracticeItems.take(2))
        } catch (e: Exception) {
            Log.w("ProactiveRecall", "recall: best practice recall failed: ${e.message}")
        }

        // --- 第六层：词频重叠排序 ---
        // 当多个知识条目匹配当前对话时，优先展示与当前query重叠词最多的条目
        val allQueryText = "$sceneName $speakerName $userInput $knowledgePoint".lowercase()
        /**
         * Splitting on each run of characters other than Han, ASCII letters and digits keeps a
         * Chinese phrase without spaces or punctuation as one token, and tokens shorter than 2
         * characters are dropped: "回单 张三 a bc" yields {"回单","张三","bc"}.
         */
        val queryTokens: Set<String> = buildSet {
            allQueryText.split(Regex("[^\\p{Han}a-zA-Z0-9]+"))
                .filter { it.length >= 2 }
                .forEach { add(it) }
        }

        /**
         * sortedWith is stable, so ties keep collection order (scene, speaker, keyword, then
         * knowledge-point layer). Scores 2,0,3,2 become 3,2,2,0 before take(maxItems). With no
         * tokens every score is 0 and the order stays unchanged.
         */
        val sortedSceneKnowledge = sceneKnowledge.distinctBy { it.id }
            .sortedWith(Comparator { a, b ->
                tokenOverlap(queryTokens, b) - tokenOverlap(queryTokens, a) // 降序：重叠多的排前面
            })
            .take(maxItems)

        // 组织最终结果
        val finalSceneKnowledge = sortedSceneKnowledge
        /**
         * The prompt shows at most two people and two scene experiences, while RecallResult
         * returns these lists deduplicated but without that cap.
         */
        val finalPeopleProfiles = peopleProfiles.distinctBy { it.id }.take(2)
        val finalSceneExperiences = sceneExperiences.distinctBy { it.id }.take(2)
        /**
         * Best practices are not deduplicated; layer five already took at most two.
         */
        val finalBestPractices = bestPractices.take(2)

        // --- 格式化召回结果 ---
        val hasAnyDirect = finalSceneKnowledge.isNotEmpty() || finalPeopleProfiles.isNotEmpty() ||
            finalSceneExperiences.isNotEmpty() || finalBestPractices.isNotEmpty()

        /**
         * When all four direct lists are empty, the base context is an empty string rather than
         * headers with nothing under them.
         */
        val baseRecallContext = if (hasAnyDirect) {
            buildString {
                // Sections follow a fixed order of people, scene experiences, knowledge points and
                // best practices; content is cut to 200 characters, except knowledge points, which
                // are cut to 150 and printed on the title's line.
                append("\n\n===== 【历史知识召回】（默默参考，不主动提及来源）=====\n\n")

                if (finalPeopleProfiles.isNotEmpty()) {
                    append("### 相关人物画像\n\n")
                    for (person in finalPeopleProfiles) {
                        append("【${person.title}】\n")
                        append(person.content.take(200))
                        append("\n\n")
                    }
                }

                if (finalSceneExperiences.isNotEmpty()) {
                    append("### 相关场景经验\n\n")
                    for (scene in finalSceneExperiences) {
                        append("【${scene.title}】\n")
                        append(scene.content.take(200))
                        append("\n\n")
                    }
                }

                if (finalSceneKnowledge.isNotEmpty()) {
                    append("### 相关知识要点\n\n")
                    for (k in finalSceneKnowledge) {
                        append("【${k.title}】${k.content.take(150)}\n")
                        append("\n")
                    }
                }

                if (finalBestPractices.isNotEmpty()) {
                    append("### 组织最佳实践\n\n")
                    for (bp in finalBestPractices) {
                        append("【${bp.title}】\n")
                        append(bp.content.take(200))
                        append("\n\n")
                    }
                }

                append("===== 【召回结束】=====\n\n")
            }
        } else ""

        // --- 知识卡片联想 ---
        // 按场景通过KnowledgeGraphService召回相关知识，失败时忽略
        val graphRecallContext = try {
            // Graph recall receives only sceneName, so calls without a scene pass an empty string;
            // any exception gives an empty graph context and the direct recall is still returned.
            KnowledgeGraphService.relatedRecall(
                sceneName,
                "",
                5,
                null
            ).recallContext
        } catch (e: Exception) {
            ""
        }

        // 合并直接召回 + 图谱联想召回
        val recallContext = if (graphRecallContext.isNotBlank()) {
            "$baseRecallContext\n$graphRecallContext"
        } else {
            // Graph text is appended after a newline only when it is non-blank; with an empty base
            // and graph text present, the result starts with that newline.
            baseRecallContext
        }

        /**
         * matchedKnowledge is exactly what the prompt lists, whereas matchedPeople and
         * matchedScenes can hold more entries than were formatted.
         */
        RecallResult(
            recallContext = recallContext,
            matchedKnowledge = finalSceneKnowledge,
            matchedPeople = peopleProfiles.distinctBy { it.id },
            matchedScenes = sceneExperiences.distinctBy { it.id },
            matchedPractices = bestPractices
        )
    }

    /**
     * 场景化召回方法 - 会话场景
     *
     * 按场景、说话人和用户输入召回上下文
     */
    suspend fun recallForSession(
        sceneName: String,
        actualUserId: String,
        speakerName: String,
        userInput: String
    ): String {
        // recall already catches errors inside each layer; this outer catch turns anything else
        // into an empty string.
        return try {
            val result = recall(
                sceneName = sceneName,
                actualUserId = actualUserId,
                speakerName = speakerName,
                userInput = userInput
            )
            result.recallContext
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine still stops instead of continuing
            // with an empty context.
            throw e
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 跨会话客户画像主动唤醒
     *
     * 按说话人名字查找已保存的客户画像。
     * 命中时返回格式化文本，供注入system prompt。
     *
     * @param actualUserId 用户ID（隔离不同用户的记忆）
     * @param speakerNames 当前对话中的说话人名字列表，用作公司名查找键
     * @return 格式化后的客户画像召回上下文（默默参考，不主动提及来源），无命中返回空串
     */
    suspend fun recallCustomerProfiles(
        actualUserId: String,
        speakerNames: List<String>
    ): String = withContext(Dispatchers.IO) {
        // With no try/catch here, a database error propagates to the caller instead of producing
        // an empty string.
        val db = RalteRoApp.instance.database
        val profiles = mutableListOf<String>()

        // 对每个说话人名字，去空白、转小写并截取前64个字符作为公司名查找键
        for (name in speakerNames.distinct().filter { it.isNotBlank() }) {
            // Normalization turns " Acme Corp " into "acme corp"; names longer than 64 characters
            // are cut, so two names sharing their first 64 normalized characters hit the same
            // record.
            val normalizedName = name.trim().lowercase()
            val companyKey = normalizedName.take(64)
            val memory = db.customerProfileMemoryDao().getByUserAndCompany(actualUserId, companyKey)
            // A null result means no profile is stored for this user and key, and the name is
            // skipped; each hit shows companyInfo in its header and at most 300 characters of
            // profileText.
            if (memory != null) {
                profiles.add(
                    "【客户画像·${memory.companyInfo}】\n${memory.profileText.take(300)}"
                )
            }
        }

        // With no hits the result is an empty string rather than an empty framed block.
        if (profiles.isEmpty()) {
            ""
        } else {
            buildString {
                append("\n\n===== 【跨会话客户画像】（默默参考，不主动提及来源）=====\n\n")
                for (p in profiles) {
                    append(p)
                    append("\n\n")
                }
                append("===== 【客户画像结束】=====\n\n")
            }
        }
    }

    /**
     * 场景化召回方法 - 诊断场景
     *
     * 按场景、用户输入和知识点召回上下文，帮助LLM诊断
     */
    suspend fun recallForDiagnosis(
        sceneName: String,
        userInput: String,
        knowledgePoint: String
    ): String {
        // Here the user id comes from the backend client or, when that chain yields null, from
        // CloudService; speakerName is left blank, so the speaker layer is skipped.
        return try {
            // The signed-in user's id is the user filter, so only that user's knowledge is
            // recalled.
            val result = recall(
                sceneName = sceneName,
                actualUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId,
                userInput = userInput,
                knowledgePoint = knowledgePoint
            )
            // 直接返回format后的召回上下文
            result.recallContext
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 场景化召回方法 - 演练场景
     *
     * 按场景、说话人和知识点召回上下文，帮助演练
     */
    suspend fun recallForPractice(
        sceneName: String,
        actualUserId: String,
        speakerName: String,
        knowledgePoint: String
    ): String {
        return try {
            // userInput is not passed, so the keyword layer never runs and token ranking uses only
            // the scene, speaker and knowledge point.
            val result = recall(
                sceneName = sceneName,
                actualUserId = actualUserId,
                speakerName = speakerName,
                knowledgePoint = knowledgePoint
            )
            // 直接返回format后的召回上下文
            result.recallContext
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 场景化召回方法 - 审阅场景
     *
     * 按用户输入和知识点召回上下文，帮助审阅
     */
    suspend fun recallForReview(
        userInput: String,
        knowledgePoint: String
    ): String {
        return try {
            // No sceneName is passed, so scene matching is skipped and graph recall gets an empty
            // scene; the user id is resolved the same way as in recallForDiagnosis.
            val result = recall(
                actualUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId,
                userInput = userInput,
                knowledgePoint = knowledgePoint
            )
            // 直接返回format后的召回上下文
            result.recallContext
        } catch (e: Exception) {
            ""
        }
    }
}
