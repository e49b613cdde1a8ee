package com.raltero.app.engine

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 星辰 AIPaaS 接口签名（Authorization 请求头）。
 *
 * The header is `HMAC-SHA256 appId=..,timestamp=..,expires=..,signature=..`, where signature is
 * the Base64 HMAC-SHA256, keyed with appKey, of "method\npath\nquery\ntimestamp\nexpires"
 * (timestamp in epoch seconds, expires in seconds, an absent query as empty).
 */
object AipaasAuth {

    @JvmStatic
    @JvmOverloads
    fun buildAuthorization(
        appId: String,
        appKey: String,
        path: String,
        method: String,
        query: String? = null,
        expiresSeconds: Int = 300
    ): String {
        val timestamp = System.currentTimeMillis() / 1000
        val stringToSign = "$method\n$path\n${query.orEmpty()}\n$timestamp\n$expiresSeconds"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(appKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val signature = Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8)))
        return "HMAC-SHA256 appId=$appId,timestamp=$timestamp,expires=$expiresSeconds,signature=$signature"
    }
}
