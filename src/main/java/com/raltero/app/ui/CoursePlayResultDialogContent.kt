/*
 * Emits the result dialog's composable content. Outside the branch that only calls W(), it fetches
 * or creates a dismiss action that clears showResultDialog. It then passes that action, together
 * with the shared button content, to j_2.y.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState

internal class CoursePlayResultDialogContent(
    private val showResultDialog: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // changed and 11 keeps bits 0, 1 and 3. For example, changed 6 gives 2 and may take this
        // branch, while changed 3 gives 3 and never does.
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(-704188019)
            val dialogState = showResultDialog
            // Remembered click handler, created once per composition
            var remembered = composerImpl.R()
            if (remembered === androidx.compose.runtime.i_2.a) {
                remembered = CoursePlayDismissResultAction(dialogState)
                composerImpl.p0(remembered)
            }
            val onDismiss = remembered as () -> Unit
            composerImpl.t(false)
            androidx.compose.material3.j_2.y(
                onDismiss, null, false, null, null, null, null, null, null,
                CourseCenterScreenSingletons.resultDialogButtonContent, composerImpl, 805306374, 510
            )
        }
    }
}
