package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.SupportMessage
import com.raltero.app.data.SupportTicket
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.CustomerServiceEngine
import com.raltero.app.engine.backend.BackendFactory
import java.util.UUID
import kotlinx.coroutines.launch

/** 客服中心（support 路由）：在线客服（AI 客服对话）与工单两页。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customerServiceScreen(onBack: () -> Unit) {
    val tab = remember { mutableIntStateOf(0) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = CustomerServiceScreenLambda1,
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = tab.intValue) {
                listOf("在线客服", "工单").forEachIndexed { index, title ->
                    Tab(selected = tab.intValue == index, onClick = { tab.intValue = index }, text = { Text(title) })
                }
            }
            if (tab.intValue == 0) AiChatTab() else TicketTab()
        }
    }
}

/** 在线客服：消息经 CustomerServiceEngine 发给 AI 客服。 */
@Composable
fun AiChatTab() {
    val context = LocalContext.current
    val messages = remember { mutableStateListOf<SupportMessage>() }
    val inputText = remember { mutableStateOf("") }
    val isAiTyping = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val csEngine = remember {
        CustomerServiceEngine(TokenHubAiClient(SecureApiKeyHolder.getCachedKey()).also { it.setAppContext(context) })
    }
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(messages.size, key = { messages[it].id }) { index ->
                val message = messages[index]
                val isUser = message.senderType == "user"
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = if (isUser) Alignment.CenterEnd else Alignment.CenterStart) {
                    Surface(
                        shape = RoundedCornerShape(16.dp),
                        color = if (isUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                    ) { AiChatBubbleContent(isUser, message)() }
                }
            }
            if (isAiTyping.value) {
                item { AiChatTypingItem(this@Column)(this) }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = inputText.value,
                onValueChange = { inputText.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("请输入您的问题") },
            )
            IconButton(onClick = SendMessageLambda(messages, scope, inputText, isAiTyping, csEngine)) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送")
            }
        }
    }
}

/** 工单：当前用户的工单（supportTicketDao），以及提交新工单。 */
@Composable
fun TicketTab() {
    val dao = remember { RalteRoApp.instance.database.supportTicketDao() }
    val userId = remember { currentSupportUserId() }
    val tickets = remember(userId) { dao.getTicketsForUser(userId) }.collectAsState(initial = emptyList())
    val showCreateDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp), content = TicketTabLazyColumnContent(showCreateDialog, tickets.value))
    if (showCreateDialog.value) {
        CreateTicketDialog(
            onDismiss = TicketTabCloseDialogAction(showCreateDialog),
            onSubmit = TicketTabSubmitAction(showCreateDialog) { category, title, description ->
                scope.launch {
                    dao.insertTicket(
                        SupportTicket(id = UUID.randomUUID().toString(), userId = userId, category = category, title = title, description = description)
                    )
                }
            },
        )
    }
}

/** 提交工单弹窗：问题分类、标题、详细描述。 */
@Composable
internal fun CreateTicketDialog(onDismiss: () -> Unit, onSubmit: (String, String, String) -> Unit) {
    val categories = listOf("Bug反馈", "充值退款")
    val selectedCategory = remember { mutableIntStateOf(0) }
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = CustomerServiceScreenLambda12,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("问题分类")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    categories.forEachIndexed { index, category ->
                        FilterChip(
                            selected = selectedCategory.intValue == index,
                            onClick = CategorySelectAction(index, selectedCategory),
                            label = { Text(category) },
                        )
                    }
                }
                OutlinedTextField(value = title.value, onValueChange = TitleChangeAction(title), label = CustomerServiceScreenLambda13, singleLine = true)
                OutlinedTextField(value = description.value, onValueChange = DescriptionChangeAction(description), label = CustomerServiceScreenLambda14, minLines = 3, maxLines = 5)
            }
        },
        confirmButton = {
            TextButton(
                onClick = CreateTicketDialogSubmitAction(onSubmit, categories, selectedCategory, title, description),
                enabled = !title.value.isBlank() && !description.value.isBlank(),
                content = CustomerServiceScreenLambda10,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = CustomerServiceScreenLambda11) },
    )
}

/** 客服页共用的固定内容。 */
internal object CustomerServiceComposables {
    val ticketListHeader: @Composable LazyItemScope.() -> Unit = {
        Text("我的工单", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
    }
    val createTicketButtonContent: @Composable RowScope.() -> Unit = { CustomerServiceScreenLambda12() }
    val wechatQrDismissButtonContent: @Composable RowScope.() -> Unit = CustomerServiceScreenLambda15
    val typingContent: @Composable () -> Unit = {
        Text("正在输入…", modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** 当前登录用户的 id（后端会话优先）。 */
internal fun currentSupportUserId(): String = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
