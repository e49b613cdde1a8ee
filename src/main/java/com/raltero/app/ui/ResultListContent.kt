/*
 * This is the top of the result list chain: ResultListContent builds a ResultLazyColumnContent,
 * that builds a ResultLazyItemContent, and that builds a ResultTextContent. Here the column
 * content goes in as the lambda argument of the lazy list call, together with a 12-unit modifier.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ResultListContent(
    private val result: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val currentResult = result
        val currentResult2 = currentResult
        val resultList = ResultLazyColumnContent(currentResult2)
        androidx.compose.foundation.lazy.a.a(
            androidx.compose.foundation.layout.b_2.u(Modifier, 12),
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            resultList,
            composer,
            6,
            254,
        )
    }

}
