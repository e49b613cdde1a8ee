/*
 * Renders a research report card from a ResearchData value and its JSON text: a padded column
 * holding a header row, then, while expandedDelegate is true, the non-empty report sections
 * followed by either an edit button or a text editor. The header row nests a title row (icon,
 * spacer, fixed title text) and an action row with an expand toggle and the onClear button.
 * expandedDelegate and editingDelegate are shared with the cached lambdas built here and with the
 * expand icon and editor objects, so flipping either one changes which branch a later invocation
 * takes. Each row repeats the same node-emitting sequence with its own policy, locals and hash, so
 * a new row should copy that sequence in full and in the same order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import com.google.gson.JsonParser
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/** 提取的Compose lambda。 */
internal class ResearchResultCardContent(
    private val d: ResearchData, private val json: String, private val onClear: Function0<Unit>, private val expandedDelegate: androidx.compose.runtime.e1_2<Boolean>, private val editingDelegate: androidx.compose.runtime.e1_2<Boolean>, private val onRevise: Function1<String, Unit>
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override operator fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // Only when changed masked with 0xb equals exactly 2 is G() consulted; e.g. changed = 2 or
        // 6 gives 2 and may skip, while changed = 3 gives 3 and always renders.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                // W() is called and the method returns before any layout is built, so neither d
                // nor the delegates are read on this path.
                skippingComposer.W()
                return
            }
        }
        val baseModifier = androidx.compose.ui.m_2.a
        // The 12f is applied to the outer column modifier only; every nested row derives from
        // baseModifier, not columnModifier, so it does not receive the 12f again.
        val columnModifier = androidx.compose.foundation.layout.b_2.u(baseModifier, 12f)
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        // This hash is compared with R() once the node is set up; n_2.u runs only when O is true
        // or the two values differ.
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val createNode = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(columnModifier)
        // Computed once and reused before every node in this method; if the applier is not a d_2,
        // o_2.w() runs and a NullPointerException is thrown before that row emits anything.
        val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // O selects between passing createNode to o and calling s0; each row below repeats the
        // same choice.
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        // The measure policy is written before the locals, and the hash check follows both; every
        // row below keeps this same order.
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header row: title on the left, action buttons on the right
        val headerModifier = androidx.compose.foundation.layout.k1_2.e(baseModifier, 1.0f)
        // Only the header row uses l_2.g together with the 1.0f modifier; the two rows nested in
        // it both use startArrangement.
        val headerArrangement = androidx.compose.foundation.layout.l_2.g
        val rowAlignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val headerPolicy = androidx.compose.foundation.layout.f1_2.a(headerArrangement, rowAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val headerContent = androidx.compose.ui.layout.s_2.m(headerModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != headerHash) {
            androidx.camera.camera2.internal.n_2.u(headerHash, composerImpl, headerHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, headerContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Title row
        composerImpl.d0(693286680)
        val startArrangement = androidx.compose.foundation.layout.l_2.a
        val titlePolicy = androidx.compose.foundation.layout.f1_2.a(startArrangement, rowAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val titleHash = composerImpl.P
        val titleLocals = composerImpl.p()
        val titleContent = androidx.compose.ui.layout.s_2.m(baseModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, titlePolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, titleLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != titleHash) {
            androidx.camera.camera2.internal.n_2.u(titleHash, composerImpl, titleHash, setHash)
        }
        // Unlike the other rows, titleContent is invoked directly and d0(2058660585) is called
        // separately, where the other rows pass the same 2058660585 into n_2.v.
        titleContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        androidx.compose.material3.t3_2.b(
            com.google.android.gms.internal.mlkit_vision_common.f7_2.a(),
            null,
            androidx.compose.foundation.layout.k1_2.p(baseModifier, 16f),
            androidx.compose.ui.graphics.z_2.d(4285143962L),
            composerImpl,
            3504,
            0
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(baseModifier, 6f), composerImpl)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        val titleSize = g5.a.l(15)
        // The title text and the icon before it receive the same z_2.d argument, so changing one
        // colour without the other makes them differ; the size comes from g5.a.l(15) and the
        // weight from s_2.f.
        g8_2.b("AI调研报告", null, androidx.compose.ui.graphics.z_2.d(4285143962L), titleSize, null, titleWeight, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131026)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Action buttons row
        composerImpl.d0(693286680)
        val actionsAlignment = androidx.compose.ui.b_2.k
        val actionsPolicy = androidx.compose.foundation.layout.f1_2.a(startArrangement, actionsAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val actionsHash = composerImpl.P
        val actionsLocals = composerImpl.p()
        val actionsContent = androidx.compose.ui.layout.s_2.m(baseModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, actionsPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, actionsLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != actionsHash) {
            androidx.camera.camera2.internal.n_2.u(actionsHash, composerImpl, actionsHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, actionsContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.d0(1786720674)
        // A toggle lambda is built only when R() returns the emptySlot sentinel and is then handed
        // to p0; any other value read here is cast and used as the handler, so whatever is stored
        // in this slot must be a Function0<Unit>.
        var toggleExpanded: Any? = composerImpl.R()
        val emptySlot = androidx.compose.runtime.i_2.a
        if (toggleExpanded === emptySlot) {
            // Flips the shared flag on each call, false to true and back, and that flag alone
            // decides whether the sections and editor below are composed.
            toggleExpanded = { expandedDelegate.value = !expandedDelegate.value }
            composerImpl.p0(toggleExpanded)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggleExpanded = toggleExpanded as Function0<Unit>
        composerImpl.t(false)
        val iconButtonSize = 24f
        // The expand icon is handed the same expandedDelegate that the toggle lambda flips.
        androidx.compose.material3.j_2.p(onToggleExpanded, androidx.compose.foundation.layout.k1_2.p(baseModifier, iconButtonSize), false, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, 480726705, ResearchResultCardExpandIcon(expandedDelegate)), composerImpl,
            196662, 28)
        // onClear is passed straight through rather than cached, and both buttons get the same 24f
        // size.
        androidx.compose.material3.j_2.p(onClear, androidx.compose.foundation.layout.k1_2.p(baseModifier, iconButtonSize), false, null, null,
            PracticeScreenLambdas.clearButtonContent, composerImpl, 196656, 28)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        // This identical call is made twice in a row, once after each of the two rows begun since
        // the title row finished.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        composerImpl.d0(554452242)
        // While expandedDelegate is false, only the header row is composed; the sections, edit
        // button and editor all sit inside this branch.
        if (expandedDelegate.value) {
            val sectionSpacing = 8f
            AudioTunerComposeUtil.addSpacerAndStartGroup(baseModifier, sectionSpacing, composerImpl, -1875569615)
            // Text fields need length > 0 and lists must be non-empty, so a ResearchData with
            // every field blank shows no sections, only the edit button or the editor.
            if (d.companyOverview.length > 0) {
                DisplayFormatter.ResearchTextSection("企业概况", d.companyOverview, 0L, composerImpl, 6, 4)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875569424)
            if (d.businessFocus.isNotEmpty()) {
                DisplayFormatter.ResearchListSection("主营业务", d.businessFocus, 0L, composerImpl, 70, 4)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875569239)
            if (d.cultureAndValues.length > 0) {
                DisplayFormatter.ResearchTextSection("企业文化", d.cultureAndValues, 0L, composerImpl, 6, 4)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875569045)
            if (d.possiblePainPoints.isNotEmpty()) {
                // The three list sections from here on and the final text section pass a non-zero
                // colour and different trailing ints; the others pass 0L.
                DisplayFormatter.ResearchListSection("可能痛点", d.possiblePainPoints, androidx.compose.ui.graphics.z_2.d(4293212469L), composerImpl, 454, 0)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875568818)
            if (d.likelyNeeds.isNotEmpty()) {
                DisplayFormatter.ResearchListSection("可能需求", d.likelyNeeds, androidx.compose.ui.graphics.z_2.d(4283215696L), composerImpl, 454, 0)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875568604)
            if (d.decisionFactors.isNotEmpty()) {
                DisplayFormatter.ResearchListSection("决策关注", d.decisionFactors, androidx.compose.ui.graphics.z_2.d(4294947584L), composerImpl, 454, 0)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875568383)
            if (d.customerPersona.length > 0) {
                DisplayFormatter.ResearchTextSection("联系人画像", d.customerPersona, 0L, composerImpl, 6, 4)
            }
            composerImpl.t(false)
            composerImpl.d0(-1875568191)
            if (d.openingStrategy.length > 0) {
                DisplayFormatter.ResearchTextSection("开场建议", d.openingStrategy, androidx.compose.ui.graphics.z_2.d(4280191205L), composerImpl, 390, 0)
            }
            AudioTunerComposeUtil.endGroupAndAddSpacer(composerImpl, false, baseModifier, sectionSpacing, composerImpl)
            // Exactly one of the edit button and the editor is composed, chosen only by
            // editingDelegate.value.
            if (!editingDelegate.value) {
                composerImpl.d0(-1875567895)
                val editRowModifier = androidx.compose.foundation.layout.k1_2.e(baseModifier, 1.0f)
                val endArrangement = androidx.compose.foundation.layout.l_2.b
                composerImpl.d0(693286680)
                val editRowPolicy = androidx.compose.foundation.layout.f1_2.a(endArrangement, actionsAlignment, composerImpl)
                composerImpl.d0(-1323940314)
                val editRowHash = composerImpl.P
                val editRowLocals = composerImpl.p()
                val editRowContent = androidx.compose.ui.layout.s_2.m(editRowModifier)
                if (!hasValidApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(createNode)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, editRowPolicy, setMeasurePolicy)
                androidx.compose.runtime.o_2.p(composerImpl, editRowLocals, setLocals)
                if (composerImpl.O || composerImpl.R() != editRowHash) {
                    androidx.camera.camera2.internal.n_2.u(editRowHash, composerImpl, editRowHash, setHash)
                }
                androidx.camera.camera2.internal.n_2.v(0, editRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                composerImpl.d0(-218103558)
                var startEditing: Any? = composerImpl.R()
                if (startEditing === emptySlot) {
                    // Only switches editing on; nothing in this file sets it back to false, though
                    // ResearchResultCardEditor receives editingDelegate and onRevise.
                    startEditing = { editingDelegate.value = true }
                    composerImpl.p0(startEditing)
                }
                @Suppress("UNCHECKED_CAST")
                val onStartEditing = startEditing as Function0<Unit>
                composerImpl.t(false)
                val noPadding = 0f
                // Horizontal padding of sectionSpacing (8f) on both sides and 0f vertically is
                // passed through y0_2.
                androidx.compose.material3.j_2.y(onStartEditing, null, false, null, null, null, null,
                    androidx.compose.foundation.layout.y0_2(sectionSpacing, noPadding, sectionSpacing, noPadding), null,
                    PracticeScreenLambdas.editButtonContent, composerImpl, 817889286, 382)
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                composerImpl.t(false)
            } else {
                composerImpl.d0(-1875567196)
                val editing = editingDelegate.value
                composerImpl.d0(-1875567105)
                // The editor text is rebuilt when g(json) or h(editing) reports a change, or when
                // the slot holds emptySlot; otherwise the stored state object is reused unchanged.
                val jsonChanged = composerImpl.g(json)
                val invalid = composerImpl.h(editing) or jsonChanged
                var editorState: Any? = composerImpl.R()
                if (invalid || editorState === emptySlot) {
                    var reportText = json
                    try {
                        // Throws, so reportText stays the raw json, when json is not a JSON object
                        // or a present field is a JSON null or the wrong type; a field absent from
                        // the object gives null from get, so text sections receive an empty string
                        // and list sections receive null.
                        val companyObj = JsonParser.parseString(json).asJsonObject
                        val sb = StringBuilder()
                        // Sections are appended in the same order as the read-only view above, but
                        // read from json rather than d, so the two show different content if json
                        // and d disagree.
                        DisplayFormatter.appendTextSection(sb, "企业概况", companyObj.get("companyOverview")?.asString ?: "")
                        DisplayFormatter.appendListSection(sb, "主营业务", companyObj.get("businessFocus")?.asJsonArray)
                        DisplayFormatter.appendTextSection(sb, "企业文化", companyObj.get("cultureAndValues")?.asString ?: "")
                        DisplayFormatter.appendListSection(sb, "可能痛点", companyObj.get("possiblePainPoints")?.asJsonArray)
                        DisplayFormatter.appendListSection(sb, "可能需求", companyObj.get("likelyNeeds")?.asJsonArray)
                        DisplayFormatter.appendListSection(sb, "决策关注", companyObj.get("decisionFactors")?.asJsonArray)
                        DisplayFormatter.appendTextSection(sb, "联系人画像", companyObj.get("customerPersona")?.asString ?: "")
                        DisplayFormatter.appendTextSection(sb, "开场建议", companyObj.get("openingStrategy")?.asString ?: "")
                        // trim strips whitespace only at the two ends of the assembled report, not
                        // between sections.
                        reportText = sb.toString().trim()
                    } catch (e: Exception) {
                        // Falls back to the raw JSON text
                    }
                    // reportText is the formatted report on success and the unmodified json string
                    // after any parse failure; it seeds the state passed to ta_2.A with e3_2.a_2.
                    editorState = ta_2.A(reportText, androidx.compose.runtime.e3_2.a_2)
                    composerImpl.p0(editorState)
                }
                @Suppress("UNCHECKED_CAST")
                val reportTextState = editorState as androidx.compose.runtime.e1_2<String>
                composerImpl.t(false)
                val surfaceColor = androidx.compose.ui.graphics.s_2.e
                val editorShape = f0.g_2.a(sectionSpacing)
                // The editor surface uses a shape built from sectionSpacing and hands
                // reportTextState, onRevise and editingDelegate to ResearchResultCardEditor.
                androidx.compose.material3.i7_2.a(androidx.compose.foundation.layout.k1_2.e(baseModifier, 1.0f), editorShape, surfaceColor, 0L, 0.0f,
                    0.0f, null,
                    kotlin.jvm.internal.l_2.v(composerImpl, -1177912203,
                        ResearchResultCardEditor(reportTextState, onRevise, editingDelegate)), composerImpl, 12583302, 120)
                composerImpl.t(false)
            }
        }
        // Passes the flags (false, false, true, false), unlike the (false, true, false, false)
        // used after each row, and is followed by one more t(false).
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
