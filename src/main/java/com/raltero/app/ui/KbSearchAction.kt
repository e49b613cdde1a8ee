/*
 * Runs a knowledge-base query when invoked. It marks the search as running, searches inside a
 * coroutine, stores the hits, builds a prompt from the formatted hits and stores the model's reply
 * as the answer. It shares six MutableState holders with its caller. kbSearching and kbAnswering
 * both go true before the launch and both return to false in the finally block, whatever the
 * outcome.
 */
package com.raltero.app.ui

import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.KbSearchResult
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.innovation.InnovationAiHelper
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KbSearchAction(private val kbSearchScope: CoroutineScope, private val kbQuery: MutableState<String>, private val kbSearching: MutableState<Boolean>, private val kbAnswer: MutableState<String>, private val kbAnswering: MutableState<Boolean>, private val kbSearchResults: MutableState<List<KbSearchResult>>) : Function0<Unit> {
    override fun invoke() {
        // A blank query, including whitespace only, does nothing. A call made while kbSearching is
        // still true also does nothing, so a second tap during a running search is ignored.
        if (kbQuery.value.isBlank() || kbSearching.value) {
        } else {
            kbSearching.value = true
            // The previous answer is cleared before the new search starts, so old text does not
            // sit beside the new hits.
            kbAnswer.value = ""
            kbAnswering.value = true
            // Search the knowledge base, then let the model answer from the found passages
            val query = kbQuery.value
            // The query was read into a local before the launch, so the coroutine works on the
            // text as it was when invoked, even if kbQuery changes meanwhile.
            kbSearchScope.launch {
                try {
                    // The hit count comes from the admin config. The hits are published before the
                    // model call, so the list can show while the answer is still pending.
                    val results = KnowledgeBaseManager.search(query, AdminConfigManager.kbOrgTopK)
                    kbSearchResults.value = results
                    val context = KnowledgeBaseManager.formatReferences(results)
                    // The prompt joins fixed text fragments with the query and the formatted
                    // references, in that order.
                    val prompt = "\u8bf7\u6839\u636e\u4ee5\u4e0b\u77e5\u8bc6\u5e93\u5185\u5bb9\u56de\u7b54\u95ee\u9898\uff1a" +
                        query +
                        "\n\n\u77e5\u8bc6\u5e93\u5185\u5bb9\uff1a\n" + context +
                        "\n\n\u5982\u679c\u77e5\u8bc6\u5e93\u4e2d\u6ca1\u6709\u76f8\u5173\u5185\u5bb9\uff0c\u8bf7\u8bf4\u660e\u3002"
                    // Passes the prompt, a fixed second text and the numbers 0.3 and 800; whatever
                    // chat returns replaces the answer.
                    kbAnswer.value = InnovationAiHelper.chat(
                        prompt,
                        "\u4f60\u662f\u4e00\u4e2a\u4e13\u4e1a\u7684\u77e5\u8bc6\u5e93\u52a9\u624b\u3002\u8bf7\u6839\u636e\u63d0\u4f9b\u7684\u77e5\u8bc6\u5e93\u5185\u5bb9\u51c6\u786e\u56de\u7b54\u7528\u6237\u95ee\u9898\u3002\u56de\u7b54\u8981\u7b80\u660e\u627c\u8981\uff0c\u5f15\u7528\u77e5\u8bc6\u5e93\u4e2d\u7684\u5177\u4f53\u4fe1\u606f\u3002\u5982\u679c\u77e5\u8bc6\u5e93\u4e2d\u6ca1\u6709\u76f8\u5173\u5185\u5bb9\uff0c\u8bf7\u660e\u786e\u544a\u77e5\u3002",
                        0.3,
                        800
                    )
                } catch (e: Exception) {
                    // Any exception from search, formatting or chat lands here. If search
                    // succeeded but chat failed, the hits already shown are cleared as well, and a
                    // fixed message becomes the answer.
                    kbSearchResults.value = emptyList()
                    kbAnswer.value = "\u62b1\u6b49\uff0c\u68c0\u7d22\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002"
                } finally {
                    // Runs on success and failure alike, so the kbSearching guard checked at the
                    // start is released after every launched search.
                    kbSearching.value = false
                    kbAnswering.value = false
                }
            }
        }
    }
}
