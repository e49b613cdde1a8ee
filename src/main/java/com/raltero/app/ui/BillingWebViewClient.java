/*
 * Keeps two caller-supplied Compose states in step with a billing WebView. The loading flag goes
 * true when a page starts, and false when it finishes, when the main frame fails, or when a
 * certificate error is rejected; the error text is set only on those last two paths. After each
 * finished page, the current user id and access token are published to the page as window globals.
 * Link navigation stays inside one host allowlist, and certificate errors are let through only for
 * a second, shorter list.
 */
package com.raltero.app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;
import com.raltero.app.cloud.CloudService;
import com.raltero.app.engine.backend.BackendFactory;
import com.raltero.app.engine.backend.CtyunBackendAdapter;

import org.json.JSONObject;

import java.util.List;

import util.Checks;

/** Shared WebViewClient for billing H5 pages: handles SSL, security, loading/error state. */
public final class BillingWebViewClient extends WebViewClient {
    /**
     * Both states belong to whoever builds this client; the client only writes them and never
     * clears the error text itself.
     */
    public final MutableState<Boolean> loadingState;
    public final MutableState<String> errorState;

    public BillingWebViewClient(MutableState<Boolean> loadingState, MutableState<String> errorState) {
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) { loadingState.setValue(true); }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadingState.setValue(false);

        // Inject userId and token directly for H5 pages that need live auth state
        // Resolve userId: prefer the backend's API client, fall back to the cloud auth uid
        CtyunBackendAdapter backend = BackendFactory.INSTANCE.getBackend();
        String uid;
        // The assignment inside the condition keeps the backend's user id only when a backend
        // exists and returns a non-null id; otherwise the cloud service's id is used.
        if (backend == null || (uid = backend.getApiClient().getUserId()) == null) {
            uid = CloudService.INSTANCE.getUserId();
        }
        CtyunBackendAdapter tokenBackend = BackendFactory.INSTANCE.getBackend();
        if (!(tokenBackend instanceof CtyunBackendAdapter)) {
            tokenBackend = null;
        }
        String token;
        if (tokenBackend == null || (token = tokenBackend.getApiClient().getAccessToken()) == null) {
            // An empty token tells the injection below to skip it.
            token = "";
        }
        if (view != null) {
            // JSONObject.quote wraps each value in double quotes and escapes it, so quotes inside
            // the value stay part of the string; an empty value leaves any existing global
            // untouched.
            if (!uid.isEmpty()) view.evaluateJavascript("window.userId = " + JSONObject.quote(uid) + ";", null);
            if (!token.isEmpty()) view.evaluateJavascript("window.authToken = " + JSONObject.quote(token) + ";", null);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource failures are ignored; only a failed main document sets the error text.
        if (request != null && request.isForMainFrame()) {
            CharSequence description = error != null ? error.getDescription() : null;
            String desc = description != null ? description.toString() : "未知错误";
            Log.e("BillingScreens", "onReceivedError: main frame failed: " + desc);
            errorState.setValue("页面加载失败：" + desc);
            loadingState.setValue(false);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) return false;
        String url = request.getUrl().toString();
        List<String> allowedHosts = java.util.Arrays.asList(new String[]{"203.0.113.10", "gateway.example", "api.gateway.example",
            "tcloudbasegateway.com", "wx.tenpay.com", "open.weixin.qq.com", "mclient.alipay.com", "mapi.alipay.com"});
        String host = request.getUrl().getHost();
        if (host == null) host = "";
        // Allowed: the host itself or any of its subdomains
        for (String allowed : allowedHosts) {
            // The leading dot keeps suffix matches on label boundaries: pay.gateway.example passes
            // for gateway.example, but xgateway.example does not.
            if (Checks.areEqual(host, allowed) || host.endsWith("." + allowed)) {
                return false;
            }
        }
        Log.w("BillingScreens", "shouldOverrideUrlLoading: blocked external URL host=" + host + " url=" + url);
        // Returning true cancels the navigation outright; the URL is only logged, not opened
        // elsewhere.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String url = error != null ? error.getUrl() : null;
        String host = url != null ? Uri.parse(url).getHost() : null;
        // A missing URL or host leaves an empty string, which matches no entry, so it falls
        // through to cancel.
        if (host == null) host = "";
        // Only these hosts (and their subdomains) may proceed past certificate errors
        List<String> allowlist = java.util.Arrays.asList(new String[]{"203.0.113.10", "pay.example"});
        for (String allowed : allowlist) {
            if (Checks.areEqual(host, allowed) || host.endsWith("." + allowed)) {
                Log.w("BillingScreens", "onReceivedSslError: ignoring self-signed cert for host=" + host);
                if (handler != null) handler.proceed();
                return;
            }
        }
        Log.e("BillingScreens", "onReceivedSslError: rejecting unknown host=" + host);
        if (handler != null) handler.cancel();
        errorState.setValue("安全证书校验失败，已阻止加载（host=" + host + "）");
        loadingState.setValue(false);
    }
}
