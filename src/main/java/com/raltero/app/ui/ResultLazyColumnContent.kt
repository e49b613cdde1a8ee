/*
 * Wraps the result in a ResultLazyItemContent and registers it as a composable lambda under a
 * fixed key. It then passes that lambda to a call on the lazy list scope it receives.
 */
package com.raltero.app.ui

internal class ResultLazyColumnContent(
    private val result: String,
) : (androidx.compose.foundation.lazy.s_2) -> Unit {

    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.s_2) {
        val resultContent = ResultLazyItemContent(result)
        val resultItem = androidx.compose.runtime.internal.a(-1516778596, resultContent, true)
        androidx.compose.foundation.lazy.s_2.a(lazyColumn, null, resultItem, 3)
    }

}
