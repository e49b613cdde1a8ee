/*
 * Builds the body of a word card in one pass over a single composer: a gradient bar, then a padded
 * column holding a header row, an optional translation box, an optional example box and the memory
 * pouch. The header row holds an order badge, a title column with the word, a status chip, an
 * optional level chip and optional pinyin, and the speak and mastered buttons. Each container runs
 * the same fixed sequence of composer calls and is closed later by a matching call, so containers
 * nest only by the order of these calls. The constructor captures the word, its memory and
 * progress, the display flags, the colors and the callbacks. No callback is invoked here; each is
 * only handed to a button or to child content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.raltero.app.data.Word
import com.raltero.app.data.WordMemory
import com.raltero.app.data.WordProgress
import com.raltero.app.viewmodel.LessonExample
import kotlin.jvm.internal.Lambda
import shapes.RoundShapes
import units.TextSizes

/**
 * Content of the word card: accent bar, header with order badge, word, badges and
 * speak buttons, then translation, example sentence and the memory pouch.
 */
internal class WordCardLambda1(
    private val cardAccent: Long,
    private val showTranslation: Boolean,
    private val word: Word,
    private val memory: WordMemory?,
    private val lessonExamples: List<LessonExample>,
    private val isGenerating: Boolean,
    private val autoGenerate: Boolean,
    private val onGenerateMemory: () -> Unit,
    private val onSpeakSentence: (String) -> Unit,
    private val onSpeak: () -> Unit,
    private val onSpeakEnglish: () -> Unit,
    private val onMarkMastered: () -> Unit,
    private val statusColor: Long,
    private val levelLabel: String,
    private val statusText: String,
    private val progress: WordProgress?,
    private val onSpeakExample: () -> Unit
) : Lambda<Unit>(3), Function3<v_2, Composer, Int, Unit> {

    /**
     * Takes the scope v_2, the composer and the change flags. Each container below repeats one
     * sequence: d0 twice, a policy, the locals and the content, the applier check, g0, o or s0,
     * the three setters, then v. Later z calls match these sequences, innermost first.
     */
    override fun invoke(cardScope: v_2, composer: Composer, changed: Int) {
        // When the flags masked with 0x51 equal 16 and G() returns true, W() is called and the
        // function returns before any part of the card is emitted.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val composerImpl = composer as ComposerImpl

        // Outer column: accent bar and padded content
        composerImpl.d0(-483455358)
        // modifier is the base value that every child modifier below starts from.
        // columnArrangement and columnAlignment are shared by the outer, padded and title columns.
        val modifier = androidx.compose.ui.m_2.a
        val columnArrangement = androidx.compose.foundation.layout.l_2.c
        val columnAlignment = androidx.compose.ui.b_2.q
        val outerPolicy = u_2.a(columnArrangement, columnAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val outerKeyHash = composerImpl.P
        val outerLocals = composerImpl.p()
        // createNode and the setPolicy, setLocals and setKeyHash values are read once, and every
        // container in the card reuses them.
        val createNode = androidx.compose.ui.node.g_2.b
        val outerContent = androidx.compose.ui.layout.s_2.m(modifier)
        // hasApplier is read once from a_2, and the same check runs again before each container.
        // If a_2 is not a d_2, o_2.w runs and a NullPointerException is thrown before that
        // container's node is made.
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2<*>
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // When O is true, the node is made through o with createNode; otherwise s0 runs. The same
        // branch repeats for every container.
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, outerPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, outerLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // n_2.u runs only when O is true or when R() differs from the hash read from P at the
        // start of this container.
        if (composerImpl.O || composerImpl.R() != outerKeyHash) {
            androidx.camera.camera2.internal.n_2.u(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, outerContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Gradient accent bar along the top edge
        val fullWidth = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        // smallDp (4) is the size argument of the accent bar. It is also the width of the spacer
        // between the status chip and the level chip.
        val smallDp = 4f
        val accentBarModifier = androidx.compose.foundation.layout.k1_2.g(fullWidth, smallDp)
        androidx.compose.ui.graphics.o_2.a_2
        // The array holds cardAccent as it is, then cardAccent passed through s_2.c with 0.3. It
        // becomes a list, goes through q_2.n, and the result is applied to the bar modifier
        // through i_2.e.
        val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.s_2>(2)
        gradientColors[0] = androidx.compose.ui.graphics.s_2(cardAccent)
        val fadedAccent = androidx.compose.ui.graphics.s_2.c(cardAccent, 0.3f)
        gradientColors[1] = androidx.compose.ui.graphics.s_2(fadedAccent)
        androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.i_2.e(
                accentBarModifier,
                com.google.android.gms.internal.mlkit_common.q_2.n(gradientColors.asList())
            ),
            composerImpl, 0
        )

        // Padded column holding the card body
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, 14f)
        composerImpl.d0(-483455358)
        val paddedPolicy = u_2.a(columnArrangement, columnAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val paddedKeyHash = composerImpl.P
        val paddedLocals = composerImpl.p()
        val paddedContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, paddedPolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composerImpl, paddedLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != paddedKeyHash) {
            androidx.camera.camera2.internal.n_2.u(paddedKeyHash, composerImpl, paddedKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, paddedContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header row: order badge, title column and buttons
        val headerModifier = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        val rowAlignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val rowArrangement = androidx.compose.foundation.layout.l_2.a
        val headerPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val headerContent = androidx.compose.ui.layout.s_2.m(headerModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, headerPolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != headerKeyHash) {
            androidx.camera.camera2.internal.n_2.u(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, headerContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Order badge box
        val buttonDp = 34f
        // buttonDp (34) sizes the badge through k1_2.p and is reused for all three icon buttons,
        // so the badge and the buttons match in size.
        val badgeSize = androidx.compose.foundation.layout.k1_2.p(modifier, buttonDp)
        val badgeColor = androidx.compose.ui.graphics.s_2.c(cardAccent, 0.12f)
        // mediumDp (10) is the badge corner passed to RoundShapes.rounded, the width of the spacer
        // after the badge, and the corner of the example box.
        val mediumDp = 10f
        val badgeModifier = androidx.compose.foundation.i_2.f(badgeSize, badgeColor, RoundShapes.rounded(mediumDp))
        val centerAlignment = androidx.compose.ui.b_2.e
        composerImpl.d0(733328855)
        val badgePolicy = androidx.compose.foundation.layout.o_2.c(centerAlignment, false, composerImpl)
        composerImpl.d0(-1323940314)
        val badgeKeyHash = composerImpl.P
        val badgeLocals = composerImpl.p()
        val badgeContent = androidx.compose.ui.layout.s_2.m(badgeModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, badgePolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composerImpl, badgeLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != badgeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, badgeContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The label shows the word's order number as it is stored.
        val orderLabel = word.wordOrder.toString()
        // The order number is drawn at size 12 in cardAccent with titleWeight. For a wordOrder of
        // 7, the badge shows "7".
        val orderFontSize = TextSizes.sp(12)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b(orderLabel, null, cardAccent, orderFontSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026)
        // After this z call, a spacer of mediumDp comes before the title column starts.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, mediumDp), composerImpl)

        // Title column taking the remaining width
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // The weight value comes from e6_2.g with 1.0 and Float.MAX_VALUE, and fill is true. The
        // title column therefore takes the width left over after the badge, its spacer and the
        // buttons in the header row.
        val weightElement = LayoutWeightElement(
            com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE),
            true
        )
        composerImpl.d0(-483455358)
        val titlePolicy = u_2.a(columnArrangement, columnAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val titleKeyHash = composerImpl.P
        val titleLocals = composerImpl.p()
        val titleContent = androidx.compose.ui.layout.s_2.m(weightElement)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, titlePolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composerImpl, titleLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != titleKeyHash) {
            androidx.camera.camera2.internal.n_2.u(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, titleContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Word with status and level badges
        composerImpl.d0(693286680)
        val titleRowPolicy = androidx.compose.foundation.layout.f1_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val titleRowKeyHash = composerImpl.P
        val titleRowLocals = composerImpl.p()
        val titleRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, titleRowPolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composerImpl, titleRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != titleRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, titleRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The word is drawn at size 22 with titleWeight and color 0L. The order badge uses
        // cardAccent as its color instead.
        g8_2.b(word.word, null, 0L, TextSizes.sp(22), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
            199680, 0, 131030)
        val gapDp = 8f
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, gapDp), composerImpl)
        // The status chip always appears. Its color argument is statusColor through s_2.c with
        // 0.12, and its content comes from WordCardStatusLabel with the same text and color.
        val chipCornerDp = 6f
        androidx.compose.material3.i7_2.a(null, RoundShapes.rounded(chipCornerDp), androidx.compose.ui.graphics.s_2.c(statusColor, 0.12f), 0L, 0.0f,
            0.0f, null,
            kotlin.jvm.internal.l_2.v(composerImpl, -2106588637, WordCardStatusLabel(statusText, statusColor)), composerImpl,
            12582912, 121)
        // d0 runs before the condition whether or not the level chip is emitted, so the same call
        // happens on both paths.
        composerImpl.d0(698000487)
        // The level badge is hidden for core words
        if (levelLabel.isNotBlank() && word.level != "core") {
            // With levelLabel "HSK 2" and level "hsk2", the spacer and chip appear. With level
            // "core", or with a label of only spaces, nothing is emitted here. The chip's color
            // argument is cardAccent at 0.1.
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, smallDp), composerImpl)
            androidx.compose.material3.i7_2.a(null, RoundShapes.rounded(chipCornerDp), androidx.compose.ui.graphics.s_2.c(cardAccent, 0.1f), 0L, 0.0f,
                0.0f, null,
                kotlin.jvm.internal.l_2.v(composerImpl, -1069528472, WordCardLevelLabel(levelLabel, cardAccent)),
                composerImpl, 12582912, 121)
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
        composerImpl.d0(11227442)
        // Pinyin appears only when it has a non-whitespace character. It is drawn at size 13 in
        // s_2.d, with b_2.y given 1 as its second argument. A blank pinyin leaves the title column
        // with only the word row.
        if (word.pinyin.isNotBlank()) {
            val pinyin = word.pinyin
            val pinyinFontSize = TextSizes.sp(13)
            val pinyinColor = androidx.compose.ui.graphics.s_2.d
            g8_2.b(pinyin, androidx.compose.foundation.layout.b_2.y(modifier, 0.0f, 1f, 0.0f, 0.0f, 13), pinyinColor, pinyinFontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056)
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)

        // Speak, speak-English and mastered buttons
        androidx.compose.material3.j_2.p(onSpeak, androidx.compose.foundation.layout.k1_2.p(modifier, buttonDp), false, null, null,
            WordDetailScreenLambdas.speakButtonContent, composerImpl, 196656, 28)
        composerImpl.d0(11228089)
        // This button uses the same condition as the translation box below. A card with
        // showTranslation false, or with a blank English word, shows neither the button nor the
        // box.
        if (showTranslation && word.english.isNotBlank()) {
            androidx.compose.material3.j_2.p(onSpeakEnglish, androidx.compose.foundation.layout.k1_2.p(modifier, buttonDp), false, null, null,
                WordDetailScreenLambdas.speakEnglishButtonContent, composerImpl, 196656, 28)
        }
        composerImpl.t(false)
        // The mastered button's content is built by WordCardMasteredIcon from progress, which may
        // be null. onMarkMastered is only passed to the button.
        androidx.compose.material3.j_2.p(onMarkMastered, androidx.compose.foundation.layout.k1_2.p(modifier, buttonDp), false, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, 305186724, WordCardMasteredIcon(progress)), composerImpl,
            196656, 28)
        // Blocks after this call are placed after the header row, not inside it.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // English translation box
        composerImpl.d0(-2124425515)
        if (showTranslation && word.english.isNotBlank()) {
            // An 8 spacer comes before the translation box, which takes cardAccent at 0.06 as its
            // color argument, lighter than the 0.12 badge tint. WordCardTranslation receives the
            // word and the accent.
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, gapDp), composerImpl)
            val translationShape = RoundShapes.rounded(gapDp)
            val translationColor = androidx.compose.ui.graphics.s_2.c(cardAccent, 0.06f)
            androidx.compose.material3.i7_2.a(androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), translationShape, translationColor, 0L, 0.0f,
                0.0f, null,
                kotlin.jvm.internal.l_2.v(composerImpl, 1066953062, WordCardTranslation(word, cardAccent)),
                composerImpl, 12582918, 120)
        }
        composerImpl.t(false)

        // Example sentence box
        composerImpl.d0(-2124424736)
        // The example box appears only when exampleSentence is not blank. Its color is indigoTone
        // through s_2.c with 0.5 rather than the card accent, and WordCardExample receives
        // onSpeakExample to pass on.
        if (word.exampleSentence.isNotBlank()) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, gapDp), composerImpl)
            val exampleShape = RoundShapes.rounded(mediumDp)
            val exampleColor = androidx.compose.ui.graphics.s_2.c(WordComposablesKt.indigoTone(), 0.5f)
            androidx.compose.material3.i7_2.a(androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), exampleShape, exampleColor, 0L, 0.0f,
                0.0f, null,
                kotlin.jvm.internal.l_2.v(composerImpl, -1969105649, WordCardExample(word, onSpeakExample)), composerImpl,
                12582918, 120)
        }
        // endGroupAndSpace gets the base modifier and gapDp (8). wordMemoryPouch is then called
        // whatever memory holds, including null, with lessonExamples, both generation flags and
        // both callbacks.
        AudioTunerComposeUtil.endGroupAndSpace(composerImpl, false, modifier, gapDp, composerImpl)
        WordComposablesKt.wordMemoryPouch(word, memory, lessonExamples, isGenerating, autoGenerate, onGenerateMemory, onSpeakSentence, composerImpl, 512)
        // The last two z calls match the padded and outer column sequences opened at the top of
        // invoke, closed innermost first.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
