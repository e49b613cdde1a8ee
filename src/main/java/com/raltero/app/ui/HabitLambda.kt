/*
 * Renders a habit map as four text lines: three scores at size 14, each built by
 * StringSteps.concatInt from a label, the value and "/5", then the comment at size 13. Missing or
 * wrongly typed entries fall back to 0 or an empty string instead of failing.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class HabitLambda(private val habit: Map<String, Any?>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // Any Number is accepted and truncated by toInt, so 4.7 becomes 4; a missing key or a
        // String such as "4" becomes 0. The same holds for the other two scores.
        val readingHabit = (habit["readingHabit"] as? Number)?.toInt() ?: 0
        g8_2.b(com.raltero.app.util.StringSteps.concatInt("审题习惯: ", readingHabit, "/5"), null, 0L, g5.a.l(14), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)

        val writingHabit = (habit["writingHabit"] as? Number)?.toInt() ?: 0
        g8_2.b(com.raltero.app.util.StringSteps.concatInt("书写规范: ", writingHabit, "/5"), null, 0L, g5.a.l(14), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)

        val checkingHabit = (habit["checkingHabit"] as? Number)?.toInt() ?: 0
        g8_2.b(com.raltero.app.util.StringSteps.concatInt("检查习惯: ", checkingHabit, "/5"), null, 0L, g5.a.l(14), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)

        val comment = habit["comment"] as? String ?: ""
        val commentSize = g5.a.l(13)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        // Only the comment line sets a color: the q entry of g1_2 passed through s_2.c with 0.6f.
        // The score lines pass 0L in that slot.
        g8_2.b(comment, null,
            androidx.compose.ui.graphics.s_2.c(((composer as n_2).m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.6f),
            commentSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
    }
}
