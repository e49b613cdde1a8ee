/*
 * Draws whatever SystemMessageViewModel.allMessages last emitted and keeps no message list of its
 * own. Refresh goes through the view model, while marking messages read calls SystemMessageManager
 * directly. A title's weight therefore changes only once allMessages emits the updated message.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.SystemMessageManager
import com.raltero.app.viewmodel.SystemMessageViewModel

/**
 * The "system-messages" route's screen: the messages that
 * SystemMessageManager stores, newest first, with the back, refresh (返回, 刷新) and mark-all-read
 * (全部已读) actions of the SystemMessageScreen lambdas; a tap marks one message read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SystemMessagesScreen(navController: NavController) {
    // viewModel() ties the instance to the current ViewModelStoreOwner, so it survives
    // recomposition and is shared with any other viewModel() call for this type under the same
    // owner.
    val vm: SystemMessageViewModel = viewModel()
    // collectAsState with no initial value needs a StateFlow; it starts from the flow's current
    // value and recomposes the screen on each new emission.
    val messages by vm.allMessages.collectAsState()
    // Keyed on Unit, this refresh runs once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { vm.refresh() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("系统消息") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { SystemMessageScreenLambda1() }
                },
                actions = {
                    IconButton(onClick = { vm.refresh() }) { SystemMessageScreenLambda2() }
                    IconButton(onClick = { SystemMessageManager.markAllRead() }) { SystemMessageScreenLambda3() }
                }
            )
        }
    ) { padding ->
        if (messages.isEmpty()) {
            // The empty state applies the same Scaffold padding as the list, so the placeholder is
            // centred in the area below the top bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text("暂无系统消息") }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Keying by id keeps each card's state tied to its message when the list changes
                // or reorders. Ids must be unique, because a LazyColumn throws on duplicate keys.
                items(messages, key = { it.id }) { message ->
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                            .clickable { SystemMessageManager.markRead(message.id) }
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            // Unread messages get a bold title and read ones a normal title;
                            // tapping the card calls markRead with this message's id.
                            Text(
                                message.title,
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = if (message.isRead) FontWeight.Normal else FontWeight.Bold
                            )
                            Text(message.content, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
