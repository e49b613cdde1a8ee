/*
 * Factory lambda: each call gives a new boolean state starting true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.mutableStateOf

val DslrTabSaveAsNewState = { mutableStateOf(true) }
