/*
 * Supplies one lazy list item for the growth log tab: j_2.d is called with colours from j_2.I of
 * wordColor at 0.06 alpha, and its content is a GrowthLogCaptureCardContent. Every constructor
 * value, including all five callbacks, is handed to that content unchanged, and this class keeps
 * no state of its own.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class GrowthLogTabItemLambda(
    private val captureType: String,
    private val subjectCode: String,
    private val onSubjectChange: (String) -> Unit,
    private val grade: String,
    private val onGradeChange: (String) -> Unit,
    private val analyzing: Boolean,
    private val onTypeChange: (String) -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onPickGallery: () -> Unit,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Returning here, before the content object is built, means a skipped item allocates
        // nothing and keeps its previous card.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.j_2.d(
            null,
            null,
            androidx.compose.material3.j_2.I(androidx.compose.ui.graphics.s_2.c(wordColor(), 0.06f), composer, 0),
            null,
            null,
            kotlin.jvm.internal.l_2.v(
                composer,
                -63529499,
                GrowthLogCaptureCardContent(
                    captureType,
                    subjectCode,
                    onSubjectChange,
                    grade,
                    onGradeChange,
                    analyzing,
                    onTypeChange,
                    onTakePhoto,
                    onPickGallery
                )
            ),
            composer,
            196608,
            27
        )
    }
}
