/*
 * Wraps a ResultTextContent for the result in a keyed composable lambda. It then hands that
 * lambda, with mask 48, to a call from the foundation text selection package.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class ResultLazyItemContent(
    private val result: String,
) : (androidx.compose.foundation.lazy.b_2, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.b_2, composer: Composer, changed: Int) {
        val content = kotlin.jvm.internal.l_2.v(composer, -900815975, ResultTextContent(result))
        androidx.compose.foundation.text.selection.a.c(
            null,
            content,
            composer,
            48,
            1,
        )
    }

}
