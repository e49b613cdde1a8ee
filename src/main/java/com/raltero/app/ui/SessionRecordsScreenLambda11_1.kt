/*
 * Draws a back button whose tap calls the captured onBack callback, with the shared icon content
 * supplied by SessionRecordsScreenLambdas.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** 返回按钮：IconButton(onClick = onBack)，内容为 SessionRecordsScreenLambdas.lambda27。 */
internal class SessionRecordsScreenLambda11_1(
    private val onBack: () -> Unit,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // onBack is passed straight through, so each tap runs it with no extra logic here.
        IconButton(onClick = onBack, content = SessionRecordsScreenLambdas.lambda27)
    }
}
