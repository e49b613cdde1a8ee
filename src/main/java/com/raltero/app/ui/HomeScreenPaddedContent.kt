/*
 * Composable that lays out the home screen body as a LazyColumn and takes the outer padding values
 * as its only argument. It limits the column to contentMaxWidth dp, fills the space that remains,
 * and applies the incoming padding inside that limit. The list also gets 8 dp of vertical content
 * padding. All other constructor values go unchanged, in the same order, to
 * HomeScreenLazyColumnContent, which adds the items.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Session

/**
 * Holds the same state and callbacks as the list content plus the width limit. A new parameter on
 * the list content has to be threaded through here as well.
 */
internal class HomeScreenPaddedContent(
    private val contentMaxWidth: Float,
    private val filteredSessions: List<Session>,
    private val onNewSession: () -> Unit,
    private val loggedIn: Boolean,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToProfile: () -> Unit,
    private val subState: State<*>,
    private val onNavigateToTodo: () -> Unit,
    private val onNavigateToCommSummary: () -> Unit,
    private val onNavigateToPhotoHelp: () -> Unit,
    private val onNavigateToVisualAssistant: () -> Unit,
    private val onNavigateToQuickRecording: () -> Unit,
    private val onNavigateToHomeworkDiagnosis: () -> Unit,
    private val onNavigateToWordGrade: () -> Unit,
    private val onNavigateToDocumentHub: () -> Unit,
    private val onNavigateToLearning: () -> Unit,
    private val context: Context,
    private val onNavigateToScriptCards: () -> Unit,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToSyncLearn: () -> Unit,
    private val onNavigateToRecentSessions: () -> Unit,
    private val sessions: State<List<Session>>,
    private val searchQuery: MutableState<String>,
    private val onOpenReport: (Session) -> Unit,
    private val onOpenSession: (Session) -> Unit,
    private val sessionToDelete: MutableState<Session?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues): Unit {
        // Adds 8 dp before the first item and after the last one, inside the scrollable area.
        val contentPadding: PaddingValues = PaddingValues(vertical = 8.dp);
        // Modifier order matters here. widthIn limits the width first, fillMaxSize then fills up
        // to that limit, and padding applies inside it. Example: a 600 limit with 16 dp of
        // horizontal padding leaves 568 dp for the items. With zero spacing, any gaps between
        // items come from the items themselves.
        LazyColumn(
            modifier = Modifier.widthIn(max = contentMaxWidth.dp).fillMaxSize().padding(paddingValues),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(0.dp),
            content = HomeScreenLazyColumnContent(filteredSessions, onNewSession, loggedIn, onNavigateToMember, onNavigateToProfile, subState, onNavigateToTodo, onNavigateToCommSummary, onNavigateToPhotoHelp, onNavigateToVisualAssistant, onNavigateToQuickRecording, onNavigateToHomeworkDiagnosis, onNavigateToWordGrade, onNavigateToDocumentHub, onNavigateToLearning, context, onNavigateToScriptCards, onNavigateToPortrait, onNavigateToSyncLearn, onNavigateToRecentSessions, sessions, searchQuery, onOpenReport, onOpenSession, sessionToDelete),
        );
    }
}
