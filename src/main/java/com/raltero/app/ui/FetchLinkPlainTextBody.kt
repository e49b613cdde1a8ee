/*
 * Downloads a page on the IO dispatcher with OkHttp and reduces its HTML to one line of readable
 * text, using regex stripping followed by Html.fromHtml. The caller always gets a string back,
 * falling back to the URL it passed in.
 */
package com.raltero.app.ui

import android.text.Html
import java.util.concurrent.TimeUnit
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetch a web page and return it as plain text.
 * Strips script/style/head/nav/footer/aside/header blocks, then all remaining
 * tags, decodes HTML entities, collapses whitespace and keeps at most
 * 60000 characters.
 *
 * On any error, or when no text remains, it returns the original URL.
 */
suspend fun fetchLinkPlainText(url: String): String = withContext(Dispatchers.IO) {
    val normalized = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    try {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()
        val request = Request.Builder()
            .url(normalized)
            .header("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36")
            .header("Accept", "text/html,application/xhtml+xml,*/*")
            .get()
            .build()

        val response = client.newCall(request).execute()
        try {
            val html = response.body?.string().orEmpty()
            if (html.isBlank()) return@withContext url
            // The \\1 backreference ties each opening tag to a closing tag of the same name. The
            // lazy .*? with the i and s flags stops at the first such close, even across lines.
            // Matches become spaces so words on either side don't join.
            val cleaned = html
                .replace(Regex("(?is)<(script|style|head|nav|footer|aside|header)[^>]*>.*?</\\1>"), " ")
                .replace(Regex("(?is)<[^>]+>"), " ")
            val decoded = Html.fromHtml(cleaned).toString()
            decoded.replace(Regex("\\s+"), " ").trim().take(60_000).also { result ->
                if (result.isBlank()) return@withContext url
            }
        } finally {
            // Runs on every exit from the inner try, including the early blank-body return, so the
            // response is always released.
            response.close()
        }
    } catch (e: Exception) {
        url
    }
}
