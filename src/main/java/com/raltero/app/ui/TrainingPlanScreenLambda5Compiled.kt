/*
 * Keeps both callbacks and the two flag values so TrainingPlanScreen can be re-entered with
 * identical arguments from a composer-and-int callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts TrainingPlanScreen when it is recomposed.
internal class TrainingPlanScreenLambda5Compiled(
    private val onBack: Function0<Unit>,
    private val onStartPractice: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming changedFlags is ignored; the stored value gets its lowest bit set before o_2.r,
     * so a stored 6 becomes 7.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        TrainingPlanScreen(
            onBack = onBack,
            onStartPractice = onStartPractice,
            composer = composer,
            changedFlags = androidx.compose.runtime.o_2.r(this.changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
