/*
 * Builds the sync learning menu and binds each of its ten callbacks to a small action class that
 * holds the same NavHostController. Most of these actions only navigate, while the three subject
 * actions also store the chosen subject first.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

class NavLambda15_5_2(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val composableScope = rememberCoroutineScope()
        syncLearningMenu(onBack = NavLambda15_5_2_1(navController), onOpenWordLesson = NavLambda15_5_2_2(navController),
            onOpenWrong = NavLambda15_5_2_3(navController), onOpenSubject = NavLambda15_5_2_4(navController),
            onOpenPhotoQuestioning = NavLambda15_5_2_5(navController), onOpenPhotoDiagnosis = NavLambda15_5_2_6(navController),
            onOpenOlympiad = NavLambda15_5_2_7(navController), onOpenExamPaper = NavLambda15_5_2_8(navController),
            onOpenEssay = NavLambda15_5_2_9(navController), onOpenLearningPath = NavLambda15_5_2_10(navController))
    }
}
