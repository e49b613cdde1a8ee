/*
 * Builds the knowledge screen as one scrolling column whose rows are chosen from organisation
 * membership and the current states. Personal users see only a banner that leads to personal
 * knowledge. Everyone else gets scan, search, error, upload-progress, admin storage config, stats,
 * upload actions, the document list and history. Every State is owned by the caller and passed
 * straight through to the section composables, so this function only decides which rows exist and
 * in what order. Reading `.value` while building the rows means rows appear or disappear on
 * recomposition whenever those states change.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.KbDocument
import com.raltero.app.data.KbSearchResult
import com.raltero.app.data.KbStats
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Session

/**
 * The two coroutine scopes are kept apart: `kbSearchScope` goes only to the search section and
 * `scope` only to the history section.
 */
@Composable
internal fun KnowledgeScreenBody(
    padding: PaddingValues,
    orgState: State<OrgMembershipState>,
    onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToKnowledgeScan: () -> Unit,
    kbQuery: MutableState<String>,
    kbSearching: MutableState<Boolean>,
    kbSearchScope: kotlinx.coroutines.CoroutineScope,
    kbAnswer: MutableState<String>,
    kbAnswering: MutableState<Boolean>,
    kbSearchResults: MutableState<List<KbSearchResult>>,
    error: State<String?>,
    uploadProgress: MutableState<String>,
    uploading: State<Boolean>,
    showStorageConfig: MutableState<Boolean>,
    stats: State<KbStats?>,
    filePicker: ManagedActivityResultLauncher<String, Uri?>,
    documents: State<List<KbDocument>>,
    loading: State<Boolean>,
    showDeleteId: MutableState<String?>,
    historyLoading: MutableState<Boolean>,
    historySessions: MutableState<List<Session>>,
    scope: kotlinx.coroutines.CoroutineScope,
    depositMsg: MutableState<String?>,
) {
    // Filling the screen and aligning to the top centre keeps the column, which is capped at
    // 600dp, centred horizontally on wide displays.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // `widthIn` comes before `fillMaxSize`, so the fill is clamped to 600dp. The caller's
        // `padding` insets the column, and `contentPadding` adds another 16dp inside it.
        LazyColumn(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Personal membership shows the banner alone, because every other row is inside the
            // else branch.
            if (orgState.value.isPersonal) {
                item {
                    PersonalKnowledgeBanner(onNavigateToPersonalKnowledge)
                }
            } else {
                item {
                    KnowledgeScanBanner(onNavigateToKnowledgeScan)
                }
                item {
                    KnowledgeSearchSection(
                        kbQuery = kbQuery,
                        kbSearching = kbSearching,
                        kbSearchScope = kbSearchScope,
                        kbAnswer = kbAnswer,
                        kbAnswering = kbAnswering,
                        kbSearchResults = kbSearchResults,
                    )
                }

                if (error.value != null) {
                    item {
                        ErrorMessage(error)
                    }
                }
                // This row depends on the message text, not on `uploading`, so the last message
                // stays visible after an upload ends until the caller clears the string.
                if (uploadProgress.value.isNotEmpty()) {
                    item {
                        UploadProgressRow(uploading, uploadProgress)
                    }
                }
                // The storage config row needs both admin rights and the toggle. A non-admin with
                // the toggle on sees nothing here.
                if (orgState.value.isAdmin && showStorageConfig.value) {
                    item {
                        StorageConfigSection()
                    }
                }

                item { StatsSection(stats) }
                item {
                    UploadActions(orgState, uploading, filePicker)
                }

                // There are three cases. An empty list while loading shows a spinner, and an empty
                // list after loading shows the hint. Any non-empty list is shown even while
                // `loading` is true, so a refresh keeps the current documents on screen.
                if (documents.value.isEmpty() && loading.value) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (documents.value.isEmpty()) {
                    item { EmptyDocumentsHint(orgState) }
                } else {
                    // No key is given, so document rows are identified by their position in the
                    // list.
                    val docs = documents.value
                    items(docs.size) { index ->
                        DocumentItemContent(docs, index, orgState, showDeleteId)
                    }
                }

                if (!orgState.value.isPersonal) {
                    item {
                        HistorySection(
                            historyLoading = historyLoading,
                            historySessions = historySessions,
                            scope = scope,
                            depositMsg = depositMsg,
                        )
                    }
                }
                // With the 12dp spacing, this spacer leaves 28dp of room below the last row.
                item { Spacer(Modifier.height(16.dp)) }
            }
        }
    }
}
