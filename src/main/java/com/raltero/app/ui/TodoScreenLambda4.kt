/*
 * Composable with an empty body, so calling it emits no UI at all.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun `TodoScreenLambda$lambda$4`() {
}
