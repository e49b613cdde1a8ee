/*
 * Calls ScreenComposables2.SubOrgsSection again with the captured list and callback, passing
 * changedBits with its lowest bit set through o_2.r. For example, changedBits 6 becomes 7 before
 * that call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.Organization
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SubOrgsSectionLambda2(
    private val orgs: List<Organization>,
    private val onCreateSubOrg: Function0<Unit>,
    private val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        ScreenComposables2.SubOrgsSection(orgs, onCreateSubOrg, composer, androidx.compose.runtime.o_2.r(changedBits or 1))
    }
}
