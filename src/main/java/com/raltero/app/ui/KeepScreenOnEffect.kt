package com.raltero.app.ui

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/** 练习结束或离开页面时撤下常亮标志（PracticeScreen4 在练习中加上它）。flags 为 0 时不另加窗口标志。 */
internal class KeepScreenOnEffect(private val activity: Activity?, private val flags: Int) : DisposableEffectResult {
    override fun dispose() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or flags)
    }
}
