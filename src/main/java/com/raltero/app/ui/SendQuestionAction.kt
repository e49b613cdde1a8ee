/*
 * A zero-argument callback that calls sendQuestion on the held view model each time it is invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoHelpViewModel
import kotlin.jvm.internal.Lambda

internal class SendQuestionAction(
    private val viewModel: PhotoHelpViewModel,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        viewModel.sendQuestion()
    }

}
