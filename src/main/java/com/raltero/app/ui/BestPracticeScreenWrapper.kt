/*
 * Entry screen that holds the loading and list state, fetches once, and hands the state and a
 * coroutine scope to the top bar and body.
 */
package com.raltero.app.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.raltero.app.data.PersonalKnowledgeItem

@Composable
fun BestPracticeScreen(onBackClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val practices = remember { mutableStateOf(emptyList<PersonalKnowledgeItem>()) }

    // Keyed on Unit, so the fetch runs when the screen enters composition and not on
    // recompositions.
    LaunchedEffect(Unit) {
        loadPractices(loading, practices)
    }

    Scaffold(topBar = { BestPracticeTopBar(onBackClick) }) { padding ->
        BestPracticeBody(padding, loading, practices, scope)
    }
}
