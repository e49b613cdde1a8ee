/*
 * Draws a plan-editing form in Compose from sixteen mutable holders passed in by the caller. The
 * form has three text fields, a row of three toggles, a sort-order field, two explanatory texts,
 * and three rows of price, AI-minute and image fields for the monthly, quarterly and yearly
 * periods. For each holder, the current value is read and cast, then shown in a control together
 * with a change handler built around that same holder. The handler is built only when the
 * composer's stored slot holds the empty marker; otherwise the stored handler is reused. Edits
 * therefore flow back into the holders, and the next pass shows the new values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import kotlin.jvm.internal.Lambda
import units.TextUnits

/**
 * A two-argument lambda object holding one delegate per form value. The thirteen text values are
 * cast to String and the free, default and active values to Boolean, so a holder whose value has
 * another type makes the body throw ClassCastException. Each delegate is also handed to exactly
 * one handler class, so a holder shared between two fields would link those fields' edits.
 */
internal class PlanEditDialogLambda(
    private val nameDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val descDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val planTypeDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val isFreeDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val isDefaultDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val isActiveDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val sortOrderDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val priceMonthlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val aiMonthlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val imgMonthlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val priceQuarterlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val aiQuarterlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val imgQuarterlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val priceYearlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val aiYearlyDelegate: androidx.compose.runtime.e1_2<Any?>,
    private val imgYearlyDelegate: androidx.compose.runtime.e1_2<Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A generic bridge to the typed overload. It throws if p2 is null or is not a Number, and
        // any wider number is truncated by toInt.
        invoke(p1 as androidx.compose.runtime.j_2?, (p2 as Number).toInt())
        // Always Unit, whatever the typed overload does.
        return Unit
    }

    /**
     * Emits the whole form in one fixed order. The outer column comes first, then the name,
     * description and plan-type fields, the toggle row, the sort-order field, the two explanatory
     * texts, and finally the monthly, quarterly and yearly rows. Every layout is opened with the
     * same sequence of composer calls and ends with one n_2.z call, so adding a field means
     * repeating a whole block rather than a single line.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: androidx.compose.runtime.j_2?, changed: Int) {
        // Only bits 0, 1 and 3 are tested. For example, changed = 2 gives 2 and 11 = 2, so G() is
        // consulted. Changed = 0 gives 0 and changed = 3 gives 3, and both draw the form
        // unconditionally.
        if ((changed and 11) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            // When G() returns true, W() is called and nothing is emitted on this pass.
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The shared starting modifier that every layout and field below is built from.
        val base = androidx.compose.ui.m_2.a
        // The outer column passes 0.95f to this call, while each full-width text field further
        // down passes 1.0f to the same call.
        val dialogWidth = androidx.compose.foundation.layout.k1_2.e(base, 0.95f)
        // Used as the padding of the outer column, the height argument of the spacers, and the
        // spacing argument of both value helpers, so changing it changes all three at once.
        val gap = 8f
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(dialogWidth, gap)
        // These are plain local copies of the delegates. The handler classes below receive these
        // same references, not new holders.
        val nameState = this.nameDelegate
        val descState = this.descDelegate
        val planTypeState = this.planTypeDelegate
        val isFreeState = this.isFreeDelegate
        val isDefaultState = this.isDefaultDelegate
        val isActiveState = this.isActiveDelegate
        val sortOrderState = this.sortOrderDelegate
        val priceMonthlyState = this.priceMonthlyDelegate
        val aiMonthlyState = this.aiMonthlyDelegate
        val imgMonthlyState = this.imgMonthlyDelegate
        val priceQuarterlyState = this.priceQuarterlyDelegate
        val aiQuarterlyState = this.aiQuarterlyDelegate
        val imgQuarterlyState = this.imgQuarterlyDelegate
        val priceYearlyState = this.priceYearlyDelegate
        val aiYearlyState = this.aiYearlyDelegate
        val imgYearlyState = this.imgYearlyDelegate
        // If composer is null or is not an n_2, this cast throws before anything is emitted.
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Outer column holding every form field of the dialog
        composerImpl.d0(-483455358)
        // The outer column uses u_2.a, while each row below uses f1_2.a with the start arrangement
        // and the vertical alignment b_2.n.
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        val applier = composerImpl.a_2
        // The same check is repeated before every layout below. When applier is not a d_2, o_2.w()
        // runs and then a NullPointerException is thrown, so no layout is built.
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        // The measure policy and the locals are written into the node slots g_2.f and g_2.e, in
        // that order. Every row repeats this order.
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // Every layout in this method passes the same trailing constant here.
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // This is the first field of the column, so its value is read directly. Each later field
        // in a group gets its value back from an AudioTunerComposeUtil helper instead.
        val name = nameState.value as String
        val nameFieldModifier = androidx.compose.foundation.layout.k1_2.e(base, 1.0f)
        composerImpl.d0(528622867)
        // R() takes no key. Which stored value it returns therefore depends only on where this
        // call falls in the sequence, so moving or removing a field block shifts every later
        // lookup.
        var onNameChange = composerImpl.R()
        // The single empty marker compared against in every handler lookup below.
        val empty = androidx.compose.runtime.i_2.a
        // Only on an identity match with the marker is a new handler built and stored through p0.
        // Otherwise, the stored object is cast and passed to the field as its handler.
        if (onNameChange === empty) {
            onNameChange = PlanEditDialogNameChanged(nameState)
            composerImpl.p0(onNameChange)
        }
        composerImpl.t(false)
        // The name field receives the value, the handler, the 1.0f modifier, a label taken from
        // PortraitUiState.r, and true in the slot where the description passes false.
        androidx.compose.material3.m5_2.b(name, onNameChange as (String) -> Unit, nameFieldModifier, false, false, null, PortraitUiState.r, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8257464)
        // Passes base, gap, the composer and the holder, then casts whatever value comes back to
        // String.
        val desc = AudioTunerComposeUtil.columnSpacedValue(base, gap, composerImpl, descState) as String
        val descFieldModifier = androidx.compose.foundation.layout.k1_2.e(base, 1.0f)
        composerImpl.d0(528623073)
        var onDescChange = composerImpl.R()
        if (onDescChange === empty) {
            onDescChange = PlanEditDescChanged(descState)
            composerImpl.p0(onDescChange)
        }
        composerImpl.t(false)
        // Unlike the other text fields, this one passes false and 3 in the trailing option slots,
        // where the others pass true and 0.
        androidx.compose.material3.m5_2.b(desc, onDescChange as (String) -> Unit, descFieldModifier, false, false, null, PortraitUiState.s, null, null, null, null, null, null, false, null, null, null, false, 3, 0, null, null, null, composerImpl, 1573296, 100663296, 0, 8126392)
        val planType = AudioTunerComposeUtil.columnSpacedValue(base, gap, composerImpl, planTypeState) as String
        val planTypeFieldModifier = androidx.compose.foundation.layout.k1_2.e(base, 1.0f)
        composerImpl.d0(528623278)
        var onPlanTypeChange = composerImpl.R()
        if (onPlanTypeChange === empty) {
            onPlanTypeChange = PlanPlanTypeChanged(planTypeState)
            composerImpl.p0(onPlanTypeChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(planType, onPlanTypeChange as (String) -> Unit, planTypeFieldModifier, false, false, null, PortraitUiState.t, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8257464)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(base, gap), composerImpl)

        // Row of the free / default / active toggles
        val centerVertically = androidx.compose.ui.b_2.n
        // The same constant that spacerThenStartGroup receives for each of the three price rows.
        composerImpl.d0(693286680)
        val start = androidx.compose.foundation.layout.l_2.a
        val togglesPolicy = androidx.compose.foundation.layout.f1_2.a(start, centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val togglesKeyHash = composerImpl.P
        val togglesLocals = composerImpl.p()
        // The toggle row starts from base without padding, unlike the outer column.
        val togglesContent = androidx.compose.ui.layout.s_2.m(base)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, togglesPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, togglesLocals, androidx.compose.ui.node.g_2.e)
        if (composerImpl.O || composerImpl.R() != togglesKeyHash) {
            androidx.camera.camera2.internal.n_2.u(togglesKeyHash, composerImpl, togglesKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, togglesContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // Read directly as the first value of the row. The next two toggles come back through
        // rowSpacedValue.
        val isFree = isFreeState.value as Boolean
        composerImpl.d0(826596098)
        var onIsFreeToggle = composerImpl.R()
        if (onIsFreeToggle === empty) {
            // The toggle's handler takes no argument, so whatever value is written must be worked
            // out by the handler from the holder it wraps.
            onIsFreeToggle = PlanIsFreeToggled(isFreeState)
            composerImpl.p0(onIsFreeToggle)
        }
        composerImpl.t(false)
        // Each toggle passes its Boolean, its handler, a PortraitUiState label, and identical
        // trailing arguments, so the three toggles differ only in the holder and the label.
        androidx.compose.material3.e1_2.c(isFree, onIsFreeToggle as () -> Unit, PortraitUiState.u, null, false, null, null, null, null, null, null, null, composerImpl, 432, 0, 4088)
        val isDefault = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, isDefaultState) as Boolean
        composerImpl.d0(826596256)
        var onIsDefaultToggle = composerImpl.R()
        if (onIsDefaultToggle === empty) {
            onIsDefaultToggle = PlanIsDefaultToggled(isDefaultState)
            composerImpl.p0(onIsDefaultToggle)
        }
        composerImpl.t(false)
        androidx.compose.material3.e1_2.c(isDefault, onIsDefaultToggle as () -> Unit, PortraitUiState.v, null, false, null, null, null, null, null, null, null, composerImpl, 432, 0, 4088)
        val isActive = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, isActiveState) as Boolean
        composerImpl.d0(826596423)
        var onIsActiveToggle = composerImpl.R()
        if (onIsActiveToggle === empty) {
            onIsActiveToggle = PlanIsActiveToggled(isActiveState)
            composerImpl.p0(onIsActiveToggle)
        }
        composerImpl.t(false)
        androidx.compose.material3.e1_2.c(isActive, onIsActiveToggle as () -> Unit, PortraitUiState.w, null, false, null, null, null, null, null, null, null, composerImpl, 432, 0, 4088)
        // Called once after each row. A fifth call at the very end matches the outer column.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Goes through columnSpacedValue because the field sits back in the outer column after the
        // toggle row.
        val sortOrder = AudioTunerComposeUtil.columnSpacedValue(base, gap, composerImpl, sortOrderState) as String
        // The same five arguments are built again, separately, for sort order and for each of the
        // nine period fields. Name, description and plan type pass null in this slot instead.
        val sortOrderKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val sortOrderFieldModifier = androidx.compose.foundation.layout.k1_2.e(base, 1.0f)
        composerImpl.d0(528624093)
        var onSortOrderChange = composerImpl.R()
        if (onSortOrderChange === empty) {
            onSortOrderChange = PlanSortOrderChanged(sortOrderState)
            composerImpl.p0(onSortOrderChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(sortOrder, onSortOrderChange as (String) -> Unit, sortOrderFieldModifier, false, false, null, PortraitUiState.x, null, null, null, null, null, null, false, null, sortOrderKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12779520, 0, 8224696)
        val quotaTitleSize = androidx.media3.common.z0_2.C(base, 12f, composerImpl, 13)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        // A heading meaning "quota explanation". Titles take property .a from the object read via
        // composerImpl.m(i1_2.a), and hints take .s.
        g8_2.b("配额说明", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a, quotaTitleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        val quotaHintSize = androidx.media3.common.z0_2.C(base, 4f, composerImpl, 10)
        // The text says plans no longer gate features and only grant model quotas, that ASR and
        // TTS share one AI-minute quota, that images are counted separately, and that prices and
        // quotas per period are set in the panels below. It is display text only and nothing here
        // enforces it.
        g8_2.b("套餐不再控制功能门禁，仅提供模型配额。ASR与TTS共用「AI分钟」配额；图像张数单独计。各周期价格与配额在下方面板配置。", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, quotaHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(base, gap), composerImpl)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(base, 12f), composerImpl)
        // Built directly from TextUnits, whereas the other text sizes come from z0_2.C calls that
        // also take base, a spacing value and the composer.
        val priceTitleSize = TextUnits.sp(13)
        g8_2.b("价格周期配置（单位：分）", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a, priceTitleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        val priceHintSize = androidx.media3.common.z0_2.C(base, 4f, composerImpl, 10)
        // The text asks for each period's price in fen and its quotas, and says an empty period is
        // not created. It gives 100 yuan = 10000 fen, so 9.90 yuan would be entered as 990. This
        // body passes the typed strings through unchanged.
        g8_2.b("每个周期填价格(分)与配额，留空则不创建该周期。100元=10000分。AI分钟=ASR+TTS合并配额；图片张数单独计。", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, priceHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)

        // Monthly price row: price, AI minutes, images
        val monthlyLabelSize = androidx.media3.common.z0_2.C(base, gap, composerImpl, 12)
        // Period labels use s_2.d and property .q, while the two headings use s_2.f and .a.
        val labelWeight = androidx.compose.ui.text.font.s_2.d
        g8_2.b("按月", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q, monthlyLabelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        // Takes a spacing of 4f and the row's group constant in place of the separate d0 call used
        // for the toggle row.
        AudioTunerComposeUtil.spacerThenStartGroup(base, 4f, composerImpl, 693286680)
        val monthlyPolicy = androidx.compose.foundation.layout.f1_2.a(start, centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val monthlyKeyHash = composerImpl.P
        val monthlyLocals = composerImpl.p()
        val monthlyContent = androidx.compose.ui.layout.s_2.m(base)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, monthlyPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, monthlyLocals, androidx.compose.ui.node.g_2.e)
        if (composerImpl.O || composerImpl.R() != monthlyKeyHash) {
            androidx.camera.camera2.internal.n_2.u(monthlyKeyHash, composerImpl, monthlyKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, monthlyContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // A single scope object supplies the modifier for all nine period fields across the three
        // rows.
        val rowScope = androidx.compose.foundation.layout.h1_2.a_2
        // Read directly as the first field of the row. The AI and image values come back through
        // rowSpacedValue.
        val priceMonthly = priceMonthlyState.value as String
        val priceMonthlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        // All three fields in a row pass 1.0f and true, so none of them is set apart from the
        // others by its modifier.
        val priceMonthlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826597997)
        var onPriceMonthlyChange = composerImpl.R()
        if (onPriceMonthlyChange === empty) {
            onPriceMonthlyChange = PlanPriceMonthlyChanged(priceMonthlyState)
            composerImpl.p0(onPriceMonthlyChange)
        }
        composerImpl.t(false)
        // Period fields pass a different first flags value from the full-width fields, but the
        // same trailing values as the sort-order field.
        androidx.compose.material3.m5_2.b(priceMonthly, onPriceMonthlyChange as (String) -> Unit, priceMonthlyModifier, false, false, null, PortraitUiState.y, null, null, null, null, null, null, false, null, priceMonthlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val aiMonthly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, aiMonthlyState) as String
        val aiMonthlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val aiMonthlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826598319)
        var onAiMonthlyChange = composerImpl.R()
        if (onAiMonthlyChange === empty) {
            onAiMonthlyChange = PlanAiMonthlyChanged(aiMonthlyState)
            composerImpl.p0(onAiMonthlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(aiMonthly, onAiMonthlyChange as (String) -> Unit, aiMonthlyModifier, false, false, null, PortraitUiState.z, null, null, null, null, null, null, false, null, aiMonthlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val imgMonthly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, imgMonthlyState) as String
        val imgMonthlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val imgMonthlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826598638)
        var onImgMonthlyChange = composerImpl.R()
        if (onImgMonthlyChange === empty) {
            onImgMonthlyChange = PlanImgMonthlyChanged(imgMonthlyState)
            composerImpl.p0(onImgMonthlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(imgMonthly, onImgMonthlyChange as (String) -> Unit, imgMonthlyModifier, false, false, null, PortraitUiState.A, null, null, null, null, null, null, false, null, imgMonthlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        // Ends the monthly row before the quarterly label is drawn inside the outer column.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Quarterly price row: price, AI minutes, images
        val quarterlyLabelSize = androidx.media3.common.z0_2.C(base, gap, composerImpl, 12)
        g8_2.b("按季", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q, quarterlyLabelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        AudioTunerComposeUtil.spacerThenStartGroup(base, 4f, composerImpl, 693286680)
        val quarterlyPolicy = androidx.compose.foundation.layout.f1_2.a(start, centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val quarterlyKeyHash = composerImpl.P
        val quarterlyLocals = composerImpl.p()
        val quarterlyContent = androidx.compose.ui.layout.s_2.m(base)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, quarterlyPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, quarterlyLocals, androidx.compose.ui.node.g_2.e)
        if (composerImpl.O || composerImpl.R() != quarterlyKeyHash) {
            androidx.camera.camera2.internal.n_2.u(quarterlyKeyHash, composerImpl, quarterlyKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, quarterlyContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // This holder is distinct from the monthly one, so clearing one period's price leaves the
        // other periods untouched.
        val priceQuarterly = priceQuarterlyState.value as String
        val priceQuarterlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val priceQuarterlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826599237)
        var onPriceQuarterlyChange = composerImpl.R()
        if (onPriceQuarterlyChange === empty) {
            onPriceQuarterlyChange = PlanPriceQuarterlyChanged(priceQuarterlyState)
            composerImpl.p0(onPriceQuarterlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(priceQuarterly, onPriceQuarterlyChange as (String) -> Unit, priceQuarterlyModifier, false, false, null, PortraitUiState.B, null, null, null, null, null, null, false, null, priceQuarterlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val aiQuarterly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, aiQuarterlyState) as String
        val aiQuarterlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val aiQuarterlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826599563)
        var onAiQuarterlyChange = composerImpl.R()
        if (onAiQuarterlyChange === empty) {
            onAiQuarterlyChange = PlanAiQuarterlyChanged(aiQuarterlyState)
            composerImpl.p0(onAiQuarterlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(aiQuarterly, onAiQuarterlyChange as (String) -> Unit, aiQuarterlyModifier, false, false, null, PortraitUiState.C, null, null, null, null, null, null, false, null, aiQuarterlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val imgQuarterly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, imgQuarterlyState) as String
        val imgQuarterlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val imgQuarterlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826599886)
        var onImgQuarterlyChange = composerImpl.R()
        if (onImgQuarterlyChange === empty) {
            onImgQuarterlyChange = PlanImgQuarterlyChanged(imgQuarterlyState)
            composerImpl.p0(onImgQuarterlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(imgQuarterly, onImgQuarterlyChange as (String) -> Unit, imgQuarterlyModifier, false, false, null, PortraitUiState.D, null, null, null, null, null, null, false, null, imgQuarterlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        // Ends the quarterly row.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Yearly price row: price, AI minutes, images
        val yearlyLabelSize = androidx.media3.common.z0_2.C(base, gap, composerImpl, 12)
        g8_2.b("按年", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q, yearlyLabelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        AudioTunerComposeUtil.spacerThenStartGroup(base, 4f, composerImpl, 693286680)
        val yearlyPolicy = androidx.compose.foundation.layout.f1_2.a(start, centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val yearlyKeyHash = composerImpl.P
        val yearlyLocals = composerImpl.p()
        val yearlyContent = androidx.compose.ui.layout.s_2.m(base)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, yearlyPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, yearlyLocals, androidx.compose.ui.node.g_2.e)
        if (composerImpl.O || composerImpl.R() != yearlyKeyHash) {
            androidx.camera.camera2.internal.n_2.u(yearlyKeyHash, composerImpl, yearlyKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, yearlyContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // Like the other periods, the value stays a raw string here, so an empty string reaches
        // the field as an empty entry.
        val priceYearly = priceYearlyState.value as String
        val priceYearlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val priceYearlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826600484)
        var onPriceYearlyChange = composerImpl.R()
        if (onPriceYearlyChange === empty) {
            onPriceYearlyChange = PlanPriceYearlyChanged(priceYearlyState)
            composerImpl.p0(onPriceYearlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(priceYearly, onPriceYearlyChange as (String) -> Unit, priceYearlyModifier, false, false, null, PortraitUiState.E, null, null, null, null, null, null, false, null, priceYearlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val aiYearly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, aiYearlyState) as String
        val aiYearlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val aiYearlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826600804)
        var onAiYearlyChange = composerImpl.R()
        if (onAiYearlyChange === empty) {
            onAiYearlyChange = PlanAiYearlyChanged(aiYearlyState)
            composerImpl.p0(onAiYearlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(aiYearly, onAiYearlyChange as (String) -> Unit, aiYearlyModifier, false, false, null, PortraitUiState.F, null, null, null, null, null, null, false, null, aiYearlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        val imgYearly = AudioTunerComposeUtil.rowSpacedValue(base, gap, composerImpl, imgYearlyState) as String
        val imgYearlyKeyboard = androidx.compose.foundation.text.u_2(0, false, 3, 0, 27)
        val imgYearlyModifier = rowScope.a(base, 1.0f, true)
        composerImpl.d0(826601121)
        var onImgYearlyChange = composerImpl.R()
        if (onImgYearlyChange === empty) {
            onImgYearlyChange = PlanImgYearlyChanged(imgYearlyState)
            composerImpl.p0(onImgYearlyChange)
        }
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(imgYearly, onImgYearlyChange as (String) -> Unit, imgYearlyModifier, false, false, null, PortraitUiState.G, null, null, null, null, null, null, false, null, imgYearlyKeyboard, null, true, 0, 0, null, null, null, composerImpl, 1572912, 12779520, 0, 8224696)
        // Ends the yearly row.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        // The extra call matches the outer column opened at the start of the method. Removing it
        // would leave that column without its closing call.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
