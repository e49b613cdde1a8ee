/*
 * Stores the chosen knowledge point and subject in shared top-level fields, then navigates to
 * sync-advanced with their ids as path segments.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject

internal class SyncAdvancedAction(private val navController: NavController) :
    Function2<SyncKnowledgePoint, SyncSubject, Unit> {
    override fun invoke(kp: SyncKnowledgePoint, subj: SyncSubject) {
        // These are set before navigating because the route carries only ids, not the objects.
        currentKnowledgePoint = kp
        currentSubject = subj
        navController.navigate("sync-advanced/${kp.id}/${subj.id}")
    }
}
