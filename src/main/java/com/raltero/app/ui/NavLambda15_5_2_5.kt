/*
 * Photo questioning action; it stores the chosen subject, then opens sync-photo-question with the
 * subject's id appended.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_5(
    private val navController: NavHostController
) : Lambda<Unit>(1), (SyncSubject) -> Unit {
    override fun invoke(subject: SyncSubject) {
        // Must come before navigate, because screens that read currentSubject depend on it.
        currentSubject = subject
        navController.navigate("sync-photo-question/${subject.id}")
    }
}
