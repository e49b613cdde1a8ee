package standin.ai;

import java.io.IOException;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stand-in for Tencent Cloud streaming TTS (tts.cloud.tencent.com, WebSocket /stream_ws and
 * /stream_wsv2), which can't be had here: the text and sample rate come in the query string, the
 * speech (espeak-ng) goes out as binary 16-bit PCM frames, then {"code":0,"final":1}.
 */
final class QcloudTts extends Dispatcher {
    @Override
    public MockResponse dispatch(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if (!path.equals("/stream_ws") && !path.equals("/stream_wsv2")) {
            return Chat.json(404, Map.of("code", 10404, "message", "no such endpoint: " + path));
        }
        boolean v2 = path.endsWith("v2");
        String text = url.queryParameter(v2 ? "Text" : "text");
        String signature = url.queryParameter(v2 ? "Signature" : "sign");
        String rate = url.queryParameter(v2 ? "SampleRate" : "sample_rate");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                // Only checks that a signature is present. Tencent Cloud verifies the signature
                // against the signed request parameters, but any non-empty value passes here.
                if (signature == null || signature.isEmpty() || text == null || text.isBlank()) {
                    ws.send(Chat.GSON.toJson(Map.of("code", 4001, "message", "text or signature missing")));
                    return;
                }
                try {
                    byte[] pcm = Audio.bytes(Audio.synthesize(text, rate == null ? 16000 : Integer.parseInt(rate)));
                    for (int off = 0; off < pcm.length; off += 6400) ws.send(ByteString.of(pcm, off, Math.min(6400, pcm.length - off)));
                    ws.send(Chat.GSON.toJson(Map.of("code", 0, "message", "success", "final", 1)));
                } catch (IOException | NumberFormatException e) {
                    ws.send(Chat.GSON.toJson(Map.of("code", 10500, "message", "synthesis failed: " + e.getMessage())));
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
        });
    }
}
