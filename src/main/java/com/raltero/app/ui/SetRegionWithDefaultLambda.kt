package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetRegionWithDefaultLambda(
    private val regionDelegate: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    /**
     * An input of exactly "ap-guangzhou" is never kept. Any other text, including empty, is stored
     * as given.
     */
    override fun invoke(it: String) {
        regionDelegate.value = it
        // A leftover region of the other provider is replaced by this provider's default
        if (regionDelegate.value == "ap-guangzhou") {
            regionDelegate.value = "cn-hangzhou"
        }
    }
}
