package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.raltero.app.viewmodel.LoginLogEntry

/**
 * Loads the login logs once when none are present yet.
 */
@Composable
fun loginLogsTabRefresh(logs: List<LoginLogEntry>, onRefresh: () -> Unit) { LaunchedEffect(Unit) { if (logs.isEmpty()) onRefresh() } }
