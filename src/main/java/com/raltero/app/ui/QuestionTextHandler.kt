/*
 * A String callback that writes each received value into the view model's questionText state,
 * replacing what was there.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoHelpViewModel
import kotlin.jvm.internal.Lambda

internal class QuestionTextHandler(
    private val viewModel: PhotoHelpViewModel,
) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.questionText.value = it
    }

}
