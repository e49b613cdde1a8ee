package com.raltero.app.engine.backend

import android.os.Build
import android.provider.Settings
import android.util.Log

/**
 * 天翼云适配器
 * 处理天翼云特有的 API 端点和认证流程
 */
class CtyunBackendAdapter(
    private val deviceModel: String = "",
    private val deviceSn: String = "",
    private val apiClient: ApiClient
) {

    /**
     * Token 过期刷新策略：天翼云不使用 refresh_token，改用 deviceLogin 重新登录。
     *
     * SN 三级兜底（deviceSn → Settings.Secure.ANDROID_ID → ""）。
     * 成功返回 true，失败返回 false。
     */
    suspend fun refreshToken(): Boolean {
        return try {
            // An empty deviceModel falls back to the platform model name.
            val model = deviceModel.ifEmpty { Build.MODEL }
            val sn = if (deviceSn.isNotEmpty()) {
                deviceSn
            } else {
                val ctx = ApiClient.appContextRef.get()
                if (ctx == null) {
                    ""
                } else {
                    // A failed ANDROID_ID read becomes an empty SN, so it fails the check below
                    // rather than throwing.
                    try {
                        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (_: Exception) { "" }
                }
            }
            // With no SN from either source, deviceLogin is never attempted and the refresh fails
            // at once.
            if (sn.isEmpty()) {
                Log.w("CtyunBackendAdapter", "token 刷新失败：无设备 SN")
                return false
            }
            Log.i("CtyunBackendAdapter", "token 过期，尝试 deviceLogin 刷新: model=$model, sn=$sn")
            val result = deviceLogin(model, sn)
            val map = result.getOrNull()
            // A missing or non-Boolean needVerify counts as false. A successful login that still
            // asks for verification is reported as a failed refresh.
            val needVerify = map?.get("needVerify") as? Boolean ?: false
            if (result.isSuccess && map != null && !needVerify) {
                // Only the first 20 characters of the token are logged.
                Log.i("CtyunBackendAdapter", "deviceLogin 刷新成功: token=${apiClient.accessToken.take(20)}...")
                true
            } else {
                Log.w("CtyunBackendAdapter", "deviceLogin 刷新失败：设备未授权，需重新验证码登录")
                false
            }
        } catch (e: Exception) {
            Log.w("CtyunBackendAdapter", "deviceLogin 刷新异常: ${e.message}")
            false
        }
    }

    suspend fun addDeviceWhitelist(deviceModel: String, remark: String) =
        apiClient.post(
            "/api/user/device-whitelist/add",
            mapOf("deviceModel" to deviceModel, "remark" to remark),
            true
        )

    suspend fun addMinutesByPhone(phones: List<String>, minutes: Int) =
        apiClient.post(
            "/api/admin/add-minutes",
            mapOf("phones" to phones, "minutes" to minutes),
            true
        )

}
