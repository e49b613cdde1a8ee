package com.raltero.app.ui

/** 空操作回调 */
internal object NoOpAction2 : () -> Unit { override fun invoke() {} }
