/*
 * Opens diagnosis history for the held subject by appending its subjectCode to the route; a code
 * abc gives sync-diagnosis-history/abc.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject

internal class AppNavigation15Lambda23Lambda2Lambda2(
    private val navController: NavHostController,
    private val subject: SyncSubject,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("sync-diagnosis-history/${subject.subjectCode}")
    }
}
