/*
 * Route entry points and screens for past reports and stored sessions. The route composables read
 * the current back stack entry or the controller and delegate to helper classes.
 * historyReportsScreen loads every report once from the app database and filters it in memory by
 * type and by a live search query. recentSessionsList collects the session flow, sorts it newest
 * first and keeps one pending-delete session in state. While that session is set, a confirm dialog
 * shows whose buttons act through HomeViewModel.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.data.Report
import com.raltero.app.data.Session
import com.raltero.app.viewmodel.HomeViewModel
import com.raltero.app.engine.ReportType
import com.raltero.app.util.DateUtils

/** Route "history-reports?keyword=&type=". */
@Composable
fun AnimatedContentScope.HistoryReportsScreen(navController: NavController) {
    // When there is no current back stack entry, the screen draws nothing and returns early.
    val entry = navController.currentBackStackEntry ?: return
    with(HistoryReportRouteComposable(navController)) { invoke(entry) }
}

/** Route "recent-sessions": the stored sessions, newest first. */
@Composable
fun RecentSessionsScreen(navController: NavController) {
    // The controller must be a NavHostController, or the cast throws. Sessions open at
    // "session/<id>" and reports at "report/<id>".
    recentSessionsList(onBack = AppNavigationRoute126Back(navController as NavHostController), onOpenSession = { navController.navigate("session/$it") },
        onOpenReport = { navController.navigate("report/$it") })
}

/** Route "session-records": the cloud records screen. */
@Composable
fun AnimatedContentScope.SessionRecordsScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    // Same cast precondition; the helper is invoked with this AnimatedContentScope and the current
    // entry.
    AppNavigationRoute126(navController as NavHostController)(this, entry)
}

/**
 * The reports of past sessions, searched by keyword (scene or report text) and filtered by report
 * type ("all" keeps every type).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun historyReportsScreen(keyword: String, typeFilter: String, onBack: () -> Unit, onOpenReport: (String) -> Unit) {
    // remember has no key, so the route's keyword only seeds the field; a later keyword argument
    // is ignored.
    val query = remember { mutableStateOf(keyword) }
    val reports = remember { mutableStateOf(emptyList<Report>()) }
    // LaunchedEffect(Unit) runs once per entry into composition, so reports added later appear
    // only when the screen is composed again.
    LaunchedEffect(Unit) {
        reports.value = RalteRoApp.instance.database.reportDao().getAllReports().sortedByDescending { it.createdAt }
    }
    // Re-filtered on every recomposition. For example, typeFilter "all" or blank keeps every type,
    // and query "数学" keeps a report whose sceneName or any content value contains it. The match is
    // case-sensitive, and a blank query keeps everything.
    val shown = reports.value.filter { r ->
        (typeFilter.isBlank() || typeFilter == "all" || r.reportType == typeFilter) &&
            (query.value.isBlank() || r.sceneName.contains(query.value) || r.content.values.any { it.contains(query.value) })
    }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("历史报告") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } })
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("搜索场景或报告内容") })
            // reports starts empty, so this text also shows briefly before the database load
            // finishes.
            if (shown.isEmpty()) Text("暂无报告")
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Items are keyed by report id, and LazyColumn needs those keys to be unique. A
                // tap opens the report route using the report's sessionId, not its id.
                items(shown, key = { it.id }) { r ->
                    Column(Modifier.fillMaxWidth().clickable { onOpenReport(r.sessionId) }.padding(8.dp)) {
                        // A blank sceneName shows as "沟通记录".
                        Text(r.sceneName.ifBlank { "沟通记录" }, style = MaterialTheme.typography.titleSmall)
                        Text("${ReportType.labelFor(r.reportType)} · ${DateUtils.formatDate(r.createdAt)}", style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}

/**
 * The stored sessions, newest first; a tap reopens one (a completed or archived one opens its
 * report), the delete icon asks first (删除记录) and then deletes the session with its report
 * through the home's view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun recentSessionsList(onBack: () -> Unit, onOpenSession: (String) -> Unit, onOpenReport: (String) -> Unit) {
    // remember keeps one flow instance, so recomposition doesn't query again; the list stays empty
    // until the flow first emits.
    val sessions = remember { RalteRoApp.instance.database.sessionDao().getAllSessions() }.collectAsState(initial = emptyList())
    val homeViewModel: HomeViewModel = viewModel()
    // null means no dialog. Storing a session here makes the function go on to compose the confirm
    // dialog.
    val sessionToDelete = remember { mutableStateOf<Session?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(title = RecentSessionsScreenLambda1.content, navigationIcon = { IconButton(onClick = onBack, content = RecentSessionsScreenLambda2.content) })
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Sorting happens inside the list builder, so it is redone on each recomposition;
            // items are keyed by session id through the index.
            val sorted = sessions.value.sortedByDescending { it.createdAt }
            items(sorted.size, key = { sorted[it].id }) { index ->
                SessionItemsLambda(sorted, onOpenReport, onOpenSession, sessionToDelete)(this, index)
            }
        }
    }
    // Without a pending session the function returns here, so the dialog exists only while one is
    // set.
    val target = sessionToDelete.value ?: return
    // Dismiss, confirm and cancel all receive the same sessionToDelete holder; confirm also gets
    // the view model and the target session.
    AlertDialog(
        onDismissRequest = DismissDeleteAction(sessionToDelete),
        title = RecentSessionsScreenLambda5.content,
        text = { Text("删除「${target.sceneName}」及其报告？") },
        confirmButton = { DeleteSessionButton(homeViewModel, target, sessionToDelete)() },
        dismissButton = { CancelDeleteButton(sessionToDelete)() },
    )
}

/** One stored session: a tap opens it (SessionOpenLambda), 报告 opens its report, the icon asks to delete it. */
@Composable
internal fun sessionCard(session: Session, onOpen: () -> Unit, onDelete: () -> Unit, onReport: () -> Unit) {
    // The whole row opens the session, while the 报告 button and the delete icon handle their own
    // clicks.
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column whatever width the button and icon leave over.
        Column(Modifier.weight(1f)) {
            Text(session.sceneName, style = MaterialTheme.typography.titleSmall)
            // Shows the message count, the formatted creation date and the raw status value.
            Text("${session.messageCount} 条 · ${DateUtils.formatDate(session.createdAt)} · ${session.status}", style = MaterialTheme.typography.labelSmall)
        }
        TextButton(onClick = onReport) { Text("报告") }
        IconButton(onClick = onDelete, content = RecentSessionsScreenLambda6.content)
    }
}
