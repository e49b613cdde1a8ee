/*
 * Draws the notification panel's content. When the list is empty, it lays out a fixed-height box
 * holding a centered column with an off-bell icon, a gap and a short message. Otherwise it hands
 * the notifications and onMarkRead to NotificationListPanelItems inside a lazy list. Both branches
 * cast the same Composer to ComposerImpl, open with their own numeric key and close with
 * impl.t(false). The class keeps no state besides its two constructor values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.raltero.app.data.TaskNotification

internal class NotificationListPanel3(private val notifications: List<TaskNotification>, private val onMarkRead : Function1<String, Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(Composer: Composer, changed: Int) {
        // The body runs unless the flags masked with 0b1011 equal 0b0010 and G() also returns
        // true. For example, changed = 0b0011 masks to 0b0011 and always draws. changed = 0b0010
        // draws only when G() is false; otherwise only W() is called.
        if ((changed and 0b1011) != 0b0010 || !(Composer as ComposerImpl).G()) {
        // Emptiness is the only case split. An empty list shows the placeholder, and a list of one
        // or more items goes to the lazy list, so NotificationListPanelItems never receives an
        // empty list.
        val empty = notifications.isEmpty()
        val modifier = Modifier
        if (empty) {
            val impl = Composer as ComposerImpl
            impl.d0(-1303045148)
            // Box filling the width, 100 high, content centered
            val boxModifier = androidx.compose.foundation.layout.k1_2.g(androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), 100f)
            val center = androidx.compose.ui.b_2.e
            impl.d0(733328855)
            val boxPolicy = androidx.compose.foundation.layout.o_2.c(center, false, impl)
            impl.d0(-1323940314)
            val boxHash = impl.P
            val boxLocals = impl.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val boxContent = androidx.compose.ui.layout.s_2.m(boxModifier)
            // The flag is computed once and reused for the inner column. If the applier is not a
            // d_2, building stops with a NullPointerException before any node is emitted.
            val validApplier = impl.a_2 is androidx.compose.runtime.d_2
            if (!validApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            impl.g0()
            if (impl.O) {
                impl.o(constructor)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(impl, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(impl, boxLocals, setLocals)
            val setHash = androidx.compose.ui.node.g_2.g
            if (impl.O || impl.R() != boxHash) {
                androidx.camera.camera2.internal.n_2.u(boxHash, impl, boxHash, setHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, boxContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
            // Column centered horizontally inside the box
            val centerHorizontally = androidx.compose.ui.b_2.r
            impl.d0(-483455358)
            val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, centerHorizontally, impl)
            impl.d0(-1323940314)
            val columnHash = impl.P
            val columnLocals = impl.p()
            val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
            if (!validApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            impl.g0()
            if (impl.O) {
                impl.o(constructor)
            } else {
                impl.s0()
            }
            androidx.compose.runtime.o_2.p(impl, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(impl, columnLocals, setLocals)
            if (impl.O || impl.R() != columnHash) {
                androidx.camera.camera2.internal.n_2.u(columnHash, impl, columnHash, setHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
            val icon = Icons.Default.NotificationsOff
            val iconModifier = androidx.compose.foundation.layout.k1_2.p(modifier, 32f)
            val colorScheme = androidx.compose.material3.i1_2.a
            // The icon and the message below both read color s from the same colorScheme local.
            // Only the icon passes that color through s_2.c with 0.3f.
            androidx.compose.material3.t3_2.b(icon, null, iconModifier,
                    androidx.compose.ui.graphics.s_2.c((impl.m(colorScheme) as androidx.compose.material3.g1_2).s, 0.3f), impl, 432,
                    0)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 8f), impl)
            val fontSize = 13.sp
            // The message is fixed text meaning "no notifications yet", drawn at 13.sp.
            g8_2.b("暂无通知", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, fontSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058)
            // Two identical closing calls follow the two nested layouts opened above (the column,
            // then the box). Adding or removing a layout level means changing this count as well.
            androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
            impl.t(false)
        } else {
            val impl = Composer as ComposerImpl
            impl.d0(-1303044478)
            // The list takes the full width through the same k1_2.e call as the box, passes 0f and
            // 400f to k1_2.i and spaces items with l_2.i(6f). onMarkRead reaches
            // NotificationListPanelItems unchanged.
            androidx.compose.foundation.lazy.a.a(androidx.compose.foundation.layout.k1_2.i(androidx.compose.foundation.layout.k1_2.e(modifier,
                    1.0f), 0.0f, 400f, 1), null, null, false, androidx.compose.foundation.layout.l_2.i(6f), null, null,
                    false, NotificationListPanelItems(notifications, onMarkRead), impl, 24582, 238)
            impl.t(false)
        }
        } else {
            (Composer as ComposerImpl).W()
        }
    }
}
