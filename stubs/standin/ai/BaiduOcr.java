/*
 * Issues tokens and keeps them only in this server's memory. The handwriting endpoint accepts a
 * request only with one of those tokens, decodes the form's image field, and turns each ink row
 * found by Images.lines into one words_result entry.
 */
package standin.ai;

import java.awt.image.BufferedImage;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for Baidu OCR (aip.baidubce.com), which can't be had here: the OAuth client-credentials
 * token and the handwriting endpoint. Each "recognized" line describes a row of ink found in the
 * image (its glyph count and size) at the place where it was found.
 */
final class BaiduOcr extends Dispatcher {
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        if (path.equals("/oauth/2.0/token")) {
            String id = r.getRequestUrl().queryParameter("client_id"), secret = r.getRequestUrl().queryParameter("client_secret");
            // Any non-empty client_id and client_secret get a token here, whereas the real Baidu
            // service checks them against a registered application.
            if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
                return Chat.json(401, Map.of("error", "invalid_client", "error_description", "unknown client id"));
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return Chat.json(200, Map.of("access_token", token, "expires_in", 2592000));
        }
        if (!path.equals("/rest/2.0/ocr/v1/handwriting")) return Chat.json(404, Map.of("error_code", 3, "error_msg", "Unsupported openapi method"));
        if (!tokens.contains(String.valueOf(r.getRequestUrl().queryParameter("access_token")))) {
            return Chat.json(200, Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
        }
        String image = null;
        for (String pair : r.getBody().readUtf8().split("&")) {
            if (pair.startsWith("image=")) image = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        BufferedImage img = image == null ? null : Images.read(image);
        if (img == null) return Chat.json(200, Map.of("error_code", 216201, "error_msg", "image format error"));
        List<Object> words = new ArrayList<>();
        List<int[]> lines = Images.lines(img);
        for (int i = 0; i < lines.size(); i++) {
            int[] l = lines.get(i);
            words.add(Map.of("words", String.format("第%d行：%d个字形，%d×%d像素", i + 1, l[4], l[2], l[3]),
                    "location", Map.of("left", l[0], "top", l[1], "width", l[2], "height", l[3])));
        }
        return Chat.json(200, Map.of("log_id", System.nanoTime(), "words_result_num", words.size(), "words_result", words));
    }
}
