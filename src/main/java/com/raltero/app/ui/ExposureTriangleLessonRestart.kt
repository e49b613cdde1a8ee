/*
 * Holds the view model and the original change flags so the lesson composable can be called again
 * with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.PhotoCoachViewModel

// Re-invokes ExposureTriangleLesson when its recompose scope restarts
internal class ExposureTriangleLessonRestart(
    private val vm: PhotoCoachViewModel,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedInt: Int) {
        // The flags come from the constructor with the lowest bit set, not from changedInt.
        ExposureTriangleLesson(this.vm, composer, updateChangedFlags(this.changedFlags or 1))
    }
}
