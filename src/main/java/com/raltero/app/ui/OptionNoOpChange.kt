/*
 * Accepts an option change and ignores it, doing nothing.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function1

private object OptionNoOpChange : Function1<String, Unit> { override fun invoke(it: String) {} }
