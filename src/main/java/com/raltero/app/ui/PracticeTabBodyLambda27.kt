/*
 * Single-string callback that passes its argument unchanged to deleteMessage on the captured view
 * model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

internal class PracticeTabBodyLambda27(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(1),  Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.deleteMessage(it)
    }
}
