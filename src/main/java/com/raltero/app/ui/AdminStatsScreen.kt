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
 * logs and the usage summary, each tab loaded from the backend through AdminStatsViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminStatsScreen(navController: NavController) {
    val viewModel: AdminStatsViewModel = viewModel()
    val stats by viewModel.stats.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val loginLogs by viewModel.loginLogs.collectAsState()
    val usageLogs by viewModel.usageLogs.collectAsState()
    val summary by viewModel.summary.collectAsState()
    val selectedMessage by viewModel.selectedMessage.collectAsState()
    val savedMessage by viewModel.savedMessage.collectAsState()
    val selectedTab = remember { mutableStateOf(0) }
    val showUpgradeDialog = remember { mutableStateOf(false) }
    val upgradeResult = remember { mutableStateOf<String?>(null) }

    // Each tab loads its data when it is selected
    LaunchedEffect(selectedTab.value) {
        when (selectedTab.value) {
            0 -> if (stats.isEmpty()) viewModel.loadAllStats()
            1 -> viewModel.loadLoginLogs("", "", "")
            2 -> viewModel.loadUsageLogs("", "", "", "")
            else -> viewModel.loadUsageSummary("", "")
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("用户统计") },
            navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, "返回") } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        )
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTab.value) {
                listOf("用户统计", "登录日志", "使用日志", "汇总统计").forEachIndexed { index, label ->
                    Tab(selected = selectedTab.value == index, onClick = { selectedTab.value = index }, text = { Text(label) })
                }
            }
            (selectedMessage ?: savedMessage)?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                when (selectedTab.value) {
                    0 -> {
                        item {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text("用户列表 (${stats.size})", style = MaterialTheme.typography.titleMedium)
                                Spacer(Modifier.weight(1f))
                                Button(onClick = { showUpgradeDialog.value = true }, enabled = !loading) { Text("升级会员") }
                            }
                        }
                        upgradeResult.value?.let { msg ->
                            item {
                                Card(Modifier.fillMaxWidth()) {
                                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                        Text(msg, style = MaterialTheme.typography.bodySmall)
                                        Spacer(Modifier.weight(1f))
                                        TextButton(onClick = { upgradeResult.value = null }) { Text("关闭") }
                                    }
                                }
                            }
                        }
                        if (stats.isEmpty() && !loading) {
                            item { Text("暂无用户数据。新用户登录后此处会自动汇总。") }
                        } else {
                            items(stats) { stat ->
                                UserRowCard(
                                    stat.nickname, stat.phone,
                                    "${stat.memberLevel} · 登录 ${stat.loginCount} 次 · ${stat.lastLoginAtStr}",
                                    "朗读 ${viewModel.formatDuration(stat.ttsPlaybackSeconds)} · 沟通 ${viewModel.formatDuration(stat.totalCommDuration)} · ${stat.sessionCount} 次会话"
                                )
                            }
                        }
                    }
                    1 -> items(loginLogs) { log ->
                        UserRowCard(log.nickname, log.phone, "${log.loginMethod} · ${log.deviceModel} · ${log.appVersion} · ${log.ipAddress}", log.createdAtStr)
                    }
                    2 -> items(usageLogs) { log ->
                        UserRowCard(log.nickname, log.phone, "${log.feature} · ${log.detail}", log.createdAtStr)
                    }
                    else -> {
                        val s = summary
                        if (s == null) {
                            item { Text("暂无汇总数据。点击刷新加载。") }
                        } else {
                            item { Text("功能使用统计", style = MaterialTheme.typography.titleMedium) }
                            items(s.featureStats) { Text("${it.feature}: ${it.count} 次 / ${it.userCount} 人") }
                            item { Text("用户登录统计", style = MaterialTheme.typography.titleMedium) }
                            items(s.loginStats) { Text("${it.nickname} ${it.phone}: ${it.loginCount} 次 · ${it.lastLogin}") }
                            item { Text("用户功能使用明细", style = MaterialTheme.typography.titleMedium) }
                            items(s.userFeatureStats) { Text("${it.nickname} ${it.feature}: ${it.useCount} 次 · ${it.lastUse}") }
                        }
                    }
                }
                item { Spacer(Modifier.height(24.dp)) }
            }
        }
    }

    if (showUpgradeDialog.value) {
        val phones = remember { mutableStateOf("") }
        val level = remember { mutableStateOf("member") }
        AlertDialog(
            onDismissRequest = { showUpgradeDialog.value = false },
            title = { Text("批量升级会员") },
            text = {
                Column {
                    OutlinedTextField(value = phones.value, onValueChange = { phones.value = it }, placeholder = { Text("13800000000\n13800000001") }, minLines = 3)
                    Row {
                        FilterChip(selected = level.value == "member", onClick = { level.value = "member" }, label = { Text("正式会员") })
                        Spacer(Modifier.padding(4.dp))
                        FilterChip(selected = level.value == "lifetime", onClick = { level.value = "lifetime" }, label = { Text("永久会员") })
                    }
                }
            },
            confirmButton = {
                Button(onClick = {
                    val list = phones.value.split('\n', ',', ' ').map { it.trim() }.filter { it.isNotEmpty() }
                    showUpgradeDialog.value = false
                    viewModel.upgradeMembersByPhone(list, level.value) { upgradeResult.value = it }
                }) { Text("确认升级") }
            },
            dismissButton = { TextButton(onClick = { showUpgradeDialog.value = false }) { Text(stringResource(R.string.action_cancel)) } }
        )
    }
}

/** One row of the user, login-log or usage-log tab: nickname and phone, then two lines of detail. */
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
