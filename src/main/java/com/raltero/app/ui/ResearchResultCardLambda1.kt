/*
 * Emits a research result card inside a padded column. The header row holds an icon picked by
 * isProductResearch, the title in accentColor, and two 24f icon buttons: one uses a
 * ResearchResultCardToggleExpanded built on expandedDelegate, the other calls onClear directly.
 * Only while expandedDelegate holds true does the detail area follow, made of the non-empty
 * customerData fields, then the non-empty productData fields, or the formatted json when both are
 * null. Under the details, editingDelegate chooses between an edit button row and an editor
 * surface. Both MutableState objects are read here and also handed to the helper objects built for
 * the buttons and the editor.
 */
package com.raltero.app.ui

import androidx.camera.camera2.internal.n_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import kotlin.jvm.internal.Lambda
import shapes.CornerShapes
import units.TextUnits

/**
 * All values are captured once at construction. customerData and productData may be null
 * independently, and when both are set both groups of sections are shown, customer sections first.
 */
internal class ResearchResultCardLambda1(
    private val customerData: SessionResearchData?,
    private val productData: SessionProductResearchData?,
    private val json: String,
    private val isProductResearch: Boolean,
    private val accentColor: Long,
    private val title: String,
    private val onClear: Function0<Unit>,
    private val expandedDelegate: MutableState<Boolean>,
    private val editingDelegate: MutableState<Boolean>,
    private val onRevise: Function1<String, Unit>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Bridge for the generic Function2 call. It casts the first argument to Composer and the
     * second to Number, so any other argument types throw ClassCastException. The typed overload
     * does the work and Unit is returned.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skipping is considered only when changed masked with 0xb equals 2. For example, changed
        // = 6 gives 6 and 0xb = 2, while changed = 3 gives 3. Even then, the body is skipped only
        // if G() returns true, after which W() is called and nothing else is emitted.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // paddedModifier is used only for the outer column; every nested row and child starts
        // again from the plain modifier.
        val modifier = androidx.compose.ui.m_2.a
        val paddedModifier = b_2.u(modifier, 12f)
        val composerImpl = composer as ComposerImpl

        // Outer column: header row, then the expandable details
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        // validApplier is computed once here and reused by every later layout block in this method
        // instead of being checked again, so each block reacts to composerImpl.a_2 as it stood at
        // this point.
        val validApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        // The three setters read here, like nodeConstructor above, are fetched once and shared by
        // all nested blocks below, each of which repeats the same policy, locals and key hash
        // sequence in this order.
        val measurePolicySetter = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, measurePolicySetter)
        val localMapSetter = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, localMapSetter)
        val keyHashSetter = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            n_2.u(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter)
        }
        n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header: icon and title on one side, expand and clear buttons on the other
        val headerModifier = k1_2.e(modifier, 1.0f)
        // The header fills the width through k1_2.e with 1.0f and uses arrangement l_2.g, while
        // the title row and the buttons row nested inside it both use l_2.a.
        val headerArrangement = l_2.g
        val headerAlignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val headerPolicy = f1_2.a(headerArrangement, headerAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val headerContent = androidx.compose.ui.layout.s_2.m(headerModifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, headerPolicy, measurePolicySetter)
        androidx.compose.runtime.o_2.p(composerImpl, headerLocals, localMapSetter)
        if (composerImpl.O || composerImpl.R() != headerKeyHash) {
            n_2.u(headerKeyHash, composerImpl, headerKeyHash, keyHashSetter)
        }
        n_2.v(0, headerContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        composerImpl.d0(693286680)
        val rowArrangement = l_2.a
        val titlePolicy = f1_2.a(rowArrangement, headerAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val titleKeyHash = composerImpl.P
        val titleLocals = composerImpl.p()
        val titleContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, titlePolicy, measurePolicySetter)
        androidx.compose.runtime.o_2.p(composerImpl, titleLocals, localMapSetter)
        if (composerImpl.O || composerImpl.R() != titleKeyHash) {
            n_2.u(titleKeyHash, composerImpl, titleKeyHash, keyHashSetter)
        }
        n_2.v(0, titleContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The icon source depends only on isProductResearch: true takes r_2.w() and false takes
        // f7_2.a(). Both get the 16f value and accentColor.
        androidx.compose.material3.t3_2.b(
            if (isProductResearch) androidx.camera.core.impl.utils.r_2.w()
            else com.google.android.gms.internal.mlkit_vision_common.f7_2.a(),
            null,
            k1_2.p(modifier, 16f),
            accentColor,
            composerImpl,
            432,
            0,
        )
        b_2.e(k1_2.s(modifier, 6f), composerImpl)
        val titleWeight = FontWeight.f
        // The title is 14sp with FontWeight.f in accentColor; every other optional argument is
        // passed as null or zero.
        TextKt.b(
            title, null, accentColor, TextUnits.sp(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 199680, 0, 131026,
        )
        // Each row block opened with d0(693286680) is followed later by one n_2.z(composerImpl,
        // false, true, false, false) call. This one comes after the title row, and the two after
        // the buttons come after the buttons row and the header row.
        n_2.z(composerImpl, false, true, false, false)

        composerImpl.d0(693286680)
        val centerAlignment = androidx.compose.ui.b_2.k
        val buttonsPolicy = f1_2.a(rowArrangement, centerAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val buttonsKeyHash = composerImpl.P
        val buttonsLocals = composerImpl.p()
        val buttonsContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, buttonsPolicy, measurePolicySetter)
        androidx.compose.runtime.o_2.p(composerImpl, buttonsLocals, localMapSetter)
        if (composerImpl.O || composerImpl.R() != buttonsKeyHash) {
            n_2.u(buttonsKeyHash, composerImpl, buttonsKeyHash, keyHashSetter)
        }
        n_2.v(0, buttonsContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The toggle object is built and handed to p0 only when R() returns emptySlot; any other
        // value is cast to Function0 and used as is. Nothing here compares expandedDelegate, so a
        // stored toggle keeps the MutableState it was created with.
        composerImpl.d0(-217996827)
        var toggleExpanded = composerImpl.R()
        val emptySlot = androidx.compose.runtime.i_2.a
        if (toggleExpanded === emptySlot) {
            toggleExpanded = ResearchResultCardToggleExpanded(expandedDelegate)
            composerImpl.p0(toggleExpanded)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggleExpanded = toggleExpanded as Function0<Unit>
        composerImpl.t(false)
        val iconButtonSize = 24f
        // Both buttons use iconButtonSize 24f. The expand button's content also receives
        // expandedDelegate, while the clear button's content gets only accentColor and its click
        // goes straight to onClear.
        androidx.compose.material3.j_2.p(
            onToggleExpanded, k1_2.p(modifier, iconButtonSize), false, null, null,
            kotlin.jvm.internal.l_2.v(
                composerImpl, -730783691,
                ResearchResultCardExpandIcon(accentColor, expandedDelegate),
            ),
            composerImpl, 196662, 28,
        )
        androidx.compose.material3.j_2.p(
            onClear, k1_2.p(modifier, iconButtonSize), false, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, 1950665068, ResearchResultCardClearIcon(accentColor)),
            composerImpl, 196656, 28,
        )
        n_2.z(composerImpl, false, true, false, false)
        n_2.z(composerImpl, false, true, false, false)

        composerImpl.d0(722794617)
        // All detail content, including the edit controls, is emitted only when expandedDelegate
        // is true. Otherwise control goes straight to the closing calls at the end of the method.
        if (expandedDelegate.value) {
            val sectionSpacing = 8f
            AudioTunerComposeUtil.spacerAndStartGroup(modifier, sectionSpacing, composerImpl, 554561820)
            // Each customer field below gets its own d0 key and t(false) call, which run whether
            // or not the field is filled; only the section call depends on the field. Strings are
            // tested with length > 0 and lists with isNotEmpty, so an empty string or an empty
            // list drops that section.
            if (customerData != null) {
                composerImpl.d0(554561851)
                if (customerData.overview.length > 0) {
                    // Every ResearchTextSection call in this method passes 6 as its flag argument,
                    // and every ResearchListSection call passes 70.
                    ResearchTextSection("\u4f01\u4e1a\u6982\u51b5", customerData.overview, accentColor, composerImpl, 6, 0)
                }
                composerImpl.t(false)
                composerImpl.d0(554562038)
                if (customerData.mainBusiness.isNotEmpty()) {
                    ResearchListSection("\u4e3b\u8425\u4e1a\u52a1", customerData.mainBusiness, accentColor, composerImpl, 70, 0)
                }
                composerImpl.t(false)
                composerImpl.d0(554562219)
                if (customerData.culture.length > 0) {
                    ResearchTextSection("\u4f01\u4e1a\u6587\u5316", customerData.culture, accentColor, composerImpl, 6, 0)
                }
                composerImpl.t(false)
                composerImpl.d0(554562408)
                // painPoints, needs, decisionFocus and openingSuggestion take their colors from
                // SessionColors, while the other customer sections use accentColor.
                if (customerData.painPoints.isNotEmpty()) {
                    ResearchListSection(
                        "\u53ef\u80fd\u75db\u70b9", customerData.painPoints, SessionColors.painPointColor(),
                        composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554562627)
                if (customerData.needs.isNotEmpty()) {
                    ResearchListSection(
                        "\u53ef\u80fd\u9700\u6c42", customerData.needs, SessionColors.needColor(), composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554562836)
                if (customerData.decisionFocus.isNotEmpty()) {
                    ResearchListSection(
                        "\u51b3\u7b56\u5173\u6ce8", customerData.decisionFocus, SessionColors.decisionColor(),
                        composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554563046)
                if (customerData.contactProfile.length > 0) {
                    ResearchTextSection(
                        "\u8054\u7cfb\u4eba\u753b\u50cf", customerData.contactProfile, accentColor, composerImpl, 6, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554563234)
                if (customerData.openingSuggestion.length > 0) {
                    ResearchTextSection(
                        "\u5f00\u573a\u5efa\u8bae", customerData.openingSuggestion, SessionColors.openingColor(),
                        composerImpl, 6, 0,
                    )
                }
                composerImpl.t(false)
            }
            composerImpl.t(false)
            composerImpl.d0(554563506)
            // Product fields follow the same per-field key pattern. keyCapabilities and solutions
            // share one themedColor pair, differentiators and keyPoints share the other, and
            // openingAngle uses SessionColors.openingColor().
            if (productData != null) {
                composerImpl.d0(554563537)
                if (productData.positioning.length > 0) {
                    ResearchTextSection("\u65b9\u6848\u5b9a\u4f4d", productData.positioning, accentColor, composerImpl, 6, 0)
                }
                composerImpl.t(false)
                composerImpl.d0(554563724)
                if (productData.coreFeatures.isNotEmpty()) {
                    ResearchListSection("\u6838\u5fc3\u7279\u70b9", productData.coreFeatures, accentColor, composerImpl, 70, 0)
                }
                composerImpl.t(false)
                composerImpl.d0(554563901)
                if (productData.keyCapabilities.isNotEmpty()) {
                    ResearchListSection(
                        "\u5173\u952e\u80fd\u529b", productData.keyCapabilities,
                        SessionColors.themedColor(4278225275L, 4283283116L), composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554564088)
                if (productData.solutions.isNotEmpty()) {
                    ResearchListSection(
                        "\u89e3\u51b3\u65b9\u6848", productData.solutions,
                        SessionColors.themedColor(4278225275L, 4283283116L), composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554564269)
                if (productData.differentiators.isNotEmpty()) {
                    ResearchListSection(
                        "\u5dee\u5f02\u5316\u4f18\u52bf", productData.differentiators,
                        SessionColors.themedColor(4294930176L, 4294947584L), composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554564464)
                if (productData.keyPoints.isNotEmpty()) {
                    ResearchListSection(
                        "\u53ef\u5f3a\u8c03\u8981\u70b9", productData.keyPoints,
                        SessionColors.themedColor(4294930176L, 4294947584L), composerImpl, 70, 0,
                    )
                }
                composerImpl.t(false)
                composerImpl.d0(554564655)
                if (productData.openingAngle.length > 0) {
                    ResearchTextSection(
                        "\u5f00\u573a\u5207\u5165\u89d2\u5ea6", productData.openingAngle, SessionColors.openingColor(),
                        composerImpl, 6, 0,
                    )
                }
                composerImpl.t(false)
            }
            composerImpl.t(false)
            composerImpl.d0(554564917)
            // Neither customer nor product data: show the research text itself in a scrollable box
            if (customerData == null && productData == null) {
                // When either data object is non-null this raw view is skipped, even if all its
                // fields are empty, so the expanded area can then show only the edit controls. The
                // text comes from formatResearchJson(json) at 11sp with a 16sp line height, and
                // 200f is passed as the second value to k1_2.i.
                val rawText = formatResearchJson(json)
                val rawFontSize = TextUnits.sp(11)
                val rawTextColor = androidx.compose.ui.graphics.z_2.d(4282664004L)
                val rawLineHeight = TextUnits.sp(16)
                TextKt.b(
                    rawText,
                    androidx.compose.foundation.i_2.w(
                        k1_2.i(modifier, 0.0f, 200f, 1),
                        androidx.compose.foundation.i_2.u(composerImpl),
                    ),
                    rawTextColor, rawFontSize, null, null, null, 0L, null, null, rawLineHeight, 0, false,
                    0, 0, null, null, composerImpl, 3456, 6, 130032,
                )
            }
            AudioTunerComposeUtil.endGroupAndSpacer(composerImpl, false, modifier, sectionSpacing, composerImpl)
            // A false editingDelegate gives the edit button row and a true one gives the editor,
            // each under its own d0 key.
            if (!editingDelegate.value) {
                composerImpl.d0(554565371)
                // The edit row fills the width and uses arrangement l_2.b with the same
                // centerAlignment as the header buttons row.
                val editRowModifier = k1_2.e(modifier, 1.0f)
                val editRowArrangement = l_2.b
                composerImpl.d0(693286680)
                val editRowPolicy = f1_2.a(editRowArrangement, centerAlignment, composerImpl)
                composerImpl.d0(-1323940314)
                val editRowKeyHash = composerImpl.P
                val editRowLocals = composerImpl.p()
                val editRowContent = androidx.compose.ui.layout.s_2.m(editRowModifier)
                if (!validApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, editRowPolicy, measurePolicySetter)
                androidx.compose.runtime.o_2.p(composerImpl, editRowLocals, localMapSetter)
                if (composerImpl.O || composerImpl.R() != editRowKeyHash) {
                    n_2.u(editRowKeyHash, composerImpl, editRowKeyHash, keyHashSetter)
                }
                n_2.v(0, editRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                composerImpl.d0(-1875456462)
                // This follows the same pattern as the toggle: a ResearchResultCardStartEditing
                // around editingDelegate is created and handed to p0 only when R() returns
                // emptySlot.
                var startEditing = composerImpl.R()
                if (startEditing === emptySlot) {
                    startEditing = ResearchResultCardStartEditing(editingDelegate)
                    composerImpl.p0(startEditing)
                }
                @Suppress("UNCHECKED_CAST")
                val onStartEditing = startEditing as Function0<Unit>
                composerImpl.t(false)
                val noPadding = 0f
                // sectionSpacing (8f) is passed as the first and third values to y0_2 and
                // noPadding (0f) as the second and fourth. The button content receives only
                // accentColor.
                androidx.compose.material3.j_2.y(
                    onStartEditing, null, false, null, null, null, null,
                    androidx.compose.foundation.layout.y0_2(sectionSpacing, noPadding, sectionSpacing, noPadding), null,
                    kotlin.jvm.internal.l_2.v(composerImpl, -1556507353, ResearchResultCardEditButtonContent(accentColor)),
                    composerImpl, 817889286, 382,
                )
                n_2.z(composerImpl, false, true, false, false)
                composerImpl.t(false)
            } else {
                composerImpl.d0(554565944)
                composerImpl.d0(554565983)
                // initialText is rebuilt by toEditableResearchText(json) and handed to p0 whenever
                // g(json) returns true or R() returns emptySlot.
                val jsonChanged = composerImpl.g(json)
                var initialTextSlot = composerImpl.R()
                if (jsonChanged || initialTextSlot === emptySlot) {
                    initialTextSlot = toEditableResearchText(json)
                    composerImpl.p0(initialTextSlot)
                }
                val initialText = initialTextSlot as String
                // editText, unlike initialText, is created only when the value read through
                // ai.onnxruntime.a.c is emptySlot. It is built from initialText via ta_2.A, and
                // its condition does not include the g(json) result.
                var editTextSlot = ai.onnxruntime.a.c(composerImpl, false, 554566069)
                if (editTextSlot === emptySlot) {
                    editTextSlot = ta_2.A(initialText, androidx.compose.runtime.e3_2.a_2)
                    composerImpl.p0(editTextSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val editText = editTextSlot as MutableState<String>
                composerImpl.t(false)
                val editorColor = androidx.compose.ui.graphics.s_2.e
                val editorShape = CornerShapes.rounded(sectionSpacing)
                // The editor surface fills the width, and CornerShapes.rounded receives
                // sectionSpacing for its corners. Its content receives accentColor, editText,
                // onRevise and editingDelegate.
                androidx.compose.material3.i7_2.a(
                    k1_2.e(modifier, 1.0f), editorShape, editorColor, 0L, 0.0f, 0.0f, null,
                    kotlin.jvm.internal.l_2.v(
                        composerImpl, 1184285034,
                        ResearchResultCardEditor(accentColor, editText, onRevise, editingDelegate),
                    ),
                    composerImpl, 12583302, 120,
                )
                composerImpl.t(false)
            }
        }
        // This closing call uses a different flag pattern from the row closings and follows the
        // outer column opened at the top. The final t(false) comes after it.
        n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
