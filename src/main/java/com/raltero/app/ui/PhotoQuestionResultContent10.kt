/*
 * Wraps one call of PhotoQuestionResultContent as a Function2 of a Composer and an Int. It holds
 * the result, the wrongAdded flag, the onAddWrong callback and the changed mask, so the same
 * arguments can be passed in again.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.engine.PhotoQuestionResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** 重组时以相同参数重新调用 PhotoQuestionResultContent。 */
internal class PhotoQuestionResultContent10(
    private val result: PhotoQuestionResult,
    private val wrongAdded: Boolean,
    private val onAddWrong: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, it: Int) {
        // The Int argument is ignored. The stored mask gets its lowest bit set by or 1 before
        // updateChangedFlags adjusts it.
        PhotoQuestionResultContent(result, wrongAdded, onAddWrong, composer, updateChangedFlags(changed or 1))
    }
}
