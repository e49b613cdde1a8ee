/*
 * Renders the portrait screen body inside the given content padding. It picks one of three views
 * from the UI state: a loading view, an empty view that shows the state's message, or a scrolling
 * column built from the state's user. invoke reads the UI state through stateDelegate on every
 * composition, so any state change runs the branch choice again. Growth statistics come from a
 * separate state and only add a card when they are non-null. The navigation callback and the view
 * model are not called here; they are handed to child cards and closures. Every layout node is
 * opened with start calls and closed with matching end calls, so groups and nodes must stay
 * balanced in all three branches.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.raltero.app.viewmodel.PortraitUiState
import com.raltero.app.viewmodel.PortraitViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Lambda

/**
 * Holds the values this three-argument lambda needs: the UI state, the navigation callback, the
 * growth-statistics state and the view model. The arity of 3 matches the padding, the composer and
 * the changed bits that invoke receives.
 */
internal class PortraitScreenLambda8(
    private val stateDelegate: State<PortraitUiState>,
    private val onNavigateToTrainingPlan: () -> Unit,
    growthStatsDelegate: MutableState<Map<*, *>?>,
    private val viewModel: PortraitViewModel
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    /**
     * The mutable state is stored with the read-only State type because this class only reads
     * value, once per content composition, and never writes it.
     */
    private val growthStatsDelegate: State<Map<*, *>?> = growthStatsDelegate

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // i is the working copy of the changed bits. It gains the padding comparison result when
        // the caller gave none.
        var i = changed
        // Bits 1 to 3 (mask 14) describe the padding argument. When they are all zero the caller
        // did not know whether padding changed, so the composer is asked: 4 is or-ed in for
        // changed and 2 for unchanged.
        if ((changed and 14) == 0) {
            i = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Skipping needs the masked bits to equal exactly 18. For example, changed=16 with equal
        // padding gives i=18, 18 and 91 is 18, and xor 18 is 0, so the body may be skipped. With
        // different padding i=20, 20 and 91 is 16, and xor 18 is 2, so the body runs.
        if (((i and 91) xor 18) == 0) {
            // Even when the bits allow it, the body is only skipped when the composer itself
            // reports skipping. skipToGroupEnd then keeps the previously emitted content.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier
        val fillMaxSize = androidx.compose.foundation.layout.k1_2.c
        val modifierPadding = androidx.compose.foundation.layout.b_2.t(fillMaxSize, padding)
        val rootAlignment = androidx.compose.ui.b_2.b
        // Fields are copied into locals once, so every branch and every closure built below uses
        // the same references within this pass.
        val stateDelegate2 = this.stateDelegate
        val navigateToTrainingPlan = this.onNavigateToTrainingPlan
        val growthStatsState = this.growthStatsDelegate
        val portraitViewModel = this.viewModel
        // These are the root box's group and node. The fixed integer keys must pair with the end
        // calls at the bottom of invoke, in reverse order, or the slot table loses alignment.
        composer.startReplaceableGroup(733328855)
        val rootPolicy = androidx.compose.foundation.layout.o_2.c(rootAlignment, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val rootHash = composer.compoundKeyHash
        val rootLocals = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val rootMaterializer = androidx.compose.ui.layout.s_2.m(modifierPadding)
        val applier = composer.applier
        if (applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composer.startReusableNode()
        // On first composition (inserting) a new node is built from nodeFactory. On recomposition
        // the node already in this slot is reused through useNode. The same pattern repeats for
        // every box, column and row below.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        // The measure policy and the composition-local map are written onto the current node
        // before its children are emitted. This same order is repeated for each later node.
        androidx.compose.runtime.o_2.p(composer, rootPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer, rootLocals, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The compound key hash is written again only on insertion or when the value stored in the
        // slot differs from the current hash. On a plain recomposition with the same hash the
        // write is skipped.
        if (composer.inserting || composer.rememberedValue() != rootHash) {
            androidx.camera.camera2.internal.n_2.u(rootHash, composer, rootHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, rootMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
        // Reading value subscribes this composition to the state. Loading is checked first, so
        // while isLoading is true a null or present user makes no difference.
        val isLoading = stateDelegate2.value.isLoading
        val messageAlignment = androidx.compose.ui.b_2.e
        if (isLoading) {
            // Each branch opens its own group key (-708187630, -708187112, -708186819). Switching
            // between loading, empty and content therefore replaces the subtree instead of
            // matching slots across branches.
            composer.startReplaceableGroup(-708187630)
            composer.startReplaceableGroup(733328855)
            // The loading box uses messageAlignment, like the empty box, and fills the space left
            // after the root padding.
            val loadingBoxPolicy = androidx.compose.foundation.layout.o_2.c(messageAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val loadingBoxHash = composer.compoundKeyHash
            val loadingBoxLocals = composer.currentCompositionLocalMap
            val loadingBoxMaterializer = androidx.compose.ui.layout.s_2.m(fillMaxSize)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, loadingBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, loadingBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != loadingBoxHash) {
                androidx.camera.camera2.internal.n_2.u(loadingBoxHash, composer, loadingBoxHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, loadingBoxMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            val loadingAlignment = androidx.compose.ui.b_2.r
            composer.startReplaceableGroup(-483455358)
            // Inside the loading box a column holds the loading children, aligned with
            // loadingAlignment.
            val loadingColumnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, loadingAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val loadingColumnHash = composer.compoundKeyHash
            val loadingColumnLocals = composer.currentCompositionLocalMap
            val loadingColumnMaterializer = androidx.compose.ui.layout.s_2.m(companion)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, loadingColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, loadingColumnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != loadingColumnHash) {
                androidx.camera.camera2.internal.n_2.u(loadingColumnHash, composer, loadingColumnHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, loadingColumnMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            androidx.compose.material3.p5_2.c(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, 8f), composer)
            TextKt.b("正在加载画像...", null,
                composer.consume(androidx.compose.material3.i1_2.a).s, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            // This closes the loading branch group opened with key -708187630.
            composer.endReplaceableGroup()
        } else if (stateDelegate2.value.user == null) {
            composer.startReplaceableGroup(-708187112)
            composer.startReplaceableGroup(733328855)
            val emptyBoxPolicy = androidx.compose.foundation.layout.o_2.c(messageAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val emptyBoxHash = composer.compoundKeyHash
            val emptyBoxLocals = composer.currentCompositionLocalMap
            val emptyBoxMaterializer = androidx.compose.ui.layout.s_2.m(fillMaxSize)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, emptyBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, emptyBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != emptyBoxHash) {
                androidx.camera.camera2.internal.n_2.u(emptyBoxHash, composer, emptyBoxHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, emptyBoxMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // Only a null message falls back to the fixed text. An empty or blank message string
            // is passed through as is.
            val message = stateDelegate2.value.message
            TextKt.b(message ?: "暂无画像", null,
                composer.consume(androidx.compose.material3.i1_2.a).s, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            composer.endReplaceableGroup()
        } else {
            // This is the content branch. It runs when not loading and the user is present.
            composer.startReplaceableGroup(-708186819)
            val scrollModifier = androidx.compose.foundation.i_2.w(
                androidx.compose.foundation.layout.k1_2.u(companion, 0.0f, 600f, 1).then(fillMaxSize),
                androidx.compose.foundation.i_2.u(composer)
            )
            // largeSpacing (16) is used for the content column's inset and again as the shape
            // argument for every later card call, so changing it changes both.
            val largeSpacing = 16f
            val contentModifier = androidx.compose.foundation.layout.b_2.u(scrollModifier, largeSpacing)
            // Children of the content column are spaced 12 apart through contentArrangement. The
            // extra spacer calls add to that gap.
            val contentArrangement = androidx.compose.foundation.layout.l_2.i(12f)
            composer.startReplaceableGroup(-483455358)
            val columnAlignment = androidx.compose.ui.b_2.q
            val contentPolicy = u_2.a(contentArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val contentHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterializer = androidx.compose.ui.layout.s_2.m(contentModifier)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, contentPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, contentLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                androidx.camera.camera2.internal.n_2.u(contentHash, composer, contentHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, contentMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // The non-null assertion relies on the check in the previous branch, but it reads
            // value a second time rather than reusing the value already checked.
            val user = stateDelegate2.value.user!!
            // The seven portrait text fields are the only inputs to the completeness figure. Each
            // one is expected to be a non-null String, because isBlank is called on it directly.
            val allTexts = listOf(
                user.portraitProfession,
                user.portraitSpecialties,
                user.portraitCommunicationStyle,
                user.portraitSceneTags,
                user.portraitCareerGoal,
                user.portraitSkillGaps,
                user.portraitSummary
            )
            // Completeness is the share of portrait fields that are filled in.
            val filled = allTexts.count { !it.isBlank() }
            // Integer division rounds down. For example, 3 filled fields give 300 / 7 = 42, all 7
            // give 100, and none give 0. The list always has seven entries, so the divisor is
            // never zero.
            val progress = filled * 100 / allTexts.size
            val fillWidth = androidx.compose.foundation.layout.k1_2.e(companion, 1.0f)
            // cardPadding (20) is used both as the header card's clip shape argument and as its
            // inner column inset.
            val cardPadding = 20f
            val clippedCard = androidx.compose.ui.draw.g_2.b(fillWidth, f0.g_2.a(cardPadding))
            val localColorScheme = androidx.compose.material3.i1_2.a
            // Both gradient colours are read from the colour scheme on each composition, so a
            // theme change recolours the header card on the next pass.
            val gradientStart = composer.consume(localColorScheme).a
            val gradientEnd = composer.consume(localColorScheme).j
            val cardModifier = androidx.compose.foundation.i_2.e(clippedCard,
                com.google.android.gms.internal.mlkit_common.q_2.o(listOf(gradientStart, gradientEnd)))
            composer.startReplaceableGroup(733328855)
            val cardBoxPolicy = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val cardBoxHash = composer.compoundKeyHash
            val cardBoxLocals = composer.currentCompositionLocalMap
            val cardBoxMaterializer = androidx.compose.ui.layout.s_2.m(cardModifier)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, cardBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, cardBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != cardBoxHash) {
                androidx.camera.camera2.internal.n_2.u(cardBoxHash, composer, cardBoxHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, cardBoxMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            val cardColumnModifier = androidx.compose.foundation.layout.b_2.u(companion, cardPadding)
            composer.startReplaceableGroup(-483455358)
            val cardColumnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val cardColumnHash = composer.compoundKeyHash
            val cardColumnLocals = composer.currentCompositionLocalMap
            val cardColumnMaterializer = androidx.compose.ui.layout.s_2.m(cardColumnModifier)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, cardColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, cardColumnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != cardColumnHash) {
                androidx.camera.camera2.internal.n_2.u(cardColumnHash, composer, cardColumnHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, cardColumnMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // The header row and the progress row share rowArrangement and rowAlignment.
            val rowAlignment = androidx.compose.ui.b_2.n
            composer.startReplaceableGroup(693286680)
            val rowArrangement = androidx.compose.foundation.layout.l_2.a
            val headerRowPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val headerRowHash = composer.compoundKeyHash
            val headerRowLocals = composer.currentCompositionLocalMap
            val headerRowMaterializer = androidx.compose.ui.layout.s_2.m(companion)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, headerRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, headerRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != headerRowHash) {
                androidx.camera.camera2.internal.n_2.u(headerRowHash, composer, headerRowHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, headerRowMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            val rowScope = androidx.compose.foundation.layout.h1_2.a_2
            val headerIcon = com.google.android.gms.internal.mlkit_vision_common.o6_2.a()
            val iconModifier = androidx.compose.foundation.layout.k1_2.p(companion, 28f)
            // cardTextColor is shared by the icon, the title, the summary and the progress bar,
            // and is applied with alpha 0.85 or 0.25 for the secondary parts.
            val cardTextColor = androidx.compose.ui.graphics.s_2.e
            androidx.compose.material3.t3_2.b(headerIcon, null, iconModifier, cardTextColor, composer, 3504, 0)
            val smallSpacing = 8f
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(companion, smallSpacing), composer)
            val localTypography = x8_2.a
            val titleStyle = composer.consume(localTypography).h
            val titleWeight = androidx.compose.ui.text.font.s_2.f
            TextKt.b("使用者画像", null, cardTextColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 196998, 0, 65498)
            // The weighted call with weight 1 and fill true takes the free width in the row, so
            // the timestamp text that follows sits at the row's end.
            androidx.compose.foundation.layout.b_2.e(rowScope.a(companion, 1.0f, true), composer)
            val portraitUpdatedAt = user.portraitUpdatedAt
            val noUpdateTime = 0L
            // portraitUpdatedAt is passed to Date(long), so it is read as epoch milliseconds. Zero
            // or a negative value shows the not-yet-generated label instead. Each choice has its
            // own group key, so switching between them replaces that slot.
            if (portraitUpdatedAt > 0L) {
                composer.startReplaceableGroup(1737544257)
                // A new SimpleDateFormat is built on every composition. It uses the pattern
                // month-day hour:minute with no year, Locale.CHINA and the device's default time
                // zone.
                val updatedText = "更新于 " +
                    SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(user.portraitUpdatedAt))
                val updatedStyle = composer.consume(localTypography).l
                TextKt.b(updatedText, null, androidx.compose.ui.graphics.s_2.c(cardTextColor, 0.85f), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, updatedStyle, composer, 384, 0, 65530)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1737544675)
                val updatedStyle = composer.consume(localTypography).l
                TextKt.b("尚未生成", null, androidx.compose.ui.graphics.s_2.c(cardTextColor, 0.85f), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, updatedStyle, composer, 390, 0, 65530)
                composer.endReplaceableGroup()
            }
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, smallSpacing), composer)
            val portraitSummary = user.portraitSummary
            // A summary that is empty or only whitespace is replaced by a fixed hint text. Any
            // other summary is shown unchanged.
            val summaryText = if (portraitSummary.isBlank()) {
                "暂无画像摘要。完成一次沟通并生成报告后，画像会自动建立。"
            } else {
                portraitSummary
            }
            val summaryStyle = composer.consume(localTypography).k
            TextKt.b(summaryText, null, cardTextColor, 0L, null, null, null, 0L, null, null, g5.a.l(22), 0, false, 0, 0, null,
                summaryStyle, composer, 384, 6, 64506)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, 14f), composer)
            androidx.compose.material3.j_2.o(0.0f, 384, 3, androidx.compose.ui.graphics.s_2.c(cardTextColor, 0.25f), composer, null)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, 10f), composer)
            composer.startReplaceableGroup(693286680)
            val progressRowPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val progressRowHash = composer.compoundKeyHash
            val progressRowLocals = composer.currentCompositionLocalMap
            val progressRowMaterializer = androidx.compose.ui.layout.s_2.m(companion)
            if (applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, progressRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, progressRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != progressRowHash) {
                androidx.camera.camera2.internal.n_2.u(progressRowHash, composer, progressRowHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, progressRowMaterializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // The completeness label uses font size 12. The percentage to its right uses size 14
            // with the title weight, and the same weighted call pushes it to the row's end.
            val labelFontSize = g5.a.l(12)
            TextKt.b("画像完整度", null, androidx.compose.ui.graphics.s_2.c(cardTextColor, 0.85f), labelFontSize, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
            androidx.compose.foundation.layout.b_2.e(rowScope.a(companion, 1.0f, true), composer)
            // The label shows progress followed by a percent sign, for example 42%.
            TextKt.b("$progress%", null, cardTextColor, g5.a.l(14), null, titleWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            // progressHeight (6) is used both for the gap above the bar and for the bar's own
            // height. The bar's clip shape takes 3, half of that height.
            val progressHeight = 6f
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, progressHeight), composer)
            // The progress provider is only recreated when the percentage changes.
            composer.startReplaceableGroup(-1013440198)
            val progressChanged = composer.changed(progress)
            var rememberedProgress = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, on first composition.
            // Either that or a new percentage builds and stores a fresh provider.
            if (progressChanged || rememberedProgress === Composer.Empty) {
                rememberedProgress = `PortraitScreenKt$PortraitScreen$8$1$3$1$1$4$1`(progress)
                composer.updateRememberedValue(rememberedProgress)
            }
            val progressProvider = rememberedProgress as Function0<*>
            composer.endReplaceableGroup()
            // The bar is given the remembered provider, a full-width modifier clipped to the small
            // shape, cardTextColor as the track's main colour, and the same colour at alpha 0.25.
            androidx.compose.material3.p5_2.f(progressProvider,
                androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.layout.k1_2.g(androidx.compose.foundation.layout.k1_2.e(companion,
                    1.0f), progressHeight), f0.g_2.a(3f)), cardTextColor, androidx.compose.ui.graphics.s_2.c(cardTextColor, 0.25f), 0, composer, 3456, 16)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            // The growth statistics card and the 4-unit gap after it appear only when the growth
            // state holds a non-null map. The surrounding group keeps the slots aligned whether or
            // not the card is present.
            val growthStats = growthStatsState.value
            composer.startReplaceableGroup(-642321009)
            if (growthStats != null) {
                androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.e(companion, 1.0f), f0.g_2.a(largeSpacing),
                    androidx.compose.material3.j_2.I(androidx.compose.ui.graphics.s_2.c(composer.consume(localColorScheme).r,
                        0.5f), composer, 0), null, null,
                    kotlin.jvm.internal.l_2.v(composer, 1439842632, `PortraitScreenKt$PortraitScreen$8$1$3$2$1`(growthStats)),
                    composer, 196614, 24)
                androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, 4f), composer)
            }
            composer.endReplaceableGroup()
            // This card is always shown in the content branch. Its closure captures the user read
            // above.
            androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.e(companion, 1.0f), f0.g_2.a(largeSpacing), null,
                null, null,
                kotlin.jvm.internal.l_2.v(composer, -625307745, `PortraitScreenKt$PortraitScreen$8$1$3$3`(user)), composer,
                196614, 28)
            // Each viewpoint becomes a title-to-content pair. ownViewpoints and learnedItems each
            // feed their own KnowledgeSection, with a different accent.
            val ownViewpoints = stateDelegate2.value.ownViewpoints.map { item -> item.title to item.content }
            KnowledgeSection("我的观点", "来自您本人语音的要点与观点", ownViewpoints, ViewpointAccent,
                composer, 566)
            val learnedItems = stateDelegate2.value.learnedItems.map { item -> item.title to item.content }
            KnowledgeSection("学习内容", "他人语音及分享的图片/文档/语音沉淀",
                learnedItems, LearningAccent, composer, 566)
            composer.startReplaceableGroup(-642316474)
            // The detail card is emitted only when detailItems is non-empty. Its closure receives
            // the state delegate rather than the list, so it reads the current value itself.
            if (!stateDelegate2.value.detailItems.isEmpty()) {
                androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.f(companion), f0.g_2.a(largeSpacing), null,
                    null, null,
                    kotlin.jvm.internal.l_2.v(composer, -1150685916,
                        `PortraitScreenKt$PortraitScreen$8$1$3$6`(stateDelegate2)), composer, 196614, 28)
            }
            composer.endReplaceableGroup()
            // navigateToTrainingPlan is passed straight into this card call along with the shared
            // trainingPlanCardContent. This branch never calls it itself.
            androidx.compose.material3.j_2.e(navigateToTrainingPlan, androidx.compose.foundation.layout.k1_2.f(companion), false, f0.g_2.a(largeSpacing),
                androidx.compose.material3.j_2.I(TrainingPlanCardColor, composer, 0), null, null, null,
                PortraitScreenSingletons.trainingPlanCardContent, composer, 100663344, 228)
            androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.f(companion), f0.g_2.a(largeSpacing), null, null,
                null, kotlin.jvm.internal.l_2.v(composer, -1683706457, `PortraitScreenKt$PortraitScreen$8$1$3$7`(stateDelegate2)),
                composer, 196614, 28)
            // Only this closure and the one with key 57936741 receive the view model as well as
            // the state delegate.
            androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.f(companion), f0.g_2.a(largeSpacing), null, null,
                null,
                kotlin.jvm.internal.l_2.v(composer, -812884858, `PortraitScreenKt$PortraitScreen$8$1$3$8`(portraitViewModel, stateDelegate2)),
                composer, 196614, 28)
            composer.startReplaceableGroup(-642307593)
            // Whether to show the card list is decided through uiStateOf and cardItems on the
            // delegate, not through a direct read of value.
            if (!uiStateOf(stateDelegate2).cardItems().isEmpty()) {
                androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.f(companion), f0.g_2.a(largeSpacing), null,
                    null, null,
                    kotlin.jvm.internal.l_2.v(composer, -636809459, `PortraitScreenKt$PortraitScreen$8$1$3$9`(stateDelegate2)),
                    composer, 196614, 28)
            }
            composer.endReplaceableGroup()
            androidx.compose.material3.j_2.d(androidx.compose.foundation.layout.k1_2.f(companion), f0.g_2.a(largeSpacing), null, null,
                null,
                kotlin.jvm.internal.l_2.v(composer, 57936741, `PortraitScreenKt$PortraitScreen$8$1$3$10`(stateDelegate2, portraitViewModel)),
                composer, 196614, 28)
            composer.startReplaceableGroup(-642298627)
            // composer.changed compares the delegate object, not the UI state it holds. The
            // remembered radar action is therefore rebuilt only when a different delegate arrives
            // or the slot is still empty.
            val stateChanged = composer.changed(stateDelegate2)
            var rememberedRadarAction = composer.rememberedValue()
            if (stateChanged || rememberedRadarAction === Composer.Empty) {
                rememberedRadarAction = `PortraitScreenKt$PortraitScreen$8$1$3$11$1`(stateDelegate2)
                composer.updateRememberedValue(rememberedRadarAction)
            }
            val radarAction = rememberedRadarAction as Function0<*>
            composer.endReplaceableGroup()
            // When profileUser returns null, the radar card gets noUpdateTime (0) as its
            // timestamp.
            val radarUser = uiStateOf(stateDelegate2).profileUser()
            AbilityRadarCard("能力雷达", radarAction, null, radarUser?.portraitUpdatedAt ?: noUpdateTime, null, composer, 6,
                20)
            // A 32-unit gap follows the radar card at the end of the scrolling column.
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(companion, 32f), composer)
            // These end calls close the content column's node and groups, and the branch group
            // opened with key -708186819, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // These end calls close the root box's node and its groups. They run after every branch,
        // so each branch must have closed all of its own groups before reaching this point.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
