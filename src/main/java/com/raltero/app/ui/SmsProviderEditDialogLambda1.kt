/*
 * Builds and submits the edit dialog's result when invoked: it reads the current value of each
 * captured MutableState, packs only the settings that belong to the selected provider type into a
 * config map, fills in a default name when needed, and then passes everything to onSave in one
 * call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SmsProviderEditDialogLambda1(
    private val `$onSave`: (String, String, Boolean, Int, Map<String, String>, String) -> Unit,
    private val `$selectedType`: MutableState<String>,
    private val `$accessKey`: MutableState<String>,
    private val `$secretKey`: MutableState<String>,
    private val `$sdkAppId`: MutableState<String>,
    private val `$signName`: MutableState<String>,
    private val `$templateId`: MutableState<String>,
    private val `$region`: MutableState<String>,
    private val `$templateCode`: MutableState<String>,
    private val `$endpoint`: MutableState<String>,
    private val `$sender`: MutableState<String>,
    private val `$name`: MutableState<String>,
    private val `$enabled`: MutableState<Boolean>,
    private val `$priority`: MutableState<Int>,
    private val `$remark`: MutableState<String>,
) : Lambda<Unit>(0), Function0<Unit> {
  override operator fun invoke() {
    // LinkedHashMap keeps insertion order, so onSave sees the keys in the order they are written
    // below.
    val serviceConfig: MutableMap<String, String> = LinkedHashMap()
    // Matching uses exact strings; any other type, including one that differs only in case, leaves
    // the map empty, but onSave still runs. For example, "aliyun" gives five keys (accessKey,
    // secretKey, signName, templateCode, region) and ignores sdkAppId, endpoint and sender.
    when (`$selectedType`.value) {
      "tencent" -> {
        serviceConfig.put("accessKey", `$accessKey`.value)
        serviceConfig.put("secretKey", `$secretKey`.value)
        serviceConfig.put("sdkAppId", `$sdkAppId`.value)
        serviceConfig.put("signName", `$signName`.value)
        serviceConfig.put("templateId", `$templateId`.value)
        serviceConfig.put("region", `$region`.value)
      }
      "aliyun" -> {
        serviceConfig.put("accessKey", `$accessKey`.value)
        serviceConfig.put("secretKey", `$secretKey`.value)
        serviceConfig.put("signName", `$signName`.value)
        serviceConfig.put("templateCode", `$templateCode`.value)
        serviceConfig.put("region", `$region`.value)
      }
      "huawei" -> {
        serviceConfig.put("accessKey", `$accessKey`.value)
        serviceConfig.put("secretKey", `$secretKey`.value)
        serviceConfig.put("signName", `$signName`.value)
        serviceConfig.put("templateId", `$templateId`.value)
        serviceConfig.put("endpoint", `$endpoint`.value)
        serviceConfig.put("sender", `$sender`.value)
      }
    }
    // The placeholder is written back into the name state before onSave runs, so both the callback
    // and any reader of that state see it; a name of only spaces counts as blank.
    if (`$name`.value.isBlank()) {
      `$name`.value = "未命名服务商"
    }
    `$onSave`(`$name`.value, `$selectedType`.value, `$enabled`.value, `$priority`.value, serviceConfig, `$remark`.value)
  }
}
