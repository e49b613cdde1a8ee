/*
 * Accepts an HTTPS server only if the SHA-256 hash of the first chain certificate's public key, in
 * Base64, equals one fixed pin. A mismatch, a null chain or an empty chain ends in a
 * CertificateException, and client certificates pass unchecked.
 */
package com.raltero.app.update;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;

import support.Checks;

// 证书公钥钉扎：只保存服务端公钥的 SHA-256 hash（base64 字符串）
public final class PinnedTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // 不校验客户端证书
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            if (chain != null) {
                // 取服务器返回的证书链第一张（叶子证书）
                Certificate certificate = ArraysKt.firstOrNull(chain);
                if (certificate != null) {
                    // 计算证书公钥的 SHA-256 指纹（base64）
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    // Flag 2 is Base64.NO_WRAP, so the string has no line break and can be
                    // compared exactly with the pin.
                    String encodeToString = Base64.encodeToString(instance.digest(certificate.getPublicKey().getEncoded()), 2);
                    Checks.checkNotNull(encodeToString, "encodeToString(...)");
                    if (!Checks.areEqual(encodeToString, "34UUKPugIySoPafXLyiYqsBbvyE48HDaGWFj9J5ydvM=")) {
                        throw new CertificateException("服务端证书公钥与钉扎值不匹配");
                    }
                    return;
                }
            }
            throw new CertificateException("空证书链");
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including the CertificateExceptions thrown
            // above.
            throw rethrow(thrown);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // 原样抛出任意异常（含未声明的受检异常）
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
