/*
 * Wraps a ReportFieldItem call, with its edit flag and change callback, in a composable lambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

fun ReportFieldItemLambda(key: String, value: String, isEditing: Boolean, onValueChange: (String) -> Unit): @Composable () -> Unit = {
    ReportFieldItem(key, value, isEditing, onValueChange)
}
