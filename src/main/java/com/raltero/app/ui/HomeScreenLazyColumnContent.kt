/*
 * Builds the items of the home screen's scrolling list. A fixed run of header, shortcut and
 * feature items comes first, then the recent-sessions section. Every callback and state value
 * comes in through the constructor and is handed on to the item builders. The sessions section
 * takes one of three shapes: a placeholder when there are no sessions at all, an empty-search item
 * when the filter leaves nothing, or one keyed row for each filtered session.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.Session

/**
 * filteredSessions is a plain list fixed when the object is built, while sessions is a State read
 * each time the content runs.
 */
internal class HomeScreenLazyColumnContent(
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
) : (LazyListScope) -> Unit {
    override fun invoke(_lazyColumn: LazyListScope): Unit {
        // Items are added in the order they appear on screen, so reordering these calls reorders
        // the page.
        _lazyColumn.item(content = NewSessionItem(onNewSession));
        _lazyColumn.item(content = LoginHeader(loggedIn, onNavigateToMember, onNavigateToProfile, subState));
        _lazyColumn.item(content = TodoRow(onNavigateToTodo, onNavigateToCommSummary));
        _lazyColumn.item(content = FeatureGrid(onNavigateToPhotoHelp, onNavigateToVisualAssistant, onNavigateToQuickRecording, onNavigateToHomeworkDiagnosis, onNavigateToWordGrade, onNavigateToDocumentHub, onNavigateToLearning, context));
        _lazyColumn.item(content = ScriptPortraitRow(onNavigateToScriptCards, onNavigateToPortrait));
        _lazyColumn.item(content = SyncLearnRow(onNavigateToSyncLearn, onNavigateToQuickRecording));
        _lazyColumn.item(content = HomeScreenComposables.itemBeforeRecentSessions);
        _lazyColumn.item(content = RecentSessionsHeader(onNavigateToRecentSessions));
        // The search bar is only shown once there is at least one session
        if (!sessions.value.isEmpty()) {
            _lazyColumn.item(content = SearchBar(searchQuery));
        };
        // Example: with 3 sessions and a query that matches none of them, the search bar still
        // shows and EmptySearchResult appears below it. With 0 sessions, the placeholder shows and
        // the search bar does not.
        if (sessions.value.isEmpty()) {
            _lazyColumn.item(content = HomeScreenComposables.emptySessionsItem);
        }
        else if (filteredSessions.isEmpty()) {
            _lazyColumn.item(content = EmptySearchResult(searchQuery));
        }
        else {
            // The key provider and the row content both get the same filtered list, so the count,
            // keys and rows line up by index.
            val size: Int = filteredSessions.size
            _lazyColumn.items(
                count = size,
                key = SessionKey(filteredSessions),
                itemContent = SessionItem(filteredSessions, onOpenReport, onOpenSession, sessionToDelete),
            )
        };
    }
}
