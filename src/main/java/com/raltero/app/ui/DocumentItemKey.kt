/*
 * Key function that gives every item a null key, whatever it is.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

object DocumentItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
