package com.raltero.app.engine

/**
 * Only the signing member is here so far; the document-extraction, logging and media members
 * that other files call on this class are added by the developers who bring those files in.
 */
object DocumentExtractor {

    /** 星辰异步结果查询（GET）的 Authorization 头，签名覆盖查询串 [query]。 */
    @JvmStatic
    fun authorization(appId: String, appKey: String, query: String): String =
        AipaasAuth.buildAuthorization(appId, appKey, "", "GET", query)
}
