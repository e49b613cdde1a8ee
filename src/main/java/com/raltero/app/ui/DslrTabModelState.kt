/*
 * Factory lambda: every call yields a fresh empty model state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.mutableStateOf

val DslrTabModelState = { mutableStateOf("") }
