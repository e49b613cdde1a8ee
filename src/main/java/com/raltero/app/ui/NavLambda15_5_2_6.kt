/*
 * Photo diagnosis action; it stores the chosen subject, then opens sync-photo-diagnosis with the
 * subject's id appended.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_6(
    private val navController: NavHostController
) : Lambda<Unit>(1), (SyncSubject) -> Unit {
    override fun invoke(subject: SyncSubject) {
        // The diagnosis summary destination reads currentSubject and shows nothing while it is
        // null, so this assignment comes first.
        currentSubject = subject
        navController.navigate("sync-photo-diagnosis/${subject.id}")
    }
}
