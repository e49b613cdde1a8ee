/*
 * Collects feedback text and an optional contact, then stores them as a support ticket in the
 * local Room database before leaving the screen. Both fields live in remembered composition state.
 * The submit button builds a SupportTicket with a fresh random UUID and the current support user
 * id. It then launches the insert in the screen's coroutine scope, and onBack runs only after the
 * insert finishes. Nothing is sent anywhere by this screen itself.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.RalteRoApp
import com.raltero.app.data.SupportTicket
import java.util.UUID
import kotlinx.coroutines.launch

/** 意见反馈（feedback 路由）：反馈作为「意见反馈」类工单存入 supportTicketDao。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(onBack: () -> Unit) {
    // remember keeps the drafts across recompositions, but not across configuration changes or
    // process death.
    val content = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    // This scope is tied to the composition, so leaving the screen cancels an insert that is still
    // running.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { FeedbackScreenLambda1() },
                navigationIcon = { IconButton(onClick = onBack) { FeedbackScreenLambda2() } },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // minLines = 5 gives the feedback box room for several lines before any text is typed.
            OutlinedTextField(
                value = content.value,
                onValueChange = { content.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { FeedbackScreenLambda3() },
                minLines = 5,
            )
            OutlinedTextField(
                value = contact.value,
                onValueChange = { contact.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { FeedbackScreenLambda4() },
                singleLine = true,
            )
            // The ticket is built when tapped, so it holds the field values at that moment, and
            // each tap gets a new UUID.
            Button(
                onClick = {
                    val ticket = SupportTicket(
                        id = UUID.randomUUID().toString(),
                        userId = currentSupportUserId(),
                        category = "意见反馈",
                        title = "意见反馈",
                        description = listOf(content.value, contact.value).filter { it.isNotBlank() }.joinToString("\n"),
                    )
                    scope.launch {
                        // The suspend DAO insert runs off the click handler inside the coroutine.
                        RalteRoApp.instance.database.supportTicketDao().insertTicket(ticket)
                        // Navigation waits for the insert to return; an exception from the insert
                        // skips this line.
                        onBack()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { FeedbackScreenLambda5() }
        }
    }
}
