/*
 * Picks one of three views of the login log. Both special views need an empty list, so logs
 * already on screen stay visible during a reload or after a failed one.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltero.app.viewmodel.LoginLogEntry

/**
 * 登录日志标签页（LoginLogsTabContent 调用），written from its call: loads once when empty
 * (loginLogsTabRefresh), then a spinner, the error with 重试, or the log list (LoginLogsListContent).
 */
@Composable
internal fun LoginLogsTab(logs: List<LoginLogEntry>, loading: Boolean, error: String, onRefresh: () -> Unit) {
    loginLogsTabRefresh(logs, onRefresh)
    when {
        // Loading is tested before error, so with no logs, loading true and an error set, the
        // spinner wins.
        loading && logs.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        error.isNotEmpty() && logs.isEmpty() -> Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = onRefresh) { Text("重试") }
        }
        else -> LazyColumn(Modifier.fillMaxSize(), content = LoginLogsListContent(logs))
    }
}
