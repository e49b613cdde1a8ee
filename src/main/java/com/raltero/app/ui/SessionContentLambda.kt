/*
 * Builds the session screen's header as a composable callback. It lays out a column with a top bar
 * whose title reads uiState, whose navigation icon gets viewModel and onBack, and whose actions
 * receive the remaining arguments through TopAppBarActionsLambda. Under the bar, a 4f-high
 * progress bar appears only for non-empty progress text. Its fraction comes from a
 * ProgressFractionLambda that is stored with p0 and reused between passes.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.u_2
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

/**
 * onBack is used only by the navigation icon, and every argument other than uiState and viewModel
 * is only forwarded to TopAppBarActionsLambda.
 */
internal class SessionContentLambda(
    private val uiState: androidx.compose.runtime.b3_2<SessionUiState>,
    private val viewModel: SessionViewModel,
    private val onBack: () -> Unit,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToHotwords: () -> Unit,
    private val onFavoriteScript: (String) -> Unit,
    private val translateEnabled: androidx.compose.runtime.e1_2<Boolean>,
    private val coachEnabled: androidx.compose.runtime.e1_2<Boolean>,
    private val checkInContext: Context,
    private val cameraLauncher: androidx.activity.compose.j_2<Uri, Boolean>,
    private val cameraPermissionLauncher: androidx.activity.compose.j_2<String, Boolean>,
    private val checkInPhotoUri: androidx.compose.runtime.e1_2<Uri?>,
    private val showEndDialog: androidx.compose.runtime.e1_2<Boolean>,
    private val showRoleSheet: androidx.compose.runtime.e1_2<Boolean>,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // The early return happens only when changed masked with 0xB equals exactly 2 and G()
        // returns true, and then only W() runs; any other masked value, such as 0 or 3, composes
        // the full header.
        if ((changed and 0xB) == 2) {
            val composer2 = composer as androidx.compose.runtime.n_2
            if (composer2.G()) {
                composer2.W()
                return
            }
        }
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Column holding the top bar and the progress indicator
        composerImpl.d0(-483455358)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q,
            composerImpl,
        )
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.s_2.m(modifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The u call is skipped only when O is false and R() equals the compositeKeyHash read
        // before the node branch.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)

        val title = kotlin.jvm.internal.l_2.v(composerImpl, -1993041308, TopBarTitleLambda(uiState))
        val navigationIcon = kotlin.jvm.internal.l_2.v(composerImpl, 1418960230, TopBarNavLambda(viewModel, onBack))
        // The actions object is constructed on every pass through this body rather than stored
        // with p0 like the progress callback below.
        val actions = TopAppBarActionsLambda(
            onNavigateToVoiceprint, onNavigateToHotwords,
            uiState, onFavoriteScript, translateEnabled, coachEnabled,
            checkInContext, cameraLauncher, cameraPermissionLauncher,
            checkInPhotoUri, showEndDialog, showRoleSheet, viewModel,
        )
        androidx.compose.material3.t_2.e(
            title,
            null,
            navigationIcon,
            kotlin.jvm.internal.l_2.v(composerImpl, 610850447, actions),
            null,
            androidx.compose.material3.j_2.Y(androidx.compose.ui.graphics.s_2.h, 0L, 0L, 0L, composerImpl, 30),
            composerImpl,
            3462, 82,
        )

        // Progress bar parsed from the "current/total" progress text
        composerImpl.d0(1379142001)
        // Any non-empty progress text shows the bar and the 4f element after it, even text with no
        // "digits/digits" pair, which then reads as 0; empty text draws neither.
        if (uiState.value.progress.length > 0) {
            composerImpl.d0(-363051633)
            // A new ProgressFractionLambda is made and passed to p0 when g(uiState) is true or R()
            // returns i_2.a itself; otherwise the value from R() is reused, and the cast below
            // assumes it is a () -> Float.
            val invalid = composerImpl.g(uiState)
            var value: Any? = composerImpl.R()
            if (invalid || value === androidx.compose.runtime.i_2.a) {
                value = ProgressFractionLambda(uiState)
                composerImpl.p0(value)
            }
            @Suppress("UNCHECKED_CAST")
            val progressFraction = value as () -> Float
            composerImpl.t(false)

            val paddedModifier = androidx.compose.foundation.layout.b_2.w(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f),
                16f, 0.0f, 2,
            )
            // barHeight feeds both the bar's k1_2.g modifier and the one passed to b_2.e, so
            // changing it moves both together.
            val barHeight = 4f
            val barModifier = androidx.compose.foundation.layout.k1_2.g(paddedModifier, barHeight)
            val colorScheme = androidx.compose.material3.i1_2.a
            // Both colors come from field b of the current color scheme through s_2.c and differ
            // only in the factor, 0.6f versus 0.2f.
            androidx.compose.material3.p5_2.f(
                progressFraction,
                barModifier,
                androidx.compose.ui.graphics.s_2.c(
                    (composerImpl.m(colorScheme) as androidx.compose.material3.g1_2).b,
                    0.6f,
                ),
                androidx.compose.ui.graphics.s_2.c(
                    (composerImpl.m(colorScheme) as androidx.compose.material3.g1_2).b,
                    0.2f,
                ),
                0,
                composerImpl,
                48,
                16,
            )
            androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.k1_2.g(modifier, barHeight),
                composerImpl,
            )
        }
        // These closing calls follow the d0 calls opened earlier in this body, so adding or
        // removing a d0 above needs a matching change here.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
