/*
 * Shows a screen listing each labeled customer's cross-session memory. A keyed LaunchedEffect
 * reads the current user's labeled voiceprints on the IO dispatcher. For each one it looks up a
 * customer profile by normalized organization name, plus recent and total utterances, and keeps
 * the resulting CustomerMemoryRow list in remembered state. The Scaffold body then shows a
 * spinner, an error message, an empty hint or a lazy list of cards, and CustomerMemoryCard renders
 * each row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 客户跨会话记忆列表：按声纹聚合客户画像与历史发言。
 * 数据来自声纹管理 / 客户画像 / 说话人发言记录。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerMemoryScreen(onBack: () -> Unit) {
    // The database and user id come from composition locals; a null database or blank id makes the
    // effect below skip loading.
    val db = LocalAppDatabase.current
    val userId = LocalUserId.current
    // Loading starts true so the spinner shows until the effect first finishes; rows and the error
    // flag are written only by the effect.
    var loading by remember { mutableStateOf(true) }
    var rows by remember { mutableStateOf<List<CustomerMemoryRow>>(emptyList()) }
    var loadError by remember { mutableStateOf(false) }

    // Keyed on db and userId, so the load reruns whenever either changes; the error flag is
    // cleared first so an earlier failure does not persist.
    LaunchedEffect(db, userId) {
        loadError = false
        // With no database or no user, loading stops without querying and rows keep their current
        // value, which starts empty, so the empty-state hint appears.
        if (db == null || userId.isBlank()) {
            loading = false
            return@LaunchedEffect
        }
        // All DAO calls run on the IO dispatcher; each voiceprint adds up to three more queries,
        // so the work grows with the number of labeled customers.
        withContext(Dispatchers.IO) {
            try {
                val people = db.voiceprintDao().getLabeledVoiceprints(userId)
                rows = people.map { vp ->
                    // 客户画像按规范化后的单位名查找（去空白、小写、最多 64 字符）
                    val profile = if (vp.org.isNotBlank()) {
                        // For example, an org of "  North Branch " is looked up as "north branch";
                        // a blank org skips the lookup and leaves the profile null.
                        val company = vp.org.trim().lowercase().take(64)
                        db.customerProfileMemoryDao().getByUserAndCompany(userId, company)
                    } else {
                        null
                    }
                    // The recent list and the total come from separate queries, so a card's count
                    // can be larger than the number of lines it lists.
                    val recent = db.speakerUtteranceDao().getUtterancesForSpeaker(vp.id, 6, 0)
                    val total = db.speakerUtteranceDao().countUtterancesForSpeaker(vp.id)
                    CustomerMemoryRow(vp, profile, recent, total)
                }
            } catch (e: Exception) {
                rows = emptyList()
                loadError = true
            }
            // Reached on both the success path and the caught-failure path, so the spinner is
            // replaced either way.
            loading = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("客户跨会话记忆") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.ArrowBack, null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Branch order matters: loading wins over everything, and the error check comes before
            // the empty check because a failure also leaves rows empty.
            when {
                loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                loadError -> Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "客户记忆加载失败，请稍后重试",
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 15.sp
                    )
                }
                rows.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        androidx.compose.material3.Icon(
                            androidx.compose.material.icons.Icons.Default.Person,
                            null,
                            tint = AccentColor.copy(alpha = 0.5f)
                        )
                        Text(
                            "暂无已标注客户的跨会话记忆",
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 15.sp
                        )
                        Text(
                            "在「声纹管理」中给客户标注姓名并填写单位后，" +
                                "这里会按人汇总其历史发言与客户画像。",
                            modifier = Modifier.padding(top = 6.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                    }
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Items are keyed by voiceprint id, so ids must be unique across rows; Compose
                    // rejects duplicate keys in a lazy list.
                    items(rows, key = { it.voiceprint.id }) { row ->
                        CustomerMemoryCard(row)
                    }
                }
            }
        }
    }
}

/**
 * Draws one customer card: a header with the name and org/title, an optional profile section, a
 * history heading with the total count, then the recent utterances or a placeholder.
 */
@Composable
private fun CustomerMemoryCard(row: CustomerMemoryRow) {
    val vp = row.voiceprint
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row {
                Icon(
                    Icons.Default.AccountCircle,
                    null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = AccentColor
                )
                Column {
                    Text(
                        text = vp.speakerName.ifBlank { "未命名客户" },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold
                    )
                    // The subtitle appears only if org or title has text; blank parts are dropped
                    // before joining, so org "Sales" with a blank title shows just "Sales" with no
                    // separator.
                    if (vp.org.isNotBlank() || vp.title.isNotBlank()) {
                        Text(
                            text = listOf(vp.org, vp.title).filter { it.isNotBlank() }.joinToString(" · "),
                            modifier = Modifier.padding(top = 2.dp),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
            // The profile section is skipped both when no profile was found and when its text is
            // blank.
            row.profile?.takeIf { it.profileText.isNotBlank() }?.let { p ->
                Text(
                    "客户画像",
                    modifier = Modifier.padding(top = 10.dp),
                    color = AccentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    p.profileText,
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            Row(modifier = Modifier.padding(top = 10.dp)) {
                Icon(
                    Icons.Default.DateRange,
                    null,
                    modifier = Modifier.padding(end = 6.dp),
                    tint = AccentColor
                )
                // Shows totalCount from the count query, not recent.size.
                Text(
                    "历史发言（共 ${row.totalCount} 段）",
                    color = AccentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // With no recent utterances a placeholder replaces the list, while the heading above
            // still shows the total.
            if (row.recent.isEmpty()) {
                Text(
                    "暂无历史发言记录",
                    modifier = Modifier.padding(top = 3.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            } else {
                Column(modifier = Modifier.padding(top = 4.dp)) {
                    row.recent.forEach { u ->
                        Text(
                            "· ${u.text.take(80)}",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.padding(vertical = 1.dp)
                        )
                    }
                }
            }
        }
    }
}
