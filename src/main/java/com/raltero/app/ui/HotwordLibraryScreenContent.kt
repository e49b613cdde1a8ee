/*
 * Builds the top app bar content for the hotword library screen from three composable function
 * objects. The outer object composes the title, a back button wired to onBack, and an actions
 * slot. The actions slot holds two buttons: import, which only sets the shared dialog flag to
 * true, and export, which joins the global hotword list one word per line and offers it through
 * the system share chooser. The dialog flag and the global list are states shared with the caller,
 * so these buttons act on the caller's state.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

/**
 * Top bar content that wraps the back button and the actions as composable lambdas and passes them
 * to the bar with the title.
 */
internal class HotwordLibraryScreenContent(
    private val onBack: () -> Unit,
    private val showImportDialog: MutableState<Boolean>,
    private val context: Context,
    private val global: State<List<String>>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // With two parameters the skip test uses a different flag mask than the three-parameter
        // item lambdas, but the result is the same: an unchanged, skippable call returns at once.
        if ((i and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // Top app bar: title, back navigation icon and the import/export actions
        androidx.compose.material3.t_2.e(
            HotwordLibraryLambdas.hotwordLambda1,
            null,
            kotlin.jvm.internal.l_2.v(composer, 113725697, HotwordLibraryBackButton(onBack)),
            kotlin.jvm.internal.l_2.v(composer, -62810312, HotwordLibraryTopBarActions(showImportDialog, context, global)),
            null,
            null,
            composer,
            3462,
            114,
        )
    }

}

/**
 * Back navigation button that forwards its click straight to the onBack callback it was built
 * with.
 */
internal class HotwordLibraryBackButton(
    private val onBack: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.p(onBack, null, false, null, null, HotwordLibraryLambdas.hotwordLambda2, composer, 196608, 30)
    }

}

/**
 * Action buttons for the top bar; they need the dialog flag, a context for starting the share
 * activity, and the global word list.
 */
internal class HotwordLibraryTopBarActions(
    private val showImportDialog: MutableState<Boolean>,
    private val context: Context,
    private val global: State<List<String>>,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.g1_2, Composer, Int, Unit> {
    override fun invoke(actionsScope: androidx.compose.foundation.layout.g1_2, composer: Composer, i: Int): Unit {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-100199134)
        val dialogState = showImportDialog
        // The import click handler is remembered across recompositions
        var remembered: Any? = composerImpl.R()
        if (remembered === androidx.compose.runtime.i_2.a) {
            // The click only flips the flag; whatever reads showImportDialog decides what the
            // dialog shows.
            remembered = { dialogState.value = true }
            composerImpl.p0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val openImportDialog = remembered as () -> Unit
        composerImpl.t(false)
        androidx.compose.material3.j_2.p(openImportDialog, null, false, null, null, HotwordLibraryLambdas.hotwordLambda3, composerImpl, 196614, 30)
        // The export handler is built fresh on each composition and reads global.value when
        // clicked, so it exports the list as it is at click time.
        androidx.compose.material3.j_2.p({
            // Each word goes on its own line, so ["a", "b"] becomes "a\nb"; an empty list sends
            // empty text.
            val lines2 = global.value.joinToString("\n")
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_TEXT, lines2)
            // Starting an activity from a Context that is not an Activity requires the new-task
            // flag, so it is set before launch.
            send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The chooser lets the user pick any app that accepts plain text, with a title about
            // exporting hotwords.
            context.startActivity(Intent.createChooser(send, "导出热词"))
        }, null, false, null, null, HotwordLibraryLambdas.hotwordLambda4, composerImpl, 196608, 30)
    }

}
