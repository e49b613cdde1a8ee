package com.raltero.app.engine

/**
 * 引擎侧的公共辅助方法。
 *
 * Only the signing members are here so far; the other members that engine files call on this
 * class (log, thresholds, frameSize ...) are added by the developers who bring those files in.
 */
object AgentBus {

    /** 星辰实时 ASR WebSocket 握手的 Authorization 头（GET，无查询串）。 */
    @JvmStatic
    fun buildAuthHeader(appId: String, appKey: String, path: String): String =
        AipaasAuth.buildAuthorization(appId, appKey, path, "GET")

    /** 星辰接口的 Authorization 头：GET [path]，可带查询串，[expiresSeconds] 秒内有效。 */
    @JvmStatic
    fun authorization(appId: String, appKey: String, path: String, query: String?, expiresSeconds: Int): String =
        AipaasAuth.buildAuthorization(appId, appKey, path, "GET", query, expiresSeconds)
}
