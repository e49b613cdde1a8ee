/*
 * Serves as the public entry for the phone tab. It hands parts of its state to the AI section and
 * the camera guide section, rendering them in that order.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.raltero.app.camera.CameraUiGuide
import com.raltero.app.camera.CoachPlan
import com.raltero.app.camera.`ExposureAdvisor$ShootSubject` as ShootSubject
import com.raltero.app.viewmodel.AiComment
import com.raltero.app.viewmodel.PhotoCoachViewModel

@Composable
fun PhoneTab(
    vm: PhotoCoachViewModel,
    context: Context,
    subject: ShootSubject,
    lensIndex: Int,
    plan: CoachPlan,
    guide: CameraUiGuide,
    showGuidePath: Boolean,
    onToggleGuide: () -> Unit,
    aiLoading: Boolean,
    aiText: String,
    aiComment: AiComment?,
    aiError: String?,
    aiSaved: Boolean,
    evIndex: Int,
    facingBack: Boolean,
    onNavigateToPaywall: () -> Unit,
    onAiAnalyze: () -> Unit
) {
    // The arguments are positional and follow PhoneTab6's own parameter order rather than this
    // function's, so any reordering there must be mirrored here.
    PhoneTab6(aiLoading, aiComment, aiSaved, aiText, aiError, onAiAnalyze, vm, onNavigateToPaywall)
    // The guide section is emitted after the AI section.
    PhoneTab7(guide, onToggleGuide, showGuidePath, context)
}
