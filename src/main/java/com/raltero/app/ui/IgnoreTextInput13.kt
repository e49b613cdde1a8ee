/*
 * A one-argument (String) -> Unit callback that ignores the string it receives.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object IgnoreTextInput13 : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {}

}
