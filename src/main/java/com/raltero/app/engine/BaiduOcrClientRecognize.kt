/*
 * Sends a base64 image to Baidu's handwriting OCR endpoint on the IO dispatcher and turns each
 * recognised line into a BaiduOcrItem with centre, size and edge coordinates. An access token
 * comes first: it is reused from OcrTokenStore while it has more than five minutes left, and
 * otherwise it is fetched with the configured API and secret keys and written back to the store.
 * Both HTTP calls go through the client held in OcrTokenStore.client. A non-2xx status, a non-zero
 * error_code, or a missing access_token or words_result throws instead of returning a list.
 */
package com.raltero.app.engine

import android.util.Log

import com.google.gson.JsonParser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the text after the first comma is sent, so "data:image/png;base64,XYZ" becomes "XYZ"; input
 * without a comma is sent whole.
 */
internal suspend fun BaiduOcrClientRecognize(base64Image: String): List<BaiduOcrItem> = withContext(Dispatchers.IO) {
        // 去掉 data:image/...;base64, 前缀
        val pureBase64 = if (base64Image.contains(",")) base64Image.substring(base64Image.indexOf(",") + 1) else base64Image
        // 第一步：获取 access_token（带缓存）

        val token = withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val cachedToken = OcrTokenStore.token
            // A cached token is reused only until 300,000 ms (five minutes) before its stored
            // expiry, leaving margin for the OCR call that follows.
            if (cachedToken != null && now < OcrTokenStore.tokenExpiry - 300_000) {
                cachedToken
            } else {
                val apiKey = com.raltero.app.admin.AdminConfigManager.baiduOcrApiKey
                val secretKey = com.raltero.app.admin.AdminConfigManager.baiduOcrSecretKey
                // Blank keys fail before any network request is made.
                if (apiKey.isBlank() || secretKey.isBlank()) throw Exception("百度云OCR密钥未配置")

                // 获取新 token（access_token 请求是 POST 表单）
                Log.i("BaiduOcrClient", "Refreshing Baidu access_token...")
                // The base URL can be overridden through the baidu.aipBase system property; the
                // keys travel in the query string and the POST body is an empty form.
                val tokenUrl = "${System.getProperty("baidu.aipBase", "https://aip.baidubce.com")}/oauth/2.0/token?grant_type=client_credentials&client_id=$apiKey&client_secret=$secretKey"
                val tokenReq = okhttp3.Request.Builder().url(tokenUrl)
                    .post(okhttp3.FormBody.Builder().build()).build()
                val tokenResp = OcrTokenStore.client.value.newCall(tokenReq).execute()
                val tokenBody = tokenResp.body?.string() ?: ""
                if (!tokenResp.isSuccessful) {
                    Log.e("BaiduOcrClient", "Token request failed: HTTP ${tokenResp.code}, body=$tokenBody")
                    throw Exception("百度云access_token获取失败: HTTP ${tokenResp.code}")
                }
                val tokenJson = JsonParser.parseString(tokenBody).asJsonObject
                val newToken = tokenJson.get("access_token")?.asString
                    ?: throw Exception("百度云access_token获取失败: 响应中无access_token字段")
                val expiresIn = tokenJson.get("expires_in")?.asLong ?: 2592000L // 默认30天

                OcrTokenStore.token = newToken
                // expires_in is in seconds and tokenExpiry is in milliseconds, so 2,592,000 s adds
                // 2,592,000,000 ms to the time read before the request.
                OcrTokenStore.tokenExpiry = now + expiresIn * 1000
                Log.i("BaiduOcrClient", "Access token refreshed, expires in ${expiresIn}s")
                newToken
            }
        }

        // 第二步：调用手写文字识别 API
        val ocrUrl = "${System.getProperty("baidu.aipBase", "https://aip.baidubce.com")}/rest/2.0/ocr/v1/handwriting?access_token=$token"
        // FormBody URL-encodes the field, so "+" and "/" in the base64 text reach the server
        // intact.
        val ocrForm = okhttp3.FormBody.Builder()
            .add("image", pureBase64)
            .build()

        val ocrRequest = okhttp3.Request.Builder()
            .url(ocrUrl)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .post(ocrForm)
            .build()

        Log.i("BaiduOcrClient", "Calling handwriting OCR, image base64 length=${pureBase64.length}")
        val ocrResponse = OcrTokenStore.client.value.newCall(ocrRequest).execute()
        // The body is read before the status check so that a failure can be logged together with
        // it.
        val ocrBody = ocrResponse.body?.string() ?: ""
        if (!ocrResponse.isSuccessful) {
            Log.e("BaiduOcrClient", "OCR API failed: HTTP ${ocrResponse.code}, body=$ocrBody")
            throw Exception("百度云OCR请求失败: HTTP ${ocrResponse.code}")
        }

        Log.i("BaiduOcrClient", "OCR API response length=${ocrBody.length}")

        val blocks = mutableListOf<BaiduOcrItem>()
        val json = JsonParser.parseString(ocrBody).asJsonObject

        // 百度云错误返回
        val errorCode = json.get("error_code")?.asInt ?: 0
        // An error can arrive in a response with a success status, so error_code is checked
        // separately; a missing field counts as 0.
        if (errorCode != 0) {
            val errorMsg = json.get("error_msg")?.asString ?: "Unknown error"
            Log.e("BaiduOcrClient", "OCR API error: $errorCode - $errorMsg")
            throw Exception("百度云OCR错误: $errorCode - $errorMsg")
        }

        // 解析 words_result
        val wordsResult = json.getAsJsonArray("words_result")
            ?: throw Exception("OCR返回缺少words_result")

        for (item in wordsResult) {
            val word = item.asJsonObject
            val text = word.get("words")?.asString ?: ""
            // Lines with blank text, or with no location object, are skipped.
            if (text.isBlank()) continue
            val location = word.getAsJsonObject("location") ?: continue
            val left = location.get("left")?.asFloat ?: 0f
            val top = location.get("top")?.asFloat ?: 0f
            val width = location.get("width")?.asFloat ?: 0f
            val height = location.get("height")?.asFloat ?: 0f
            // A box with left 10, top 20, width 100 and height 40 gives centre (60, 40), right 110
            // and bottom 60.
            blocks.add(BaiduOcrItem(text, left + width / 2f, top + height / 2f, width, height, left, left + width, top, top + height))
        }

        Log.i("BaiduOcrClient", "Parsed ${blocks.size} text blocks")
        blocks
    }
