package com.raltero.app

/**
 * 由管理端配置同步的功能开关（启动时从 AdminConfigManager 写入）。
 */
object FeatureFlags {
    @Volatile
    var paywallEnabled: Boolean = true
}
