/*
 * Click callback that collapses the point if it is expanded. Otherwise it expands the point, saves
 * it as the last viewed point and requests its knowledge card. isExpanded is fixed when the action
 * is built, so a new action is needed after each expansion change.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

class KnowledgePointToggleAction(private val isExpanded: Boolean, private val kp: SyncKnowledgePoint, private val kpPrefs: android.content.SharedPreferences, private val viewModel: SyncDetailViewModel, private val subject: SyncSubject, private val chapter: SyncChapter, private val expandedKpId: androidx.compose.runtime.MutableState<String?>) : Function0<Unit> {
    override fun invoke(): Unit {
        if (isExpanded) {
            expandedKpId.value = null
        } else {
            // A single id holds the expanded point, so expanding this one closes any other.
            expandedKpId.value = kp.id
            kpPrefs.edit().putString("last_kp_id", kp.id).apply()
            viewModel.loadKnowledgeCard(subject.grade, kp, subject.subjectName, subject.subjectCode, chapter.title)
        }
    }
}
