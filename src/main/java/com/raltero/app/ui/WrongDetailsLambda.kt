/*
 * Renders each wrong-answer map as a block of text lines. The block starts with a size-14 heading
 * in weight s_2.f, holding the question number and content. Below it come the student answer,
 * correct answer, error type and analysis at size 13, each label led by two spaces. Missing values
 * become empty strings, so a sparse map still renders every line.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class WrongDetailsLambda(private val wrongDetails: List<Map<String, Any?>>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val iterator = wrongDetails.iterator()
        var index = 0

        while (iterator.hasNext()) {
            val detail = iterator.next()
            // position is this entry's 1-based number and also the next index; the third map gets
            // 3.
            val position = index + 1
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }

            // Falls back to the list position when no question number is stored
            val questionNumber = (detail["questionNumber"] as? Number)?.toInt() ?: position
            // questionContent is not cast, so any value is joined in as text. If the second entry
            // lacks questionNumber and has content "x", the heading reads "第2题: x".
            val questionContent = detail["questionContent"] ?: ""
            val fontWeight = androidx.compose.ui.text.font.s_2.f
            g8_2.b("第" + questionNumber + "题: " + questionContent, null, 0L, g5.a.l(14), null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)

            val studentAnswer = detail["studentAnswer"] ?: ""
            val studentAnswerText = androidx.compose.material3.b2_2.k("  学生答案: ", studentAnswer)
            val studentAnswerSize = g5.a.l(13)
            val colorSchemeLocal = androidx.compose.material3.i1_2.a
            val composerImpl = composer as n_2
            // The three detail lines use different g1_2 entries: w for the student answer, a for
            // the correct answer, and q through s_2.c with 0.6f for the analysis; the error type
            // line passes 0L.
            g8_2.b(studentAnswerText, null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).w,
                studentAnswerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)

            val correctAnswer = detail["correctAnswer"] ?: ""
            val correctAnswerText = androidx.compose.material3.b2_2.k("  正确答案: ", correctAnswer)
            val correctAnswerSize = g5.a.l(13)
            g8_2.b(correctAnswerText, null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).a,
                correctAnswerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)

            // Unlike the other fields, errorType must be a String; a number or a missing key
            // passes "" to DiagnosisLabels.errorTypeLabel.
            val errorType = detail["errorType"] as? String ?: ""
            g8_2.b("  错误类型: " + DiagnosisLabels.errorTypeLabel(errorType), null, 0L, g5.a.l(13), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)

            val errorAnalysis = detail["errorAnalysis"] ?: ""
            val errorAnalysisText = androidx.compose.material3.b2_2.k("  分析: ", errorAnalysis)
            val errorAnalysisSize = g5.a.l(13)
            g8_2.b(errorAnalysisText, null,
                androidx.compose.ui.graphics.s_2.c((composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.6f),
                errorAnalysisSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)

            composerImpl.d0(-1093268410)
            // With three details only indices 0 and 1 get the spacer, so none follows the last
            // block; the d0 and t(false) calls around it still run on every pass.
            if (index < wrongDetails.size - 1) {
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.k1_2.g(androidx.compose.ui.m_2.a, 8), composerImpl)
            }
            composerImpl.t(false)
            index = position
        }
    }
}
