/*
 * Searches the organization and personal knowledge bases and loads stored customer memory, then
 * runs AI product research with that context. The research text is merged into the customer
 * profile with quality notes, saved back to memory and handed to applyProductResult on the Main
 * dispatcher.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.CustomerProfileMemory
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.PersonalKnowledgeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PracticeViewModel.researchProduct(state: PracticeUiState) {
    // Layer 1: Organization knowledge base
    val query = "${state.visitPurpose} ${state.industry} ${state.companyInfo}"
    // A failure in either knowledge-base lookup yields an empty string, so research still runs,
    // just without reference text.
    val kbText = try {
        val orgHits = KnowledgeBaseManager.search(query, AdminConfigManager.kbOrgTopK)
        val orgContext = KnowledgeBaseManager.formatReferences(orgHits)
        // Layer 2: Personal knowledge base
        val personalContext = PersonalKnowledgeService.buildContextForPrompt(query, AdminConfigManager.kbPersonalTopK)
        // Blank layers are dropped before joining, so with no hits on either side kbText is empty
        // rather than a stray separator.
        listOf(orgContext, personalContext).filter { it.isNotBlank() }.joinToString("\n\n")
    } catch (_: Exception) { "" }

    // Customer profile memory (from previous research)
    val existingProfile: CustomerProfileMemory? = try { loadPriorCustomerMemory(state.companyInfo) } catch (_: Exception) { null }

    try {
        // Stored profile text is appended after the caller's known info under a labelled heading;
        // with no memory, known info passes unchanged.
        val knownContext = if (existingProfile != null) {
            "${state.knownInfo}\n\n【历史客户画像记忆（来自过往调研）】\n${existingProfile.profileText}"
        } else { state.knownInfo }
        val research = aiEngine.runProductResearch(state.visitPurpose, state.industry, state.companyInfo, knownContext, kbText)
        Log.i(tag, "Product research done: ${research.take(200)}")
        val profileParts = mutableListOf<String>()
        // The existing profile comes first; a blank research result adds no section, so building
        // is empty when both are blank.
        if (state.customerProfile.isNotBlank()) { profileParts.add(state.customerProfile) }
        if (research.isNotBlank()) { profileParts.add("\n【AI产品方案调研】\n$research") }
        val building = profileParts.joinToString("\n")
        val result = PracticeViewModel.parseResearchExtras(research, true)
        val extrasText = PracticeViewModel.buildResearchQualityNotes(result)
        // Quality notes are concatenated directly, with no separator added.
        val merged = if (extrasText.isNotBlank()) building + extrasText else building
        // A failed memory write is ignored so the result is still applied.
        try { upsertCustomerMemory(state.companyInfo, state.industry, research, merged) } catch (_: Exception) {}
        withContext(Dispatchers.Main) { applyProductResult(result, existingProfile, merged, research) }
    } catch (e: Exception) {
        Log.e(tag, "researchProduct error: ${e.message}", e)
        withContext(Dispatchers.Main) { markProductError() }
    }
}
