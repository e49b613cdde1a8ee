/*
 * Runs customer research as a suspend extension on PracticeViewModel. It gathers knowledge-base
 * context and any stored customer memory, asks aiEngine for research, and builds a profile note
 * plus parsed extras. It then tries to save them and publishes everything to _uiState on the main
 * dispatcher. Knowledge, memory and save failures are absorbed locally, while any other exception
 * ends in an error message; both paths set isLoading to false.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.PersonalKnowledgeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 客户调研的 IO 工作，由 PracticeViewModel.researchCustomer 调用。
 */
internal suspend fun PracticeViewModel.runCustomerResearch(
    state: PracticeUiState,
) {
    try {
        // The three inputs are joined with single spaces even when blank, so company "Acme", empty
        // industry and known info "x" give "Acme  x".
        val customerKnowledgeQuery = "${state.inputCompany} ${state.inputIndustry} ${state.inputKnownInfo}"
        // 组织知识库或个人知识库任一检索失败时，知识上下文整体置空
        val customerKnowledge = try {
            // The organisation search, its formatting and the personal lookup share one try, so a
            // failure in any of them discards the other's result as well.
            val refs = KnowledgeBaseManager.search(customerKnowledgeQuery, AdminConfigManager.kbOrgTopK)
            val customerOrgRefs = KnowledgeBaseManager.formatReferences(refs)
            val customerPersonalRefs = PersonalKnowledgeService.buildContextForPrompt(
                customerKnowledgeQuery, AdminConfigManager.kbPersonalTopK
            )
            // Blank parts are dropped before joining, so only a non-empty organisation block gives
            // just that block, and two non-empty blocks are separated by one blank line.
            listOf(customerOrgRefs, customerPersonalRefs)
                .filter { it.isNotBlank() }
                .joinToString("\n\n")
        } catch (_: Exception) { "" }

        // 读取客户历史记忆（如有），与已知信息拼接以注入 Prompt
        val priorMemory = try { loadCustomerMemory(state.inputCompany) } catch (_: Exception) { null }

        // A memory load that threw is treated the same as no memory, so nothing is appended to the
        // known info.
        val enrichedKnownInfo = if (priorMemory != null) {
            "${state.inputKnownInfo}\n\n【历史客户画像记忆（来自过往调研）】\n${priorMemory.getProfileText()}"
        } else state.inputKnownInfo

        // The memory-enriched text goes only to the AI call; buildResearchNote below still
        // receives the plain inputKnownInfo.
        val rawResult = aiEngine.runResearch(
            companyName = state.inputCompany,
            industry = state.inputIndustry,
            contactRole = state.inputContactRole,
            knownInformation = enrichedKnownInfo,
            knowledgeOverride = customerKnowledge
        )
        // Only the first 200 characters are logged.
        Log.i(TAG, "Customer research done: ${rawResult.take(200)}")

        // 构造研究笔记作为 profile
        val profile = buildResearchNote(
            state.productProfile,
            cr = rawResult,
            companyName = state.inputCompany,
            industry = state.inputIndustry,
            contactRole = state.inputContactRole,
            knownInfo = state.inputKnownInfo
        )

        // 🔑 从 AI 结果中解析 completeness / missingInfo / clarifying / sources / compliance / competitive
        val custExtras = parseExtras(rawResult, isProduct = false)
        // 如果格式化出的来源非空，追加到 profile
        val sourcesText = formatSources(custExtras)
        // Source text is concatenated directly onto the profile with no separator added here.
        val finalProfile = if (sourcesText.isNotBlank()) {
            profile + sourcesText
        } else {
            profile
        }

        // 持久化画像；失败不影响调研结果展示
        try {
            // A failed save is ignored, so the UI still shows the research even though nothing was
            // persisted.
            saveResearch(
                companyName = state.inputCompany,
                industry = state.inputIndustry,
                rawResult = rawResult,
                customerProfile = finalProfile
            )
        } catch (_: Exception) {
        }

        // These are three separate updates, so collectors can see the results before the two chat
        // messages are added and before the phase changes.
        withContext(Dispatchers.Main) {
            _uiState.update {
                it.copy(
                    customerResearch = rawResult, // 🔧 保存原始结果
                    isLoading = false,
                    errorMessage = null,
                    showCustomerResearch = true,
                    customerProfile = finalProfile,
                    // 🔑 AI 评估字段
                    aiCompleteness = custExtras.completeness,
                    missingInfo = custExtras.missingInfo,
                    clarifyingQuestion = custExtras.clarifying,
                    sources = custExtras.sources,
                    compliance = custExtras.compliance,
                    competitive = custExtras.competitive,
                    // 记忆系统
                    hasHistoricalMemory = priorMemory != null,
                    customerMemory = priorMemory
                )
            }

            // 🔧 插入调研笔记到聊天
            val hint = buildString {
                // Each list becomes one line joined with a full-width semicolon, e.g. missingInfo
                // ["budget","timeline"] gives "\n⚠️ budget；timeline".
                if (custExtras.missingInfo.isNotEmpty()) append("\n⚠️ ${custExtras.missingInfo.joinToString("；")}")
                if (custExtras.clarifying.isNotEmpty()) append("\n→ ${custExtras.clarifying.joinToString("；")}")
            }
            // When both lists are empty the hint is empty and aiHint becomes null.
            _uiState.update { it.copy(messages = it.messages + ChatMessage(
                role = 1,
                content = "[客户调研笔记]\n$finalProfile",
                isResearchNote = true,
                aiHint = hint.ifBlank { null }
            )) }

            // 插入引导消息：引导老师了解产品
            _uiState.update { it.copy(messages = it.messages + ChatMessage(
                role = 11,
                content = "客户调研完成。老师，现在请先了解一下您要销售的产品，可以通过两种方式：\n\n" +
                    "1️⃣ 点击右上角按钮进入「产品知识导入」，手动选择浏览产品百科、导入案例/故事\n" +
                    "2️⃣ 点击「AI公开数据调研」让 AI 搜索产品信息（约需1分钟）",
                isResearchNote = false
            )) }
            // 切入「产品调研阶段」
            _uiState.update { it.copy(practicePhase = com.raltero.app.engine.PracticeSalesEngine.PracticePhase.PRODUCT_RESEARCH) }
        }

    } catch (e: Exception) {
        // Exceptions from the AI call, note building, parsing or the main-thread updates all land
        // here and leave the earlier state fields unchanged.
        Log.e(TAG, "researchCustomer error: ${e.message}", e)
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(isLoading = false, errorMessage = "调研失败${e.message}") }
        }
    }
}
