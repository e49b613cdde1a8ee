package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.R
import com.raltero.app.viewmodel.AdminStatsViewModel

/**
 * Admin statistics destination: the user list with a batch upgrade by phone, login logs, usage
 * logs and the usage summary, each tab loaded from the backend through AdminStatsViewModel; a
 * tapped user opens that user's detail (back returns to the list).
 */
@Composable
fun AdminStatsScreen(navController: NavController) {
    val viewModel: AdminStatsViewModel = viewModel()
    val statsState = viewModel.stats.collectAsState()
    val stats = statsState.value
    val loading by viewModel.loading.collectAsState()
    val loginLogs by viewModel.loginLogs.collectAsState()
    val usageLogs by viewModel.usageLogs.collectAsState()
    val summary by viewModel.summary.collectAsState()
    val detail by viewModel.userDetail.collectAsState()
    val selectedMessage by viewModel.selectedMessage.collectAsState()
    val savedMessage by viewModel.savedMessage.collectAsState()
    val selectedTab = remember { mutableStateOf(0) }
    val showUpgradeDialog = remember { mutableStateOf(false) }
    val upgradeResult = remember { mutableStateOf<String?>(null) }

    // Each tab loads its data when it is selected
    LaunchedEffect(selectedTab.value) {
        when (selectedTab.value) {
            0 -> AdminStatsLoadEffect(viewModel, statsState).invoke(this)
            1 -> AdminStatsLoginLogsAction(viewModel).invoke()
            2 -> AdminStatsUsageLogsAction(viewModel).invoke()
            else -> AdminStatsUsageSummaryAction(viewModel).invoke()
        }
    }

    val title = detail?.let { it.userInfo?.nickname ?: "用户详情" } ?: "用户统计"
    Scaffold(topBar = { AdminStatsTopBarContent(title, detail != null, viewModel) { navController.popBackStack() }.invoke() }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (detail != null) {
                DetailViewContent(viewModel)()
                return@Column
            }
            TabRow(selectedTabIndex = selectedTab.value) { AdminStatsTabs(selectedTab).invoke() }
            (selectedMessage ?: savedMessage)?.let {
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                    AdminStatsDismissErrorButton(viewModel).invoke()
                }
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                when (selectedTab.value) {
                    0 -> AdminStatsListViewContent(stats, loading, viewModel, showUpgradeDialog, upgradeResult).invoke(this)
                    1 -> items(loginLogs) { log -> LoginLogCard(log) }
                    2 -> items(usageLogs) { log ->
                        UserRowCard(log.nickname, log.phone, "${log.feature} · ${log.detail}", log.createdAtStr)
                    }
                    else -> {
                        summaryTabRefreshItem(loading, AdminStatsUsageSummaryAction(viewModel))
                        val s = summary
                        if (s == null) {
                            item(content = AdminStatsScreenComposable25)
                        } else {
                            item(content = AdminStatsScreenComposable26)
                            items(s.featureStats) { FeatureStatCard(it) }
                            item(content = AdminStatsScreenComposable28)
                            items(s.loginStats) { LoginStatCardContent(it).invoke() }
                            item(content = AdminStatsScreenComposable30)
                            items(s.userFeatureStats.size) { with(ItemContent(s.userFeatureStats)) { Content(it) } }
                        }
                    }
                }
                if (selectedTab.value != 0) item(content = AdminStatsScreenComposable31)
            }
        }
    }

    if (showUpgradeDialog.value) {
        val phones = remember { mutableStateOf("") }
        val level = remember { mutableStateOf("member") }
        AlertDialog(
            onDismissRequest = { showUpgradeDialog.value = false },
            title = AdminStatsScreenComposable17,
            text = {
                Column {
                    OutlinedTextField(value = phones.value, onValueChange = { phones.value = it }, placeholder = AdminStatsScreenComposable18, minLines = 3)
                    Row {
                        FilterChip(selected = level.value == "member", onClick = { level.value = "member" }, label = AdminStatsScreenComposable19)
                        Spacer(Modifier.padding(4.dp))
                        FilterChip(selected = level.value == "lifetime", onClick = { level.value = "lifetime" }, label = AdminStatsScreenComposable20)
                    }
                }
            },
            confirmButton = {
                Button(onClick = {
                    val list = phones.value.split('\n', ',', ' ').map { it.trim() }.filter { it.isNotEmpty() }
                    showUpgradeDialog.value = false
                    viewModel.upgradeMembersByPhone(list, level.value) { upgradeResult.value = it }
                }, content = adminStatsConfirmUpgradeLabel)
            },
            dismissButton = { TextButton(onClick = AdminStatsListViewDismiss(showUpgradeDialog)::invoke, content = adminStatsCancelLabel) }
        )
    }
}

/** The tapped user's detail: the user card, then the user's sessions. */
@Composable
internal fun DetailView(viewModel: AdminStatsViewModel) {
    val d = viewModel.userDetail.collectAsState().value ?: return
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { UserInfoCard(d, viewModel::formatDuration) }
        if (d.sessions.isEmpty()) item(content = AdminStatsScreenComposable21)
        items(d.sessions) { SessionItem(it, viewModel::formatDuration) }
        item(content = AdminStatsScreenComposable22)
    }
}

/** One row of the usage-log tab: nickname and phone, then two lines of detail. */
@Composable
private fun UserRowCard(nickname: String, phone: String, detail: String, footer: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("$nickname  $phone", style = MaterialTheme.typography.titleSmall)
            Text(detail)
            Text(footer)
        }
    }
}
