/*
 * Fills the coach tab's lazy list in a fixed order: one advice item built from the advice text,
 * generation flag and week start, then one item per growth plan in list order, then a shared
 * footer. Each plan item picks its container colour from the plan's done flag and draws its body
 * with GrowthPlanCardContent, which receives that plan and the view model.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.viewmodel.StudentGrowthViewModel
import kotlin.jvm.internal.Lambda

class GrowthCoachTabLambda(
    private val plans: List<StudentGrowthPlan>,
    private val adviceText: String,
    private val generatingAdvice: Boolean,
    private val weekStart: Long,
    private val viewModel: StudentGrowthViewModel,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val adviceItem = GrowthCoachAdviceItem(adviceText, generatingAdvice, weekStart, viewModel)
        // No key or content type is given, so items are told apart by position. With three plans
        // the list holds five items (advice, three plans, footer), and an empty plans list leaves
        // just advice and footer.
        scope.item(
            null,
            null,
            androidx.compose.runtime.internal.a(-1151910582, adviceItem, true)
        )
        val vm = viewModel
        for (plan in plans) {
            scope.item(
                null,
                null,
                androidx.compose.runtime.internal.a(
                    1282555766,
                    { _: LazyItemScope, composer: Composer, changed: Int ->
                        // Nothing changed since the last composition: keep the previous content.
                        if ((changed and 0x51) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            // The colour is read inside its own replaceable group because only the
                            // open-plan branch reads a composition local, so the two branches
                            // record different slot contents.
                            composer.startReplaceableGroup(-960256149)
                            // Finished plans get a tinted container, open ones the theme colour.
                            val containerColor: Long =
                                if (plan.done) androidx.compose.ui.graphics.s_2.c(
                                    forestTone(), 0.08f
                                ) else composer.consume(androidx.compose.material3.i1_2.a).p
                            composer.endReplaceableGroup()
                            val colors = androidx.compose.material3.j_2.I(containerColor, composer, 0)
                            androidx.compose.material3.j_2.d(
                                androidx.compose.foundation.layout.k1_2.e(Modifier, 1f),
                                null,
                                colors,
                                null,
                                null,
                                kotlin.jvm.internal.l_2.v(
                                    composer,
                                    1948475588,
                                    GrowthPlanCardContent(plan, vm)
                                ),
                                composer,
                                196614, 26)
                        }
                    },
                    true
                )
            )
        }
        // The footer content is one shared object from StudentGrowthSingletons, not rebuilt on
        // each call, and it is added only after every plan.
        scope.item(
            null,
            null,
            StudentGrowthSingletons.coachListFooter
        )
    }
}
