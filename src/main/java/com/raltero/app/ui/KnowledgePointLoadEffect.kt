package com.raltero.app.ui

import com.raltero.app.data.SyncChapter
import com.raltero.app.viewmodel.SyncDetailViewModel
import com.raltero.app.viewmodel.loadKnowledgePoints
import com.raltero.app.viewmodel.loadMasteryForChapter

// Loads the chapter's knowledge points and their mastery data when the screen is shown
suspend fun knowledgePointLoadEffect(vm: SyncDetailViewModel, chapter: SyncChapter) {
    // Mastery is requested only after loadKnowledgePoints returns.
    vm.loadKnowledgePoints(chapter)
    vm.loadMasteryForChapter(chapter)
}
