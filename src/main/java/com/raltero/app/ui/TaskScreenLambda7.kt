/*
 * Empty composable lambda that emits no UI, for a slot that must be supplied but should render
 * nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal val TaskScreenLambda7: @Composable () -> Unit = {
}
