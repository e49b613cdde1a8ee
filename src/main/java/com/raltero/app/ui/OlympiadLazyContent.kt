/*
 * Builds the olympiad screen's scrolling list: fixed items from OlympiadScreenLambdas, the subject
 * chip grid, then either a topic section or a fallback item. The State values are read during
 * composition, so a change to the selected subject or the topic list recomposes the list. A chip
 * tap only calls chooseOlympiadSubject on the view model, and the new selection has to come back
 * through selectedOlympiadSubject before anything changes on screen. Topic cards send taps to the
 * two navigation callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel

@Composable
fun OlympiadLazyContent(padding: PaddingValues, olympiadSubjects: State<List<OlympiadSubjectInfo>>, selectedOlympiadSubject: State<String?>, viewModel: SyncDetailViewModel, olympiadTopics: State<List<OlympiadTopic>>, onNavigateToTopicDetail: (OlympiadTopic) -> Unit, onNavigateToCodeSubmission: (OlympiadTopic) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
        item(content = OlympiadScreenLambdas.lambda3)
        item {
            OlympiadSubjectGrid(olympiadSubjects.value, selectedOlympiadSubject.value, onSubjectClick = fun(code: String) {
                viewModel.chooseOlympiadSubject(code)
            })
        }
        // A null selection means no subject is chosen, so only lambda7's item follows the grid,
        // and topics stay hidden even when olympiadTopics is non-empty.
        if (selectedOlympiadSubject.value != null) {
            item(content = OlympiadScreenLambdas.lambda4)
            // A selected subject with an empty topic list gets lambda5's single item instead of
            // cards.
            if (olympiadTopics.value.isEmpty()) {
                item(content = OlympiadScreenLambdas.lambda5)
            } else {
                val topics = olympiadTopics.value
                // One card per topic; the informatics check below is made against the selection
                // current in this composition.
                items(topics) { topic ->
                    OlympiadTopicCard(topic, onClick = {
                        onNavigateToTopicDetail.invoke(topic)
                    }, onCodeSubmit = if (selectedOlympiadSubject.value == "informatics") {
                        // Code submission is only offered for informatics topics.
                        { onNavigateToCodeSubmission.invoke(topic) }
                    } else {
                        null
                    })
                }
            }
        } else {
            item(content = OlympiadScreenLambdas.lambda7)
        }
    }
}
