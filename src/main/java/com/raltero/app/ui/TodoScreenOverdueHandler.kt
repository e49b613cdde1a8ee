/*
 * Returns a callback that writes the overdue toggle's new value into showOverdue.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun todoScreenOverdueHandler(showOverdue: MutableState<Boolean>): (Boolean) -> Unit = { showOverdue.value = it }
