/*
 * Draws the chapter list for the subject held in the shared currentSubject. Picking a chapter
 * writes both currentChapter and currentSubject before navigating to
 * "sync-kp/{chapterId}/{subjectId}".
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class SyncChapterComposable(
    private val navController: NavController
) {
@Composable
operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
    // The subjectId is only checked for presence. Its value is never used to look up the subject.
    if (entry.arguments?.getString("subjectId") == null) return
    // If currentSubject is null, nothing is drawn even though the route argument is present.
    currentSubject?.let { subject ->
        ChapterListScreen(
            subject = subject, onBack = NavigationKt_AppNavigation_15_7_1(navController as androidx.navigation.NavHostController), onSelectChapter = { chapter, subj ->
                currentChapter = chapter
                currentSubject = subj
                navController.navigate("sync-kp/${chapter.id}/${subj.id}")
            }
        )
    }
}
}
