/*
 * Records the chosen knowledge point, subject and chapter in shared top-level fields, then opens
 * sync-exercise; SyncExerciseRouteContent reads the subject and chapter back from those fields.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject

internal class SyncExerciseAction(private val navController: NavController) :
    Function3<SyncKnowledgePoint, SyncSubject, SyncChapter, Unit> {
    override fun invoke(kp: SyncKnowledgePoint, subj: SyncSubject, ch: SyncChapter) {
        currentKnowledgePoint = kp
        currentSubject = subj
        currentChapter = ch
        // With ids 3, 7 and 12, the route is sync-exercise/3/7/12.
        navController.navigate("sync-exercise/${kp.id}/${subj.id}/${ch.id}")
    }
}
