/*
 * Renders the manual-correction card of a photo diagnosis as a composable lambda that takes a
 * ColumnScope. It draws a header, a fixed explanation text, and then one of two layouts chosen by
 * showCorrectionInput. While that flag is false, a single button sets it to true. Once it is true,
 * the card shows an input bound to correctionText, an optional error line from correctionError,
 * the progress row when isLoading, a failure line when isError, and a submit and cancel pair. The
 * three MutableState holders belong to the caller, and only the stored lambdas here write them, so
 * the open state, draft text and validation message outlive each invocation. Submitting hands the
 * trimmed text to onCorrect, and SubmitButtonContent draws the submit button's inside from the
 * same isLoading flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.c9_2
import com.raltero.app.audiotuner.ComposeLayoutHelpers
import com.raltero.app.viewmodel.SyncDetailViewModel

/**
 * isLoading, isError and correctionState are fixed for the life of one instance, while the three
 * MutableState fields are read again each time the lambda runs. A new loading or error status
 * therefore needs a new instance.
 */
internal class CorrectionCardContent(
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val correctionState: SyncDetailViewModel.PhotoDiagnosisUiState,
    private val showCorrectionInput: MutableState<Boolean>,
    private val correctionText: MutableState<String>,
    private val correctionError: MutableState<String?>,
    private val onCorrect: (String) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * When changed masked with 0x51 equals 16 and G() returns true, W() runs and nothing else is
     * emitted. For example, changed = 16 gives 16 and 0x51 = 16, so the check is made. changed =
     * 17 gives 17 and 0x51 = 17, so the full body always runs.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = Modifier
        // The same 16f value is passed to the outer column modifier and again to the indicator in
        // the loading row, so editing it changes both.
        val largeSpacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, largeSpacing)
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        // This applier test is computed once and reused by each of the four node blocks (column,
        // header row, loading row, button row). On a mismatch, o_2.w() is called and a
        // NullPointerException is thrown before any node is set up.
        val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key-hash call is made only when O is set or the value read back differs from
        // columnKeyHash, so an unchanged hash is not passed again.
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header row: icon and title
        val verticalAlignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val rowArrangement = androidx.compose.foundation.layout.l_2.a
        val headerPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val headerContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != headerKeyHash) {
            androidx.camera.camera2.internal.n_2.u(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        headerContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        androidx.compose.material3.t3_2.b(c9_2.a(), null, androidx.compose.foundation.layout.k1_2.p(modifier, 20f),
            androidx.compose.material3.j_2.Q(composerImpl).j, composerImpl, 432, 0)
        // The 8f value serves as every small gap in the card: after the header icon, above the
        // open button and the failure line, inside the loading row, before the button row and
        // between the two buttons.
        val itemSpacing = 8f
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, itemSpacing), composerImpl)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b("人工修正", null, 0L, g5.a.l(15), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 199686, 0, 131030)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        val smallSpacing = 4f
        val descriptionStyle = ComposeLayoutHelpers.spacedTypography(modifier, smallSpacing, composerImpl, composerImpl).l
        g8_2.b("如果AI诊断有误（识别错误、误判等），请描述修正内容，AI将重新生成诊断报告",
            null, androidx.compose.material3.j_2.Q(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, descriptionStyle, composerImpl, 6, 0, 65530)
        // This value is read once per invocation. Writing it from openInput or cancel takes effect
        // the next time the lambda runs, which then picks the other branch.
        val showInput = showCorrectionInput.value
        val emptySlot = androidx.compose.runtime.i_2.a
        if (!showInput) {
            composerImpl.d0(579400015)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, itemSpacing), composerImpl)
            // Opening the input is blocked while a correction is being processed.
            val enabled = !isLoading
            val fullWidth = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
            composerImpl.d0(579400136)
            // The lambda is built only when the value read back is emptySlot. Otherwise the stored
            // lambda is reused unchanged. That is safe because it captures only the
            // showCorrectionInput holder, whose identity does not change for this instance.
            var openInput = composerImpl.R()
            if (openInput === emptySlot) {
                openInput = { showCorrectionInput.value = true }
                composerImpl.p0(openInput)
            }
            composerImpl.t(false)
            androidx.compose.material3.j_2.u(openInput as () -> Unit, fullWidth, enabled, null, null, null, null, null, null,
                PhotoDiagnosisScreenSingletons.startCorrectionContent, composerImpl, 805306422, 504)
            composerImpl.t(false)
        } else {
            composerImpl.d0(579400524)
            // The helper's result is cast to String, so any other result type fails here with a
            // ClassCastException.
            val text = ComposeLayoutHelpers.spacedValue(modifier, 12f, composerImpl, correctionText) as String
            val fieldModifier = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
            // This one flag gates the input, the submit button and the cancel button. During
            // loading the draft therefore cannot be edited, resubmitted or discarded.
            val enabled = !isLoading
            composerImpl.d0(579400699)
            var onTextChange = composerImpl.R()
            if (onTextChange === emptySlot) {
                // Each edit clears correctionError, so a "please enter" message from a blank
                // submit disappears as soon as the user types.
                onTextChange = { value: String ->
                    correctionText.value = value
                    correctionError.value = null
                }
                composerImpl.p0(onTextChange)
            }
            composerImpl.t(false)
            androidx.compose.material3.m5_2.b(text, onTextChange as (String) -> Unit, fieldModifier, enabled, false, null,
                PhotoDiagnosisScreenSingletons.correctionLabel, PhotoDiagnosisScreenSingletons.correctionPlaceholder,
                null, null, null, null, null, false, null, null, null, false, 6, 3, null, null, null,
                composerImpl, 14156208, 905969664, 0, 7601968)
            val error = correctionError.value
            composerImpl.d0(579401101)
            // Any non-null value takes this branch, including an empty string, which still adds
            // the padded line.
            if (error != null) {
                val errorColor = androidx.compose.material3.j_2.Q(composerImpl).w
                val errorStyle = androidx.compose.material3.j_2.T(composerImpl).l
                g8_2.b(error, androidx.compose.foundation.layout.b_2.y(modifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13), errorColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composerImpl, 48, 0, 65528)
            }
            composerImpl.t(false)
            composerImpl.d0(579401354)
            // The progress row depends only on isLoading, not on correctionState. It can therefore
            // appear together with the failure line if both flags are true.
            if (isLoading) {
                // Progress row shown while the report is regenerated
                ComposeLayoutHelpers.spacedGroup(modifier, itemSpacing, composerImpl, 693286680)
                val loadingPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, verticalAlignment, composerImpl)
                composerImpl.d0(-1323940314)
                val loadingKeyHash = composerImpl.P
                val loadingLocals = composerImpl.p()
                val loadingContent = androidx.compose.ui.layout.s_2.m(modifier)
                if (!hasValidApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, loadingPolicy, setMeasurePolicy)
                androidx.compose.runtime.o_2.p(composerImpl, loadingLocals, setLocals)
                if (composerImpl.O || composerImpl.R() != loadingKeyHash) {
                    androidx.camera.camera2.internal.n_2.u(loadingKeyHash, composerImpl, loadingKeyHash, setKeyHash)
                }
                androidx.camera.camera2.internal.n_2.v(0, loadingContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                androidx.compose.material3.p5_2.c(2, 0, 390, 26, 0L, 0L, composerImpl,
                    androidx.compose.foundation.layout.k1_2.p(modifier, largeSpacing))
                androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, itemSpacing), composerImpl)
                val loadingStyle = androidx.compose.material3.j_2.T(composerImpl).l
                g8_2.b("AI正在根据您的修正重新生成报告...",
                    null, androidx.compose.material3.j_2.Q(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, loadingStyle, composerImpl, 6, 0, 65530)
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            }
            composerImpl.t(false)
            composerImpl.d0(579401960)
            // isError must be true only when correctionState is PhotoDiagnosisUiState.Error. Any
            // other subtype makes this cast throw a ClassCastException.
            if (isError) {
                val errorState = correctionState as SyncDetailViewModel.PhotoDiagnosisUiState.Error
                androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, itemSpacing), composerImpl)
                g8_2.b("修正失败: " + errorState.message, null, androidx.compose.material3.j_2.Q(composerImpl).w, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.j_2.T(composerImpl).l,
                    composerImpl, 0, 0, 65530)
            }
            ComposeLayoutHelpers.endGroupWithSpacing(composerImpl, false, modifier, itemSpacing, composerImpl)

            // Submit and cancel buttons
            val buttonRowModifier = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
            // The spacing arrangement puts itemSpacing between submit and cancel. The row's third
            // argument differs from the header row's alignment value.
            val buttonArrangement = androidx.compose.foundation.layout.l_2.i(itemSpacing)
            composerImpl.d0(693286680)
            val buttonRowPolicy = androidx.compose.foundation.layout.f1_2.a(buttonArrangement,
                androidx.compose.ui.b_2.k, composerImpl)
            composerImpl.d0(-1323940314)
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals = composerImpl.p()
            val buttonRowContent = androidx.compose.ui.layout.s_2.m(buttonRowModifier)
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, buttonRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, buttonRowLocals, setLocals)
            if (composerImpl.O || composerImpl.R() != buttonRowKeyHash) {
                androidx.camera.camera2.internal.n_2.u(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, buttonRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            val rowScope = androidx.compose.foundation.layout.h1_2.a_2
            // submitModifier and cancelModifier are built with identical arguments (1.0f, true),
            // so the two buttons are treated alike within the row.
            val submitModifier = rowScope.a(modifier, 1.0f, true)
            composerImpl.d0(1324395934)
            // Unlike the other lambdas, submit is also rebuilt when i(onCorrect) returns true.
            // That keeps the lambda from calling an outdated onCorrect after the caller passes a
            // new one.
            val onCorrectChanged = composerImpl.i(onCorrect)
            var submit = composerImpl.R()
            if (onCorrectChanged || submit === emptySlot) {
                // The text is read from the holder when clicked, not captured at build time. For
                // example, "   " sets the error message and does not call onCorrect, while "  leaf
                // spot  " calls onCorrect("leaf spot") and clears the error. The draft is kept
                // after a submit, so it stays visible if the correction fails.
                submit = {
                    if (correctionText.value.isBlank()) {
                        correctionError.value = "请输入修正内容"
                    } else {
                        onCorrect(correctionText.value.trim())
                        correctionError.value = null
                    }
                }
                composerImpl.p0(submit)
            }
            composerImpl.t(false)
            // A new SubmitButtonContent is created on every invocation, so the button content
            // always reflects this instance's isLoading.
            androidx.compose.material3.j_2.c(submit as () -> Unit, submitModifier, enabled, null, null, null, null, null, null,
                kotlin.jvm.internal.l_2.v(composerImpl, -1004157374, SubmitButtonContent(isLoading)),
                composerImpl, 805306368, 504)
            val cancelModifier = rowScope.a(modifier, 1.0f, true)
            composerImpl.d0(1324396812)
            var cancel = composerImpl.R()
            if (cancel === emptySlot) {
                // Cancel resets all three shared holders. Reopening the card then starts from an
                // empty draft with no error, and the open button reappears on the next run.
                cancel = {
                    showCorrectionInput.value = false
                    correctionText.value = ""
                    correctionError.value = null
                }
                composerImpl.p0(cancel)
            }
            composerImpl.t(false)
            androidx.compose.material3.j_2.u(cancel as () -> Unit, cancelModifier, enabled, null, null, null, null, null, null,
                PhotoDiagnosisScreenSingletons.cancelButtonContent, composerImpl, 805306374, 504)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            composerImpl.t(false)
        }
        // This closes the outer column opened at the top, after either branch has finished.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}

/** Content of the submit button: a progress indicator while loading, otherwise its label. */
private class SubmitButtonContent(private val isLoading: Boolean) : (RowScope, Composer, Int) -> Unit {
    /**
     * The skip check is the same as in CorrectionCardContent. Otherwise exactly one of two groups
     * is emitted, and which one is chosen by the isLoading value captured at construction.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        if (isLoading) {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(-230606797)
            val indicatorModifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 14f)
            androidx.compose.material3.p5_2.c(2, 0, 390, 24,
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).b, 0L,
                composerImpl, indicatorModifier)
            composerImpl.t(false)
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(-230606580)
            g8_2.b("提交修正", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 6, 0, 131070)
            composerImpl.t(false)
        }
    }
}
