/*
 * Navigation destination for clone templates. It observes all templates and all completed sessions
 * from the app database as Compose state, keeps only practice sessions with at least five
 * messages, and passes both lists to CloneTemplateScreen. The create, activate and delete
 * callbacks each launch a database call on the IO dispatcher, and the screen's lists change
 * through the observed flows rather than by a manual reload.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.data.CloneTemplate
import kotlinx.coroutines.launch
import java.util.UUID

@Composable
fun CloneTemplateRoute(
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") animatedScope: AnimatedContentScope,
    @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so the database is looked up once, not on each recomposition; the application
    // context must be a RalteRoApp.
    val db = remember { (context.applicationContext as RalteRoApp).database }

    // The initial empty lists make the first frames render with nothing until each flow emits.
    val templates by db.cloneTemplateDao().getAllTemplates().collectAsState(initial = emptyList())
    val completedSessions by db.sessionDao().getSessionsByStatus("completed").collectAsState(initial = emptyList())
    // 只保留消息数不少于 5 条的练习会话
    val practiceSessions = completedSessions.filter { it.sessionType == "practice" && it.messageCount >= 5 }
    var showCreate by remember { mutableStateOf(false) }

    CloneTemplateScreen(
        templates = templates,
        completedSessions = practiceSessions,
        showCreateDialog = showCreate,
        onCreateTemplate = { name, desc, sessionId ->
            scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                // The analysis is one line: a label plus the first eight characters of the session
                // id, or the whole id if it is shorter.
                val styleAnalysis = buildString {
                    appendLine("评分：${sessionId.take(8)}")
                }
                // New templates start inactive, with an empty user id.
                val template = CloneTemplate(
                    id = UUID.randomUUID().toString(),
                    userId = "",
                    templateName = name,
                    sourceSessionId = sessionId,
                    styleAnalysis = styleAnalysis,
                    isActive = false,
                    isDeleted = false,
                    createdAt = System.currentTimeMillis()
                )
                db.cloneTemplateDao().insertTemplate(template)
                // This line runs only after the insert returns, so an insert that throws leaves
                // the dialog flag unchanged.
                showCreate = false
            }
        },
        onActivate = { id ->
            scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                db.cloneTemplateDao().setActive(id, "")
            }
        },
        onDelete = { id ->
            scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                db.cloneTemplateDao().delete(id)
            }
        },
        onBack = { navController.navigateUp() }
    )
}
