/*
 * Fills the tab row with one tab per category at indexes 0 to size − 1, then two fixed tabs at
 * size and size + 1. Each tab compares its own index with selectedTab to decide whether it is
 * selected, and writes that index back into selectedTab when clicked. The shared MutableIntState
 * is therefore both read for selection and written by every tab action.
 */
package com.raltero.app.ui

import androidx.compose.material3.s7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.raltero.app.admin.ConfigCategory

/** Emits one tab per category followed by the two extra tabs. */
class CategoryTabsContent(
    private val categories: List<ConfigCategory>,
    private val selectedTab: MutableIntState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The outer replaceable group wraps the loop, so a change in the number of categories
        // stays inside one group.
        composer.startReplaceableGroup(1493371702)
        categories.forEachIndexed { index, cat ->
            val selected = selectedTab.intValue == index
            composer.startReplaceableGroup(-1304202893)
            // A new SelectTabAction is built only on first composition or when the index differs
            // from the recorded one; otherwise the remembered action is reused.
            val indexChanged = composer.changed(index)
            // Remembered click action, recreated when the index changes
            var remembered = composer.rememberedValue()
            if (indexChanged || remembered === Composer.Empty) {
                remembered = SelectTabAction(selectedTab, index)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onTabClick = remembered as () -> Unit
            composer.endReplaceableGroup()
            val labelLambda = kotlin.jvm.internal.l_2.v(composer, 1550467339, CategoryTabLabel(cat))
            s7_2.b(
                24576, 492, 0L, 0L, null, composer, null, onTabClick,
                labelLambda, null, selected, false,
            )
        }
        composer.endReplaceableGroup()

        // With 3 categories this tab has index 3 and the next tab has index 4; the click actions
        // of both are created anew on every pass rather than remembered.
        val addSelected = selectedTab.intValue == categories.size
        s7_2.b(
            24576, 492, 0L, 0L, null, composer, null,
            SelectAddCategoryTab(selectedTab, categories), AdminConfigComposableLambdas.firstExtraTabLabel,
            null, addSelected, false,
        )

        val otherSelected = selectedTab.intValue == categories.size + 1
        s7_2.b(
            24576, 492, 0L, 0L, null, composer, null,
            SelectOtherTab(selectedTab, categories), AdminConfigComposableLambdas.secondExtraTabLabel,
            null, otherSelected, false,
        )
    }
}
