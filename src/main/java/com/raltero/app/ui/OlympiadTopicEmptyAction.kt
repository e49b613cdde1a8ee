package com.raltero.app.ui

/**
 * 空操作回调
 */
internal object OlympiadTopicEmptyAction : () -> Unit { override fun invoke() {} }
