/*
 * Asks the backend whether a build newer than a fixed version code exists, and turns the JSON
 * reply into a CheckResult. checkUpdate runs on the IO dispatcher and first sends a GET to the
 * check endpoint under the adapter's baseUrl. Only if that request fails does it rebuild the URL
 * as plain http on port 9444 of the same host and try once more. Both attempts read the reply the
 * same way, taking fields from a nested "data" object when one exists and defaulting missing
 * fields to empty, zero or false. Any thrown exception ends as a false result carrying the
 * exception message.
 */
package com.raltero.app.update

import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the backend for app updates.
 * - Primary: API version check
 * - Fallback: the same check over plain HTTP on port 9444 of the backend host
 */
object UpdateChecker {
    // 没有共享实例时用默认配置新建
    private val backendClient: CtyunBackendAdapter
        get() = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    /**
     * 检测是否有新版本
     * @return CheckResult 包含是否有更新、版本信息、错误信息
     */
    suspend fun checkUpdate(): CheckResult = withContext(Dispatchers.IO) {
        // Exceptions from the requests or the parsing fall to the catch at the end, including a
        // body that is malformed or is not a JSON object.
        try {
            // The version code reported to the server comes from this literal, not from the
            // installed package, and both attempts send it.
            val currentCode = 263

            // Try API endpoint first
            val versionUrl = "${backendClient.baseUrl}/api/upgrade/check?versionCode=$currentCode&platform=android"
            android.util.Log.i("UpdateChecker", "Checking update: url=$versionUrl, currentCode=$currentCode")
            // Each read of backendClient builds a fresh adapter when BackendFactory holds no
            // shared one, so the calls here may not share a client.
            val apiResult = backendClient.httpGet(versionUrl)

            if (apiResult.isSuccess) {
                val responseBody = apiResult.getOrNull()!!
                android.util.Log.i("UpdateChecker", "Version info from API: $responseBody")
                val json = com.google.gson.JsonParser.parseString(responseBody).asJsonObject
                // The fields may sit at the top level or inside "data". For example,
                // {"data":{"hasUpgrade":true}} and {"hasUpgrade":true} both set the flag. A "data"
                // value that is not an object is ignored and the top level is read.
                val data = if (json.has("data") && json["data"].isJsonObject) {
                    json.getAsJsonObject("data")
                } else {
                    json
                }
                // A missing hasUpgrade counts as no update. The server makes the decision, and
                // versionCode is never compared with currentCode here.
                val hasUpgrade = data.has("hasUpgrade") && data["hasUpgrade"].asBoolean
                if (hasUpgrade) {
                    // Missing fields become "", 0 or false, so a VersionInfo can carry an empty
                    // downloadUrl. A field that is present but has the wrong JSON type throws and
                    // ends in the catch.
                    val latestVersionName = if (data.has("versionName")) data["versionName"].asString else ""
                    val latestCode = if (data.has("versionCode")) data["versionCode"].asInt else 0
                    val downloadUrl = if (data.has("downloadUrl")) data["downloadUrl"].asString else ""
                    val forceUpdate = data.has("forceUpdate") && data["forceUpdate"].asBoolean
                    val updateLog = if (data.has("releaseNotes")) data["releaseNotes"].asString else ""
                    val fileSize = if (data.has("fileSize")) data["fileSize"].asLong else 0L
                    val md5 = if (data.has("md5")) data["md5"].asString else ""
                    val versionInfo = VersionInfo(
                        latestVersion = latestVersionName,
                        latestCode = latestCode,
                        downloadUrl = downloadUrl,
                        forceUpdate = forceUpdate,
                        updateLog = updateLog,
                        fileSize = fileSize,
                        md5 = md5
                    )
                    android.util.Log.i("UpdateChecker", "Current=$currentCode, Latest=$latestCode, HasUpdate=true, Force=$forceUpdate")
                    return@withContext CheckResult(true, versionInfo)
                } else {
                    android.util.Log.i("UpdateChecker", "No update needed. Current=$currentCode")
                    return@withContext CheckResult(false)
                }
            }

            // API failed, try HTTP fallback
            val apiError = apiResult.exceptionOrNull()?.message ?: "unknown"
            // apiError is kept so it can be joined with the fallback's error if that attempt fails
            // too.
            android.util.Log.w("UpdateChecker", "API check failed: $apiError, trying HTTP fallback")

            val httpVersionUrl = try {
                val baseUrl = backendClient.baseUrl
                val uri = java.net.URI(baseUrl)
                "http://${uri.host}:9444/api/upgrade/check?versionCode=${currentCode}&platform=android"
            } catch (e: Exception) {
                // A baseUrl that URI cannot parse skips the fallback, and only the API error is
                // returned.
                null
            }

            if (httpVersionUrl != null) {
                android.util.Log.i("UpdateChecker", "Trying HTTP fallback: $httpVersionUrl")
                val httpResult = backendClient.httpGet(httpVersionUrl)

                if (httpResult.isSuccess) {
                    val responseBody = httpResult.getOrNull()!!
                    android.util.Log.i("UpdateChecker", "Version info from HTTP fallback: $responseBody")
                    // This parsing copies the API branch above, so a change to field handling must
                    // be made in both places.
                    val json = com.google.gson.JsonParser.parseString(responseBody).asJsonObject
                    val data = if (json.has("data") && json["data"].isJsonObject) {
                        json.getAsJsonObject("data")
                    } else {
                        json
                    }
                    val hasUpgrade = data.has("hasUpgrade") && data["hasUpgrade"].asBoolean
                    if (hasUpgrade) {
                        val latestVersionName = if (data.has("versionName")) data["versionName"].asString else ""
                        val latestCode = if (data.has("versionCode")) data["versionCode"].asInt else 0
                        val downloadUrl = if (data.has("downloadUrl")) data["downloadUrl"].asString else ""
                        val forceUpdate = data.has("forceUpdate") && data["forceUpdate"].asBoolean
                        val updateLog = if (data.has("releaseNotes")) data["releaseNotes"].asString else ""
                        val fileSize = if (data.has("fileSize")) data["fileSize"].asLong else 0L
                        val md5 = if (data.has("md5")) data["md5"].asString else ""
                        val versionInfo = VersionInfo(
                            latestVersion = latestVersionName,
                            latestCode = latestCode,
                            downloadUrl = downloadUrl,
                            forceUpdate = forceUpdate,
                            updateLog = updateLog,
                            fileSize = fileSize,
                            md5 = md5
                        )
                        android.util.Log.i("UpdateChecker", "HTTP fallback success: Current=$currentCode, Latest=$latestCode, Force=$forceUpdate")
                        return@withContext CheckResult(true, versionInfo)
                    } else {
                        android.util.Log.i("UpdateChecker", "No update needed (HTTP fallback). Current=$currentCode")
                        return@withContext CheckResult(false)
                    }
                }

                val httpError = httpResult.exceptionOrNull()?.message ?: "unknown"
                android.util.Log.w("UpdateChecker", "HTTP fallback also failed: $httpError")
                // Both messages are reported together, for example "API: timeout; HTTP: refused".
                return@withContext CheckResult(false, error = "API: $apiError; HTTP: $httpError")
            }

            // This is reached only when the fallback URL could not be built.
            CheckResult(false, error = apiError)
        } catch (e: Exception) {
            android.util.Log.e("UpdateChecker", "Check update error: ${e.message}", e)
            // e.message can be null, so error may be null even though the check failed.
            CheckResult(false, error = e.message)
        }
    }
}
