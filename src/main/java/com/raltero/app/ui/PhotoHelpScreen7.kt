/*
 * Builds the body of a photo help screen from state that the caller passes in, as a callable that
 * takes padding values, a composer and an int. The sections appear top to bottom in one outer
 * column: the quota banner, a guide card, scene preset chips, a photo strip, audio recording
 * controls, recorded notes, conversation turns, a streaming answer, an error card and the question
 * input card. Each call reads the current `.value` of its `State` handles, so whether a section
 * appears follows that state. Taps do not change state here. They go to callback objects built
 * with the view model, the launchers and the same mutable states. Those objects carry the reads
 * and writes.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.raltero.app.viewmodel.AudioNote
import com.raltero.app.viewmodel.GuideRequest
import com.raltero.app.viewmodel.HelpTurn
import com.raltero.app.viewmodel.PhotoHelpViewModel
import com.raltero.app.viewmodel.SceneInfo
import com.raltero.app.viewmodel.ScenePreset

/**
 * Holds only references from its constructor, so one instance can be invoked many times. Each
 * invocation reads the states afresh, and nothing is cached between calls. The `MutableState`
 * fields are never written in this class. They are only forwarded to the photo, recording and
 * audio note callbacks, which share them with the caller.
 */
internal class PhotoHelpScreen7(
    private val onNavigateToPaywall: () -> Unit,
    private val quotaBlocked: State<Boolean>,
    private val guideRequest: State<GuideRequest?>,
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    private val tempPhotoFile: MutableState<Any?>,
    private val imageUri: MutableState<Any?>,
    private val scenePreset: State<ScenePreset?>,
    private val viewModel: PhotoHelpViewModel,
    private val images: State<List<Any>>,
    private val galleryLauncher: ManagedActivityResultLauncher<*, *>,
    private val audioNotes: State<List<AudioNote>>,
    private val isRecording: MutableState<Boolean>,
    private val recordPermissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val doStartRecording: () -> Unit,
    private val recordElapsed: MutableState<Long>,
    private val recorder: MutableState<Any?>,
    private val recordStart: MutableState<Long>,
    private val lastAudioPath: MutableState<String?>,
    private val playingAudioId: MutableState<String?>,
    private val turns: State<List<HelpTurn>>,
    private val answerMode: State<String>,
    private val scene: State<SceneInfo?>,
    private val question: State<String>,
    private val loading: State<Boolean>,
    private val streamingText: State<String>,
    private val error: State<String?>,
    private val permissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val voiceHelper: VoiceHelper,
    private val isListening: MutableState<Boolean>
) : Function3<PaddingValues, Composer?, Int, Unit> {
    // Emits every section in a fixed order for each call. The paired calls around each optional
    // section run whether or not its body does, so adding or removing a section must keep those
    // pairs balanced.
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer?,
        i: Int
    ) {
        // The parameter is nullable, but the cast is unconditional. A null composer or one of
        // another class makes this line throw before anything is emitted.
        val composerImpl = composer as ComposerImpl
        // When bits 0xe of `i` are all clear, 4 or 2 is ORed in depending on
        // `composerImpl.g(paddingValues)`. Otherwise `i` is kept unchanged. Example: with i = 16
        // the result is 20 or 18; with i = 4 it stays 4.
        val dirty = if ((i and 0xe) == 0) i or (if (composerImpl.g(paddingValues)) 4 else 2) else i
        // The early return needs the masked value to be exactly 18, meaning bits 2 and 16 set and
        // bits 1, 8 and 64 clear, and then `G()` must also be true. Example: dirty 18 gives 18 and
        // may return. Dirty 20 gives 16 and always renders.
        if ((dirty and 0x5b) == 18) {
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        val scrollModifier = androidx.compose.foundation.i_2.w(
            androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, paddingValues),
            androidx.compose.foundation.i_2.u(composerImpl)
        )
        // These two spacings give the column modifier its two values. They are reused below for
        // most gaps, chip spacing and note padding, so changing one changes all of them.
        val largeSpacing = 16f
        val smallSpacing = 8f
        val columnModifier = androidx.compose.foundation.layout.b_2.v(scrollModifier, largeSpacing, smallSpacing)

        // Outer column
        composerImpl.d0(-483455358)
        val verticalArrangement = androidx.compose.foundation.layout.l_2.c
        val startAlignment = androidx.compose.ui.b_2.q
        // Combines the top-level arrangement and start alignment into the measure policy that is
        // applied to the outer column node below.
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(verticalArrangement, startAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        // The key hash is captured before the node is emitted. It is compared after emission, so
        // the key setter runs only when the hash differs or when `O` is true.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(columnModifier)
        val applier = composerImpl.a_2
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        // Emit the layout node, then set its measure policy, locals and key hash
        composerImpl.g0()
        // Only the `O` branch hands `nodeFactory` to the composer. Every later node block in this
        // method repeats the same branch with the same factory.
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
        // Measure policy and locals are applied unconditionally. The key hash setter is skipped
        // when `O` is false and `R()` already equals the captured hash.
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // Receives the content derived from `columnModifier`, so the padding and spacing computed
        // above reach the outer column here.
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // The quota banner is emitted on every call, before any branch, and is given the same
        // paywall navigation callback as the button below.
        PhotoHelpScreenComposables.QuotaBanner(onNavigateToPaywall, null, composerImpl, 0, 2)
        composerImpl.d0(1469265997)
        // The paywall button appears only while `quotaBlocked` is true. It is preceded by a small
        // gap so it does not touch the banner.
        if (PhotoHelpScreenComposables.booleanValue(quotaBlocked)) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, smallSpacing), composerImpl)
            androidx.compose.material3.j_2.c(
                onNavigateToPaywall, null, false, null, null, null, null, null, null,
                PhotoHelpScreenLambdas.paywallButtonContent, composerImpl, 805306368, 510
            )
        }
        // Pairs with the call made before the quota branch, so the sequence of calls is the same
        // whether or not the button was shown.
        composerImpl.t(false)

        // The request is read once into a local. The null check and the card content then see the
        // same value even if the state changes during composition.
        val request = guideRequest.value
        composerImpl.d0(1469266253)
        if (request != null) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 12f), composerImpl)
            val guideColors = androidx.compose.material3.j_2.I(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).l,
                composerImpl, 0
            )
            // The guide card spans full width. Its content callback gets the request plus both
            // camera launchers and the photo file and URI states, so acting on the guide can start
            // a capture directly.
            androidx.compose.material3.j_2.d(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), null, guideColors, null, null,
                kotlin.jvm.internal.l_2.v(
                    composerImpl, -1392750440,
                    `PhotoHelpScreenKt$PhotoHelpScreen$7$1$1$1`(
                        request, context, cameraPermissionLauncher, cameraLauncher, tempPhotoFile, imageUri
                    )
                ),
                composerImpl, 196614, 26
            )
        }
        composerImpl.t(false)

        // This 14-unit gap separates the major sections. It is used again before the photo strip's
        // end and before the audio header.
        val sectionSpacing = 14f
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, sectionSpacing), composerImpl)
        val sceneTitleStyle = (composerImpl.m(androidx.compose.material3.x8_2.a) as androidx.compose.material3.v8_2).m
        val semiBold = androidx.compose.ui.text.font.s_2.f
        // The section title uses colour field `a` of the colour scheme and a semi-bold weight.
        // That same colour marks a selected chip below.
        androidx.compose.material3.g8_2.b(
            "\u9009\u62e9\u573a\u666f\uff08\u53ef\u9009\uff0c\u63a8\u8350\uff09", null,
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a, 0L, null, semiBold, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, sceneTitleStyle, composerImpl, 196614, 0, 65498
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, smallSpacing), composerImpl)

        // Scene preset chips
        val chipHorizontalArrangement = androidx.compose.foundation.layout.l_2.i(smallSpacing)
        // Both directions of the chip flow use `smallSpacing`, so wrapped rows have the same gap
        // vertically as between chips.
        val chipVerticalArrangement = androidx.compose.foundation.layout.l_2.i(smallSpacing)
        composerImpl.d0(1098475987)
        val flowPolicy = androidx.compose.foundation.layout.e0_2.c(chipHorizontalArrangement, chipVerticalArrangement, composerImpl)
        composerImpl.d0(-1323940314)
        val flowKeyHash = composerImpl.P
        val flowLocals = composerImpl.p()
        val flowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, flowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, flowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != flowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(flowKeyHash, composerImpl, flowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, flowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.d0(1469268680)
        // Chips follow the iteration order of `SCENE_PRESETS.values`. `scenePreset` is read on
        // each pass, so every chip compares against the current selection.
        for (preset in PhotoHelpViewModel.SCENE_PRESETS.values) {
            val selectedPreset = scenePreset.value
            // With no selection the left side is null, so no chip compares equal unless a preset
            // key is itself null. Only key equality counts, not object identity.
            val isSelected = selectedPreset?.key == preset.key
            val chipShape = f0.g_2.a(18)
            val chipColor: Long
            // A selected chip takes colour `a` and an unselected one takes `r`. Each branch has
            // its own paired calls, so switching selection changes which pair runs.
            if (isSelected) {
                composerImpl.d0(609123966)
                chipColor = (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a
                composerImpl.t(false)
            } else {
                composerImpl.d0(609124029)
                chipColor = (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).r
                composerImpl.t(false)
            }
            // The tap callback captures the view model and this preset, so a tap reports exactly
            // the chip's preset. The content callback gets `isSelected` to style the label.
            androidx.compose.material3.i7_2.a(
                androidx.compose.foundation.i_2.k(
                    modifier, false,
                    `PhotoHelpScreenKt$PhotoHelpScreen$7$1$2$1$1`(viewModel, preset), 7
                ),
                chipShape, chipColor, 0L, 0.0f, 0.0f, null,
                kotlin.jvm.internal.l_2.v(
                    composerImpl, -1801372716,
                    `PhotoHelpScreenKt$PhotoHelpScreen$7$1$2$1$2`(preset, isSelected)
                ),
                composerImpl, 12582912, 120
            )
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)

        // The selected preset is read again here rather than reusing the loop's last read. The
        // card shows only when a preset is selected and receives that preset.
        val currentPreset = scenePreset.value
        composerImpl.d0(1469269722)
        if (currentPreset != null) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 10f), composerImpl)
            val presetColors = androidx.compose.material3.j_2.I(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).h,
                composerImpl, 0
            )
            androidx.compose.material3.j_2.d(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), null, presetColors, null, null,
                kotlin.jvm.internal.l_2.v(
                    composerImpl, 411780315,
                    `PhotoHelpScreenKt$PhotoHelpScreen$7$1$3$1`(currentPreset)
                ),
                composerImpl, 196614, 26
            )
        }
        composerImpl.t(false)

        // Photos
        val mediumSpacing = 12f
        // The count comes from `spacerThenValue`, which is handed the modifier, `mediumSpacing`
        // and the images state, and its result is cast to a list. With two images, the number 2
        // sits between the prefix and "/6". The title does not enforce that limit.
        val photoTitle = com.raltero.app.util.StringSteps.concatInt(
            "\u73b0\u573a\u7167\u7247\uff08",
            (AudioTunerComposeUtil.spacerThenValue(modifier, mediumSpacing, composerImpl, images) as List<*>).size,
            "/6\uff09"
        )
        val photoTitleStyle = androidx.compose.material3.j_2.T(composerImpl).m
        androidx.compose.material3.g8_2.b(
            photoTitle, null, androidx.compose.material3.j_2.Q(composerImpl).a, 0L, null, semiBold, null, 0L, null, null,
            0L, 0, false, 0, 0, null, photoTitleStyle, composerImpl, 196608, 0, 65498
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, smallSpacing), composerImpl)
        // The photo list callback receives the images, view model, both camera launchers, the
        // gallery launcher and the file and URI states. Adding, picking and removing photos all
        // start from that callback.
        androidx.compose.foundation.lazy.a.c(
            null, null, null, false, androidx.compose.foundation.layout.l_2.i(smallSpacing), null, null, false,
            `PhotoHelpScreenKt$PhotoHelpScreen$7$1$4`(
                images, viewModel, context, cameraPermissionLauncher, cameraLauncher, tempPhotoFile, imageUri,
                galleryLauncher
            ),
            composerImpl, 24576, 239
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, sectionSpacing), composerImpl)

        // Audio header row
        val centerVertically = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val startArrangement = androidx.compose.foundation.layout.l_2.a
        // The audio header row uses start arrangement and vertical centring, so its title and
        // trailing text line up on one baseline area.
        val audioRowPolicy = androidx.compose.foundation.layout.f1_2.a(startArrangement, centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val audioRowKeyHash = composerImpl.P
        val audioRowLocals = composerImpl.p()
        val audioRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, audioRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, audioRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != audioRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(audioRowKeyHash, composerImpl, audioRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, audioRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // Shows the note count against 3. The same limit of 3 disables the record button below.
        val audioTitle = com.raltero.app.util.StringSteps.concatInt("\u73b0\u573a\u5f55\u97f3\uff08", audioNotes.value.size, "/3\uff09")
        val audioTitleStyle = androidx.compose.material3.j_2.T(composerImpl).m
        androidx.compose.material3.g8_2.b(
            audioTitle, null, androidx.compose.material3.j_2.Q(composerImpl).a, 0L, null, semiBold, null, 0L, null, null,
            0L, 0, false, 0, 0, null, audioTitleStyle, composerImpl, 196608, 0, 65498
        )
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // The weight element is built from 1.0f bounded by `Float.MAX_VALUE` with fill set to
        // true. It sits between the title and the second text of the row.
        androidx.compose.foundation.layout.b_2.e(
            LayoutWeightElement(
                com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE), true
            ),
            composerImpl
        )
        val hintStyle = androidx.compose.material3.j_2.T(composerImpl).o
        androidx.compose.material3.g8_2.b(
            "\u5f55\u8bbe\u5907\u5f02\u54cd/\u6c34\u6d41\u58f0\u7b49 3-15 \u79d2\uff0cAI \u542c\u97f3\u5224\u65ad",
            null, androidx.compose.material3.j_2.Q(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, hintStyle, composerImpl, 6, 0, 65530
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Reads `isRecording` through the same helper that also emits a gap. While it is false the
        // start button is shown; while it is true the recording row with the stop button replaces
        // it.
        if (!(AudioTunerComposeUtil.spacerThenMutableValue(modifier, smallSpacing, composerImpl, isRecording) as Boolean)) {
            composerImpl.d0(1469274899)
            // Starting goes through the context and the record permission launcher before
            // `doStartRecording`. The recording state itself is not set here.
            val startRecording = `PhotoHelpScreenKt$PhotoHelpScreen$7$1$6`(
                context, recordPermissionLauncher, doStartRecording
            )
            // The button is enabled only with fewer than 3 notes. Example: 2 notes enables it, and
            // 3 notes disables it.
            val canRecord = audioNotes.value.size < 3
            androidx.compose.material3.j_2.c(
                startRecording, null, canRecord, null,
                androidx.compose.material3.k0_2.b(androidx.compose.material3.j_2.Q(composerImpl).j, 0L, 0L, composerImpl, 14),
                null, null, null, null, PhotoHelpScreenLambdas.recordButtonContent, composerImpl, 805306368, 490
            )
            composerImpl.t(false)
        } else {
            composerImpl.d0(1469275450)
            composerImpl.d0(693286680)
            val recordingRowPolicy = androidx.compose.foundation.layout.f1_2.a(startArrangement, centerVertically, composerImpl)
            composerImpl.d0(-1323940314)
            val recordingKeyHash = composerImpl.P
            val recordingLocals = composerImpl.p()
            val recordingContent = androidx.compose.ui.layout.s_2.m(modifier)
            if (applier !is androidx.compose.runtime.d_2) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, recordingRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, recordingLocals, setLocals)
            if (composerImpl.O || composerImpl.R() != recordingKeyHash) {
                androidx.camera.camera2.internal.n_2.u(recordingKeyHash, composerImpl, recordingKeyHash, setKeyHash)
            }
            recordingContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            androidx.compose.material3.t3_2.b(
                com.google.android.gms.internal.mlkit_vision_common.ea_2.a(), null, null,
                androidx.compose.material3.j_2.Q(composerImpl).w, composerImpl, 48, 4
            )
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, smallSpacing), composerImpl)
            // Divides the elapsed value by 1000 with integer division, so the shown number only
            // steps by whole units. Example: 12500 shows 12, and 999 shows 0.
            val recordingLabel = androidx.compose.material3.b2_2.j(
                "\u5f55\u97f3\u4e2d ", PhotoHelpScreenComposables.longValue(recordElapsed) / 1000, "s ..."
            )
            val recordingStyle = androidx.compose.material3.j_2.T(composerImpl).m
            androidx.compose.material3.g8_2.b(
                recordingLabel, null, androidx.compose.material3.j_2.Q(composerImpl).w, 0L, null, semiBold, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, recordingStyle, composerImpl, 196608, 0, 65498
            )
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, mediumSpacing), composerImpl)
            // Stopping receives the recorder, the start time, the last path, the recording flag
            // and the elapsed value. These are the states shared with the start flow, so stopping
            // can read and reset them together.
            val stopRecording = `PhotoHelpScreenKt$PhotoHelpScreen$7$1$7$1`(
                viewModel, recorder, recordStart, lastAudioPath, isRecording, recordElapsed
            )
            androidx.compose.material3.j_2.c(
                stopRecording, null, false, null,
                androidx.compose.material3.k0_2.b(androidx.compose.material3.j_2.Q(composerImpl).w, 0L, 0L, composerImpl, 14),
                null, null, null, null, PhotoHelpScreenLambdas.stopRecordingButtonContent, composerImpl, 805306368, 494
            )
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            composerImpl.t(false)
        }

        // Recorded audio notes
        composerImpl.d0(1469276337)
        // Note cards are skipped entirely for an empty list. The list is then read again through
        // `spacerThenValue` with a 10-unit gap.
        if (!audioNotes.value.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val notes = AudioTunerComposeUtil.spacerThenValue(modifier, 10f, composerImpl, audioNotes) as List<AudioNote>
            for (note in notes) {
                // Each note card is full width, and only the fourth spacing value is non-zero
                // (`smallSpacing`), which separates consecutive cards.
                val noteModifier = androidx.compose.foundation.layout.b_2.y(
                    androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, smallSpacing, 7
                )
                val colorSchemeLocal = androidx.compose.material3.i1_2.a
                // Each card gets a border of width 1 in colour `B`. Its content callback receives
                // the note, the playing id state and the view model, so only the note whose id
                // matches can show as playing.
                androidx.compose.material3.j_2.d(
                    noteModifier, null,
                    androidx.compose.material3.j_2.I(
                        (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).p, composerImpl, 0
                    ),
                    null,
                    androidx.compose.foundation.i_2.a(1f, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).B),
                    kotlin.jvm.internal.l_2.v(
                        composerImpl, -1700290060,
                        `PhotoHelpScreenKt$PhotoHelpScreen$7$1$8$1`(note, playingAudioId, viewModel)
                    ),
                    composerImpl, 196614, 10
                )
            }
        }

        // Conversation turns
        if (!(AudioTunerComposeUtil.restartGroupValue(composerImpl, false, 1469279184, turns) as List<*>).isEmpty()) {
            // The turn list is emitted only when `turns` is non-empty. The emptiness check reads
            // the value through `restartGroupValue`, which is also given a group key.
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, largeSpacing), composerImpl)
            val turnSpacing = androidx.compose.foundation.layout.l_2.i(10f)
            composerImpl.d0(-483455358)
            val turnPolicy = androidx.compose.foundation.layout.u_2.a(turnSpacing, startAlignment, composerImpl)
            composerImpl.d0(-1323940314)
            val turnKeyHash = composerImpl.P
            val turnLocals = composerImpl.p()
            val turnContent = androidx.compose.ui.layout.s_2.m(modifier)
            if (applier !is androidx.compose.runtime.d_2) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, turnPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, turnLocals, setLocals)
            if (composerImpl.O || composerImpl.R() != turnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(turnKeyHash, composerImpl, turnKeyHash, setKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, turnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            composerImpl.d0(1469279359)
            // `turns.value` is read for the loop and again inside it for the last turn check. Both
            // reads happen in one composition pass.
            for (turn in turns.value) {
                // Only the exact role string "user" gets a bubble. Any other value, including a
                // different letter case, is rendered as an answer card.
                if (turn.role == "user") {
                    composerImpl.d0(609134462)
                    val bubbleRowModifier = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
                    val endArrangement = androidx.compose.foundation.layout.l_2.b
                    composerImpl.d0(693286680)
                    val bubbleRowPolicy = androidx.compose.foundation.layout.f1_2.a(
                        endArrangement, androidx.compose.ui.b_2.k, composerImpl
                    )
                    composerImpl.d0(-1323940314)
                    val bubbleKeyHash = composerImpl.P
                    val bubbleLocals = composerImpl.p()
                    val bubbleContent = androidx.compose.ui.layout.s_2.m(bubbleRowModifier)
                    if (applier !is androidx.compose.runtime.d_2) {
                        com.google.android.gms.internal.mlkit_common.o_2.w()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    androidx.compose.runtime.o_2.p(composerImpl, bubbleRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.o_2.p(composerImpl, bubbleLocals, setLocals)
                    if (composerImpl.O || composerImpl.R() != bubbleKeyHash) {
                        androidx.camera.camera2.internal.n_2.u(bubbleKeyHash, composerImpl, bubbleKeyHash, setKeyHash)
                    }
                    androidx.camera.camera2.internal.n_2.v(0, bubbleContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                    val bubbleColors = androidx.compose.material3.j_2.I(
                        (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).c,
                        composerImpl, 0
                    )
                    // User bubbles are 0.85 of the row width and sit at the row end with colour
                    // `c`, leaving a gap on the start side.
                    androidx.compose.material3.j_2.d(
                        androidx.compose.foundation.layout.k1_2.e(modifier, 0.85f), null, bubbleColors, null, null,
                        kotlin.jvm.internal.l_2.v(
                            composerImpl, -151059660,
                            `PhotoHelpScreenKt$PhotoHelpScreen$7$1$9$1$1$1`(turn)
                        ),
                        composerImpl, 196614, 26
                    )
                    androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                    composerImpl.t(false)
                } else {
                    composerImpl.d0(609135189)
                    val currentScene = scene.value
                    // Answer cards receive the answer mode and the scene key, or null without a
                    // scene. The fourth callback also captures `question`. The last flag compares
                    // with `==`, so a turn equal to the final one also gets true; with three
                    // distinct turns, only the third does.
                    PhotoHelpScreenComposables.AnswerCard(
                        turn.content, answerMode.value, currentScene?.key,
                        `PhotoHelpScreenKt$PhotoHelpScreen$7$1$9$1$2`(viewModel),
                        `PhotoHelpScreenKt$PhotoHelpScreen$7$1$9$1$3`(viewModel),
                        `PhotoHelpScreenKt$PhotoHelpScreen$7$1$9$1$4`(viewModel, question),
                        `PhotoHelpScreenKt$PhotoHelpScreen$7$1$9$1$5`(viewModel),
                        turn == turns.value.lastOrNull(), false, composerImpl, 0, 256
                    )
                    composerImpl.t(false)
                }
            }
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }

        // Answer being streamed
        if ((AudioTunerComposeUtil.restartGroupValue(composerImpl, false, 1469280909, loading) as Boolean)
            && !streamingText.value.isBlank()
        ) {
            // The streaming card appears only while `loading` is true and the text is not blank.
            // `streamingText` is not read when `loading` is false. It uses the fixed mode
            // "detail", no scene key and shared callback instances that capture no state, and its
            // two flags are the reverse of the history cards' defaults.
            PhotoHelpScreenComposables.AnswerCard(
                AudioTunerComposeUtil.spacerThenValue(modifier, 10f, composerImpl, streamingText) as String, "detail", null,
                `PhotoHelpScreenKt$PhotoHelpScreen$7$1$10`.INSTANCE,
                `PhotoHelpScreenKt$PhotoHelpScreen$7$1$11`.INSTANCE,
                `PhotoHelpScreenKt$PhotoHelpScreen$7$1$12`.INSTANCE,
                `PhotoHelpScreenKt$PhotoHelpScreen$7$1$13`.INSTANCE, false, true, composerImpl, 115043760, 0
            )
        }
        // Pairs with the call made inside the loading check, closing the streaming block in both
        // outcomes.
        composerImpl.t(false)

        // The error is read once into a local. The card shows only for a non-null message, so an
        // empty string still produces a card.
        val errorMessage = error.value
        composerImpl.d0(1469281452)
        if (errorMessage != null) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, smallSpacing), composerImpl)
            val errorColors = androidx.compose.material3.j_2.I(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).y,
                composerImpl, 0
            )
            androidx.compose.material3.j_2.d(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), null, errorColors, null, null,
                kotlin.jvm.internal.l_2.v(
                    composerImpl, 145905026,
                    `PhotoHelpScreenKt$PhotoHelpScreen$7$1$14$1`(errorMessage)
                ),
                composerImpl, 196614, 26
            )
        }
        // Closes the error block and adds a large gap before the question input card. That card's
        // callback gets the voice helper, the listening flag, the question, the loading state and
        // a permission launcher, so typing, voice input and sending all go through it.
        AudioTunerComposeUtil.endGroupThenSpacer(composerImpl, false, modifier, largeSpacing, composerImpl)

        // Question input card
        androidx.compose.material3.j_2.d(
            androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), null,
            androidx.compose.material3.j_2.I(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).r,
                composerImpl, 0
            ),
            null, null,
            kotlin.jvm.internal.l_2.v(
                composerImpl, -1181532392,
                `PhotoHelpScreenKt$PhotoHelpScreen$7$1$15`(
                    context, permissionLauncher, voiceHelper, isListening, question, viewModel, loading
                )
            ),
            composerImpl, 196614, 26
        )
        // The 24-unit gap adds room below the input card. The four closing calls after it pair
        // with the calls that opened the outer column, so any new section must be emitted before
        // them.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 24f), composerImpl)
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
}
