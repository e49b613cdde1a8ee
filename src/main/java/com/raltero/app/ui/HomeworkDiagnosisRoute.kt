/*
 * Shows the homework diagnosis screen behind featureGate, sending upgrade requests to the
 * "paywall" route. Inside the gate, a one-time effect seeds preset subjects when the subject table
 * is empty, then takes the first stored subject. Until that finishes a spinner shows; afterwards
 * the diagnosis screen appears for the found subject, or an empty-state message with a back button
 * if none exists. The chosen subject is also written to currentSubject, and the history and
 * summary routes are built from its subjectCode.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel
import kotlinx.coroutines.flow.first

/** Homework diagnosis destination: shows the sync diagnosis for the first stored subject. */
class HomeworkDiagnosisRoute(private val navController: NavController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        featureGate(
            featureKey = "homework_diagnosis",
            onUpgrade = { navController.navigate("paywall") },
        ) {
        // Seed the preset subjects when the database is empty, then pick the
        // first stored subject.
        var subject by remember { mutableStateOf<SyncSubject?>(null) }
        var loading by remember { mutableStateOf(true) }
        val ctx = LocalContext.current
        // Keyed on Unit, so this runs once when the content enters composition; recompositions
        // caused by setting subject or loading do not restart it.
        LaunchedEffect(Unit) {
            val db = (ctx.applicationContext as RalteRoApp).database
            // Seeding runs only when count() is 0, so a table that already has rows is left
            // unchanged.
            if (db.syncSubjectDao().count() == 0) {
                SyncLearnViewModel.initPresetSubjectsStatic(db)
            }
            // first() reads only the current list from the flow, so later changes to the subjects
            // do not reach this screen; an empty list gives null through firstOrNull.
            subject = db.syncSubjectDao().getAllSubjects().first().firstOrNull()
            loading = false
        }
        // Publish the picked subject for other screens.
        val resolved = subject
        // The local copy exists because Kotlin cannot smart-cast a delegated var like subject, so
        // resolved is used as the non-null value.
        if (resolved != null) {
            currentSubject = resolved
            syncDiagnosisScreen(
                subject = resolved,
                onBack = { navController.popBackStack() },
                onHistory = { navController.navigate("sync-diagnosis-history/${subject!!.subjectCode}") },
                onSummary = { navController.navigate("sync-diagnosis-summary/${subject!!.subjectCode}") },
                onUpgrade = { navController.navigate("paywall") },
            )
        } else if (loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Reached only after loading has finished without finding any subject.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("暂无可选科目", style = MaterialTheme.typography.bodyLarge)
                    Spacer(Modifier.height(12.dp))
                    Button(onClick = { navController.popBackStack() }) { Text("返回") }
                }
            }
        }
        }
    }
}
