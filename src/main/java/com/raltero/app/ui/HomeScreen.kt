package com.raltero.app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.util.DateUtils
import com.raltero.app.viewmodel.AuthViewModel

/**
 * The "home" route's screen. The first commit calls it from the route table but declares it
 * nowhere; it is assembled from the home pieces that exist: the greeting of
 * OptimizedHomeGreetingItem, the message and profile buttons of OptimizedHomeScreen31Content, and
 * the recent-session list of OptimizedHomeScreen31 / AppNavigation15Lambda2 with the placeholder of
 * OptimizedHomeEmptySessionItem, and the voice card of VoiceCardItem / VoiceCardContent, whose tap
 * starts the system recogniser (SpeechLaunchAction) and whose result runs as a voice command
 * (SpeechResultHandler).
 */
@Composable
fun HomeScreen(authState: State<Boolean?>, navController: NavController) {
    // The signed-in user lives in the activity's AuthViewModel (the one AppNavigation uses).
    val authViewModel: AuthViewModel = viewModel(LocalContext.current as ComponentActivity)
    val auth by authViewModel.uiStateFlow.collectAsState()
    // The sessions HomeViewModel.sessions lists (that view model is still left out of the build).
    val context = LocalContext.current
    val sessionsFlow = remember { (context.applicationContext as RalteRoApp).database.sessionDao().getAllSessions() }
    val sessions by sessionsFlow.collectAsState(initial = emptyList())
    val userName = if (authState.value == true) auth.user?.nickname ?: "用户" else "用户"
    val scope = rememberCoroutineScope()
    val voiceBusy = remember { mutableStateOf(false) }
    val speechLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpeechResultHandler(scope, voiceBusy, { navController.navigate("learning") }, { navController.navigate("session/new") }, context)
    )

    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.horizontalGradient(listOf(Color(0xFF4F46E5), Color(0xFF7C3AED))))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("你好，$userName", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 20.sp)
                    Text("今天也要加油成长哦", color = Color.White.copy(alpha = 0.9f))
                }
                IconButton(onClick = OptimizedHomeSystemMessagesLambda { navController.navigate("system-messages") }) {
                    Icon(Icons.Default.Notifications, contentDescription = "系统消息", tint = Color.White)
                }
                IconButton(onClick = { navController.navigate("profile") }) {
                    Icon(Icons.Default.Person, contentDescription = "我的", tint = Color.White)
                }
            }
        }
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(Brush.horizontalGradient(listOf(Color(0xFF059669), Color(0xFF10B981))))
                    .clickable { SpeechLaunchAction(speechLauncher, context) { navController.navigate("quick-recording") }.invoke() }
                    .padding(16.dp)
            ) {
                Text("语音助手", color = Color.White, fontWeight = FontWeight.SemiBold)
                Text(
                    if (voiceBusy.value) "正在识别并执行..." else "说一句话即可记录想法、建待办、搜知识",
                    color = Color.White.copy(alpha = 0.85f)
                )
            }
        }
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("最近会话", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                if (sessions.isNotEmpty()) {
                    TextButton(onClick = { navController.navigate("recent-sessions") }) { Text("查看全部") }
                }
            }
        }
        if (sessions.isEmpty()) {
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("暂无会话")
                    Text("点击上方「实时会话」开始新会话", style = MaterialTheme.typography.bodySmall)
                }
            }
        } else {
            // At most five recent sessions are listed on the home screen.
            items(sessions.take(5)) { s ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navController.navigate("session/${s.id}") }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(s.sceneName.ifBlank { "通用沟通" }, fontWeight = FontWeight.Medium)
                    Text(
                        "${s.messageCount}条 · ${DateUtils.formatDate(s.updatedAt)}",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
