/*
 * Emits three tab controls through s7_2.b in the order Phone, DSLR, Review, each with its own
 * selecting handler and label. Each selected flag compares tab.value with one Tab constant, so at
 * most one is true. Reading tab during composition makes this lambda recompose when the tab
 * changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.s7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PhotoCoachViewModel
import com.raltero.app.viewmodel.PhotoCoachViewModel.Tab

internal class TabButtons(
    private val tab: State<Tab>,
    private val vm: PhotoCoachViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // This is the same skip test as in FacingCameraIcon: masked flags of 2 plus a skipping
        // composer keep the previous output.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        s7_2.b(
            24576,
            492,
            0L,
            0L,
            null,
            composer,
            null,
            SelectPhoneTab(vm),
            PhotoCoachTabContent.phoneTab,
            null,
            tab.value == Tab.PHONE,
            false,
        )
        s7_2.b(
            24576,
            492,
            0L,
            0L,
            null,
            composer,
            null,
            SelectDslrTab(vm),
            PhotoCoachTabContent.dslrTab,
            null,
            tab.value == Tab.DSLR,
            false,
        )
        s7_2.b(
            24576,
            492,
            0L,
            0L,
            null,
            composer,
            null,
            SelectReviewTab(vm),
            PhotoCoachTabContent.reviewTab,
            null,
            tab.value == Tab.REVIEW,
            false,
        )
    }
}
