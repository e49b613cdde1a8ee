/*
 * Builds the session top bar's action row: a translate toggle, voiceprint and hotwords buttons, an
 * overflow menu whose content is CoachSheetLambda, and then buttons that appear only in certain
 * session states. Most click callbacks are stored with p0 when R() returns the value the code
 * names empty, and that stored instance is used afterwards. Only the favorite callback is also
 * rebuilt when its checks on uiState or onFavoriteScript report true. One menu flag holder is
 * shared by the open and dismiss callbacks, the menu and CoachSheetLambda.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

/**
 * viewModel is used only by ConfirmRolesLambda, while the check-in context, launchers and photo
 * holder go only to CoachSheetLambda through the menu.
 */
internal class TopAppBarActionsLambda(
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToHotwords: () -> Unit,
    private val uiState: androidx.compose.runtime.b3_2<SessionUiState>,
    private val onFavoriteScript: (String) -> Unit,
    private val translateEnabled: androidx.compose.runtime.e1_2<Boolean>,
    private val coachEnabled: androidx.compose.runtime.e1_2<Boolean>,
    private val checkInContext: Context,
    private val cameraLauncher: androidx.activity.compose.j_2<Uri, Boolean>,
    private val cameraPermissionLauncher: androidx.activity.compose.j_2<String, Boolean>,
    private val checkInPhotoUri: androidx.compose.runtime.e1_2<Uri?>,
    private val showEndDialog: androidx.compose.runtime.e1_2<Boolean>,
    private val showRoleSheet: androidx.compose.runtime.e1_2<Boolean>,
    private val viewModel: SessionViewModel,
) : (androidx.compose.foundation.layout.g1_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(
        rowScope: androidx.compose.foundation.layout.g1_2,
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        // The mask here is 0x51 and the skip value 16, unlike the 0xB and 2 of the other
        // callbacks; rowScope itself is never read in this body.
        if ((changed and 0x51) == 16) {
            val composer2 = composer as androidx.compose.runtime.n_2
            if (composer2.G()) {
                composer2.W()
                return
            }
        }
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Translate button
        composerImpl.d0(-1184172025)
        // The toggle captures the holder, not its current value, so each click flips whatever the
        // holder holds then; for example, true becomes false and the next click makes it true
        // again.
        val translateState = translateEnabled
        var toggleTranslate: Any? = composerImpl.R()
        val empty = androidx.compose.runtime.i_2.a
        // This check does not look at translateEnabled, so the stored toggle keeps flipping the
        // holder it first captured.
        if (toggleTranslate === empty) {
            toggleTranslate = { translateState.value = !translateState.value }
            composerImpl.p0(toggleTranslate)
        }
        @Suppress("UNCHECKED_CAST")
        val onTranslateClick = toggleTranslate as () -> Unit
        composerImpl.t(false)
        // The translate icon is built from translateEnabled on every pass, while the click handler
        // is the stored toggle.
        androidx.compose.material3.j_2.p(
            onTranslateClick, null, false, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, -1017356910, TranslateIconLambda(translateEnabled)),
            composerImpl, 196614, 30,
        )

        // The voiceprint and hotwords callbacks are passed straight through without storing, with
        // icons taken from SessionScreenComposables.
        androidx.compose.material3.j_2.p(
            onNavigateToVoiceprint, null, false, null, null,
            SessionScreenComposables.voiceprintButtonIcon, composerImpl, 196608, 30,
        )

        androidx.compose.material3.j_2.p(
            onNavigateToHotwords, null, false, null, null,
            SessionScreenComposables.hotwordsButtonIcon, composerImpl, 196608, 30,
        )

        // Overflow menu
        composerImpl.d0(-1184170322)
        var menuState: Any? = composerImpl.R()
        if (menuState === empty) {
            // The menu flag starts false and is made by ta_2.A only when R() returns empty, so
            // later passes read back the same holder.
            menuState = ta_2.A(false, androidx.compose.runtime.e3_2.a_2)
            composerImpl.p0(menuState)
        }
        @Suppress("UNCHECKED_CAST")
        val menuExpanded = menuState as androidx.compose.runtime.e1_2<Boolean>

        // The value from ai.onnxruntime.a.c is handled like the R() reads: a new open callback is
        // stored only when that value is identical to empty.
        var openMenu: Any? = ai.onnxruntime.a.c(composerImpl, false, -1184170234)
        if (openMenu === empty) {
            // Open and dismiss both write the same menuExpanded holder through setMenuExpanded,
            // and CoachSheetLambda receives that holder too.
            openMenu = { setMenuExpanded(menuExpanded, true) }
            composerImpl.p0(openMenu)
        }
        @Suppress("UNCHECKED_CAST")
        val onMenuClick = openMenu as () -> Unit
        composerImpl.t(false)
        androidx.compose.material3.j_2.p(
            onMenuClick, null, false, null, null,
            SessionScreenComposables.menuButtonIcon, composerImpl, 196614, 30,
        )

        // expanded is read before the dismiss callback is set up and is passed to h as a plain
        // Boolean.
        val expanded = isMenuExpanded(menuExpanded)
        composerImpl.d0(-1184169908)
        var dismissMenu: Any? = composerImpl.R()
        if (dismissMenu === empty) {
            dismissMenu = { setMenuExpanded(menuExpanded, false) }
            composerImpl.p0(dismissMenu)
        }
        @Suppress("UNCHECKED_CAST")
        val onMenuDismiss = dismissMenu as () -> Unit
        composerImpl.t(false)
        androidx.compose.material3.j_2.h(
            expanded, onMenuDismiss, null, 0L, null, null,
            kotlin.jvm.internal.l_2.v(
                composerImpl, 895061308,
                CoachSheetLambda(
                    coachEnabled, menuExpanded, uiState, checkInContext,
                    cameraLauncher, cameraPermissionLauncher, checkInPhotoUri,
                ),
            ),
            composerImpl, 1572912, 60,
        )

        // Favorite script button
        composerImpl.d0(-1184166515)
        // With an empty scripts list no favorite button is drawn, and the surrounding d0 is still
        // closed by the t(false) after this block.
        if (uiState.value.scripts.isNotEmpty()) {
            composerImpl.d0(-1184166416)
            // Kotlin's or on Booleans evaluates both g(uiState) and i(onFavoriteScript) every
            // time; if either is true, a new FavoriteScriptLambda replaces the stored one.
            val invalid = composerImpl.g(uiState) or composerImpl.i(onFavoriteScript)
            var favorite: Any? = composerImpl.R()
            if (invalid || favorite === empty) {
                favorite = FavoriteScriptLambda(uiState, onFavoriteScript)
                composerImpl.p0(favorite)
            }
            @Suppress("UNCHECKED_CAST")
            val onFavoriteClick = favorite as () -> Unit
            composerImpl.t(false)
            androidx.compose.material3.j_2.p(
                onFavoriteClick, null, false, null, null,
                SessionScreenComposables.favoriteButtonIcon, composerImpl, 196608, 30,
            )
        }
        composerImpl.t(false)

        // End session button while the session is active or pending review
        composerImpl.d0(-1184165856)
        // All four conditions must hold: status "active" with isEnding false and a non-empty
        // transcript shows the button, while isEnding true, an empty transcript or any other
        // status hides it.
        if (!uiState.value.isEnding && uiState.value.transcript.isNotEmpty() &&
            (uiState.value.status == "active" || uiState.value.status == "pending_review")
        ) {
            composerImpl.d0(-1184165626)
            val endDialogState = showEndDialog
            var endClick: Any? = composerImpl.R()
            if (endClick === empty) {
                // EndDialogLambda receives the showEndDialog holder itself and is built only when
                // the read returns empty.
                endClick = EndDialogLambda(endDialogState)
                composerImpl.p0(endClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onEndClick = endClick as () -> Unit
            composerImpl.t(false)
            androidx.compose.material3.j_2.y(
                onEndClick, null, false, null, null, null, null, null, null,
                SessionScreenComposables.endSessionButtonContent, composerImpl, 805306374, 510,
            )
        }
        composerImpl.t(false)

        // Role buttons
        if (uiState.value.awaitingRoles) {
            composerImpl.d0(-1184165139)
            composerImpl.d0(-1184165084)
            val roleSheetState = showRoleSheet
            var roleClick: Any? = composerImpl.R()
            // Each role branch opens its own d0 integers before reading R(), and each builds its
            // own lambda type when that read returns empty.
            if (roleClick === empty) {
                roleClick = RoleSheetDismissLambda(roleSheetState)
                composerImpl.p0(roleClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onRoleClick = roleClick as () -> Unit
            composerImpl.t(false)
            androidx.compose.material3.j_2.y(
                onRoleClick, null, false, null, null, null, null, null, null,
                SessionScreenComposables.roleSheetButtonContent, composerImpl, 805306374, 510,
            )
            composerImpl.t(false)
        } else if (uiState.value.speakerRoles.isNotEmpty()) {
            composerImpl.d0(-1184164853)
            composerImpl.d0(-1184164798)
            val roleSheetState = showRoleSheet
            var roleClick: Any? = composerImpl.R()
            if (roleClick === empty) {
                roleClick = RoleSheetPickLambda(roleSheetState)
                composerImpl.p0(roleClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onRoleClick = roleClick as () -> Unit
            composerImpl.t(false)
            androidx.compose.material3.j_2.y(
                onRoleClick, null, false, null, null, null, null, null, null,
                SessionScreenComposables.rolePickButtonContent, composerImpl, 805306374, 510,
            )
            composerImpl.t(false)
        } else if (uiState.value.roleAssignments.isNotEmpty()) {
            composerImpl.d0(-1184164566)
            // ConfirmRolesLambda is created anew on every pass rather than stored, taking
            // viewModel and uiState.
            androidx.compose.material3.j_2.y(
                ConfirmRolesLambda(viewModel, uiState), null, false, null, null, null, null, null, null,
                SessionScreenComposables.confirmRolesButtonContent, composerImpl, 805306368, 510,
            )
            composerImpl.t(false)
        } else {
            composerImpl.d0(-1184164300)
            composerImpl.t(false)
        }
    }

    companion object {
        private fun isMenuExpanded(menuExpanded: androidx.compose.runtime.e1_2<Boolean>): Boolean {
            return menuExpanded.value
        }

        /**
         * Open passes true and dismiss passes false; unlike the private isMenuExpanded, this is
         * internal and can be called from elsewhere in the module.
         */
        internal fun setMenuExpanded(menuExpanded: androidx.compose.runtime.e1_2<Boolean>, value: Boolean) {
            menuExpanded.value = value
        }
    }
}
