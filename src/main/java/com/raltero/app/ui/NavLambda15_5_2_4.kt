/*
 * Subject action for the menu; it stores the subject, then opens the chapter route keyed by the
 * subject's id, so an id of 7 gives sync-chapters/7.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_4(
    private val navController: NavHostController
) : Lambda<Unit>(1), (SyncSubject) -> Unit {
    override fun invoke(subject: SyncSubject) {
        // Assigned before navigate, so readers of currentSubject see this subject.
        currentSubject = subject
        navController.navigate("sync-chapters/${subject.id}")
    }
}
