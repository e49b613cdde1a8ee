/*
 * A composable content lambda that passes courseCenterLambda1, a top-bar lambda built from the
 * navigation controller and a body lambda built from the batch, selection, view-mode and
 * upload-dialog states to one composable call. When the composer allows it, recomposition is
 * skipped.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class CourseCenterScaffoldContent(
    private val navController: androidx.navigation.n_2,
    private val isBatchMode: MutableState<Boolean>,
    private val selectedCourses: MutableState<Set<String>>,
    private val viewMode: MutableState<ViewMode>,
    private val showUploadDialog: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: keep the existing content
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Both content lambdas are rebuilt on each composition that is not skipped, and they
        // capture the state holders themselves rather than their current values.
        androidx.compose.material3.t_2.e(
            courseCenterLambda1,
            null,
            kotlin.jvm.internal.l_2.v(composer, -124297278, CourseCenterTopBarContent(navController)),
            kotlin.jvm.internal.l_2.v(
                composer,
                -300833287,
                CourseCenterBodyContent(isBatchMode, selectedCourses, viewMode, showUploadDialog),
            ),
            null,
            null,
            composer,
            3462,
            114,
        )
    }
}
