/*
 * Draws a padded column with a title, one row for each of at most the first three unused coupons,
 * and a count line when more remain. The three-argument invoke casts its arguments and forwards
 * them to the typed invoke. The typed invoke emits the column node, then for each shown coupon
 * emits a row holding an icon, the coupon name and a value string chosen by coupon type. Column
 * and row nodes go through the same sequence of composer calls, and the applier check made once
 * for the column is reused for every row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import com.raltero.app.util.StringSteps
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.t3_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import com.google.android.gms.internal.mlkit_vision_common.e6_2
import com.google.android.gms.internal.mlkit_vision_common.q8_2
import com.raltero.app.audiotuner.ComposeSteps
import com.raltero.app.billing.Coupon
import kotlin.jvm.internal.Lambda

/** Card content that lists up to three unused coupons and how many more there are. */
internal class UnusedCouponsCardContent(private val unusedCoupons: List<Coupon>) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * The third argument may be any Number and is converted to Int before the typed overload runs;
     * the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as v_2, p2 as j_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(cardScope: v_2, composer: j_2, changed: Int) {
        // G() is consulted only when the bits masked by 0x51 equal exactly 16, and if it returns
        // true, W() runs and nothing is drawn. For example, changed = 16 passes the mask, while
        // changed = 17 masks to 17 and always draws.
        if (changed and 0x51 == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = m_2.a
        val paddedModifier = b_2.u(modifier, 16f)
        val list = unusedCoupons
        val composerImpl = composer as n_2
        // Column holding the title and the coupon rows
        composerImpl.d0(-483455358)
        val columnMeasurePolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = g_2.b
        val columnContent = s_2.m(paddedModifier)
        // Computed once and reused for each row, so w() runs before every node whenever a_2 is not
        // a d_2.
        val validApplier = composerImpl.a_2 is d_2<*>
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        o_2.p(composerImpl, columnMeasurePolicy, g_2.f)
        o_2.p(composerImpl, localMap, g_2.e)
        val setKeyHash = g_2.g
        // The hash captured before node creation is written only when O is set or R() no longer
        // matches it; each row repeats this with its own captured hash.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, j2_2(composerImpl), composerImpl, 2058660585)
        val titleStyle = (composerImpl.m(x8_2.a) as v8_2).i
        // The title uses style i from the v8_2 read at x8_2.a, while names and values use k and
        // the overflow line uses l.
        g8_2.b("我的优惠券", null, 0L, 0L, null, androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196614, 0, 65502)
        ComposeSteps.spaceAndStartGroup(modifier, 8f, composerImpl, 512458807)
        // take(3) keeps list order and never fails on short lists: an empty list draws only the
        // title, and two coupons both appear.
        for (coupon in list.take(3)) {
            // One row per coupon: icon, name and value
            val fullWidthModifier = k1_2.e(modifier, 1.0f)
            val rowModifier = b_2.w(fullWidthModifier, 0.0f, 4f, 1)
            val verticalAlignment = androidx.compose.ui.b_2.n
            composerImpl.d0(693286680)
            val rowMeasurePolicy = f1_2.a(l_2.a, verticalAlignment, composerImpl)
            composerImpl.d0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.p()
            val rowNodeFactory = g_2.b
            val rowContent = s_2.m(rowModifier)
            if (!validApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(rowNodeFactory)
            } else {
                composerImpl.s0()
            }
            o_2.p(composerImpl, rowMeasurePolicy, g_2.f)
            o_2.p(composerImpl, rowLocalMap, g_2.e)
            val rowSetKeyHash = g_2.g
            if (composerImpl.O || composerImpl.R() != rowKeyHash) {
                androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
            }
            rowContent.invoke(j2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            val imageVector = q8_2.a()
            val color = AppColors.accentColor()
            t3_2.b(imageVector, null, k1_2.p(modifier, 18f), color, composerImpl, 432, 0)
            b_2.e(k1_2.s(modifier, 8f), composerImpl)
            val name = coupon.name
            val nameStyle = (composerImpl.m(x8_2.a) as v8_2).k
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException(com.raltero.app.util.StringSteps.concatFloat("invalid weight ", weight, "; must be greater than zero").toString())
            }
            // Weight 1 with fill set lets the name take the row width left after icon and spacer,
            // which pushes the value text to the row end.
            g8_2.b(name, LayoutWeightElement(e6_2.g(weight, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0, 65532)
            // Value text depends on the coupon type
            val type = coupon.type
            // The hashCode picks a branch and an exact string compare confirms it, so a colliding
            // string still ends with empty value text.
            val typeHash = type.hashCode()
            val valueText: String
            if (typeHash != 3172656) {
                val value = coupon.value
                if (typeHash != 97445748) {
                    if (typeHash == 273184065 && type == "discount") {
                        // A discount divides value by 100 and appends a suffix; for example, 800
                        // shows as 8 followed by the suffix.
                        valueText = StringSteps.intWithSuffix(value / 100, "折")
                    } else {
                        valueText = ""
                    }
                } else if (type == "fixed") {
                    // A fixed coupon puts the currency symbol before value divided by 100, so 1500
                    // shows as ¥15.
                    valueText = com.raltero.app.util.StringSteps.concatInt("¥", value / 100)
                } else {
                    valueText = ""
                }
            } else if (type == "gift") {
                valueText = "免费"
            } else {
                // Any other type gets an empty value string, so only the icon and name show.
                valueText = ""
            }
            val valueStyle = (composerImpl.m(x8_2.a) as v8_2).k
            val fontWeight = androidx.compose.ui.text.font.s_2.f
            g8_2.b(valueText, null, AppColors.accentColor(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composerImpl, 196608, 0, 65498)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        }
        composerImpl.t(false)
        composerImpl.d0(512093479)
        // The count is coupons beyond the three rows, so 5 coupons give 2; with three or fewer, no
        // line appears.
        if (list.size > 3) {
            var moreText = "还有 "
            moreText = com.raltero.app.util.StringSteps.concatInt(moreText, list.size - 3, " 张券")
            val moreStyle = (composerImpl.m(x8_2.a) as v8_2).l
            g8_2.b(moreText, null, (composerImpl.m(i1_2.a) as g1_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, moreStyle, composerImpl, 0, 0, 65530)
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
