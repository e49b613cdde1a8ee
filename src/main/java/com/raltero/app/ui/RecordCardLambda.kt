/*
 * Renders a record map as a row node of DiagnosisHistoryUi.StatItem entries. It shows the total,
 * the correct count, their difference as wrong answers, and the score over max only when max_score
 * is positive. Numeric fields that are missing or are not numbers count as 0.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class RecordCardLambda(private val record: Map<String, Any?>) : (v_2, j_2, Int) -> Unit {
    override fun invoke(card: v_2, composer: j_2, changed: Int) {
        // Same 0x51 test as DetailCardLambda1: changed 16 can end in W() through G(), and any
        // other masked result renders.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.k1_2.e(androidx.compose.ui.m_2.a, 1.0f), 16)
        val arrangement = androidx.compose.foundation.layout.l_2.f
        val composerImpl = composer as n_2
        // Row node with one stat item per figure
        composerImpl.d0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(arrangement, androidx.compose.ui.b_2.k, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.s_2.m(modifier)
        // Node creation needs a_2 to be a d_2; otherwise o_2.w() runs and a NullPointerException
        // ends the call.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, skippableUpdate, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Keys here are snake_case, unlike the camelCase keys HabitLambda and WrongDetailsLambda
        // read; values are truncated by toInt, so 12.9 becomes 12.
        val totalQuestions = (record["total_questions"] as? Number)?.toInt() ?: 0
        val correctCount = (record["correct_count"] as? Number)?.toInt() ?: 0
        val score = (record["score"] as? Number)?.toInt() ?: 0
        val maxScore = (record["max_score"] as? Number)?.toInt() ?: 0

        DiagnosisHistoryUi.StatItem("总题", totalQuestions.toString(), composerImpl, 6)
        DiagnosisHistoryUi.StatItem("正确", correctCount.toString(), composerImpl, 6)
        // The wrong count is not clamped: 10 total and 12 correct shows -2, and a record with
        // neither key shows 0.
        DiagnosisHistoryUi.StatItem("错误", (totalQuestions - correctCount).toString(), composerImpl, 6)
        composerImpl.d0(-1093269894)
        // Score 85 with max_score 100 adds "85/100". A max_score of 0, a negative one or a missing
        // one hides the item, leaving three.
        if (maxScore > 0) {
            DiagnosisHistoryUi.StatItem("得分", "$score/$maxScore", composerImpl, 6)
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
