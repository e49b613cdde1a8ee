package standin.ai;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the TeleAI "Xingchen" voice cloud (openapi.teleagi.cn), which can't be had here:
 * realtime ASR (WebSocket /aipaas/voice/v1/asr/fy), streaming TTS (WebSocket
 * /aipaas/voice/v1/stream/synthesis), file transcription (POST /aipaas/voice/v1/asr/largeFileTrans,
 * then GET /aipaas/lm/v1/asyncResult/query or the callback) and the plain TTS URL of the admin
 * setting ai_tts_xingchen.url (POST /tts). "Recognized" text describes the voiced segments of the
 * audio it gets; speech comes from espeak-ng.
 */
final class Xingchen extends Dispatcher {
    private final String backendBase;
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "xingchen-standin"); t.setDaemon(true); return t; });
    private final Map<String, Map<String, Object>> tasks = new ConcurrentHashMap<>();

    /** backendBase: where callbacks and file links on .example hosts (the app's backend) go; may be null. */
    Xingchen(String backendBase) { this.backendBase = backendBase; }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        if ("/tts".equals(path)) return restTts(r);
        // Only checks that the two headers are present. The real service authenticates their
        // values, but any values pass here.
        if (r.getHeader("X-APP-ID") == null || r.getHeader("Authorization") == null) {
            return Chat.json(401, Map.of("code", 10003, "message", "missing X-APP-ID or Authorization"));
        }
        switch (path) {
            case "/aipaas/voice/v1/asr/fy": return new MockResponse().withWebSocketUpgrade(new Asr());
            case "/aipaas/voice/v1/stream/synthesis": return new MockResponse().withWebSocketUpgrade(new Tts());
            case "/aipaas/voice/v1/asr/largeFileTrans": return submit(r);
            case "/aipaas/lm/v1/asyncResult/query": return query(r.getRequestUrl().queryParameter("requestId"));
            default: return Chat.json(404, Map.of("code", 10404, "message", "no such endpoint: " + path));
        }
    }

    /** Closes its end when the client closes. */
    private static class Session extends WebSocketListener {
        @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
    }

    /** Realtime ASR: start frame, audio frames (16 kHz PCM, base64), end frame (rec_status 2). */
    private static final class Asr extends Session {
        private Audio.Segmenter segmenter = new Audio.Segmenter(16000);
        private int sn;

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            int status = frame.has("rec_status") ? frame.get("rec_status").getAsInt() : -1;
            if (status == 0) {
                int rate = frame.has("option") && frame.getAsJsonObject("option").has("sample_rate")
                        ? frame.getAsJsonObject("option").get("sample_rate").getAsInt() : 16000;
                segmenter = new Audio.Segmenter(rate);
            } else if (status == 1) {
                byte[] pcm = Base64.getDecoder().decode(frame.get("audio_stream").getAsString());
                for (Audio.Segment s : segmenter.push(Audio.samples(pcm, 0, pcm.length))) send(ws, 3, s.describe(sn + 1));
            } else if (status == 2) {
                for (Audio.Segment s : segmenter.flush()) send(ws, 3, s.describe(sn + 1));
                send(ws, 4, null);
            } else {
                ws.send(Chat.GSON.toJson(Map.of("code", 10001, "message", "rec_status missing")));
            }
        }

        /** res_status 3: a final sentence; 4: the session is over. */
        private void send(WebSocket ws, int resStatus, String text) {
            if (text != null) sn++;
            List<Object> results = text == null ? List.of() : List.of(Map.of("text", text));
            ws.send(Chat.GSON.toJson(Map.of("code", 10000, "message", "success", "res_status", resStatus,
                    "data", Map.of("sn", sn, "results", results))));
        }
    }

    /** Streaming TTS: one request frame in, base64 PCM chunks out, the last with is_end. */
    private static final class Tts extends Session {
        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            int rate = req.has("sample_rate") ? req.get("sample_rate").getAsInt() : 16000;
            String words = req.has("text") ? req.get("text").getAsString() : "";
            if (words.isBlank()) {
                ws.send(Chat.GSON.toJson(Map.of("status", 10001, "status_msg", "text is empty")));
                return;
            }
            byte[] pcm;
            try {
                pcm = Audio.bytes(Audio.synthesize(words, rate));
            } catch (IOException e) {
                ws.send(Chat.GSON.toJson(Map.of("status", 10500, "status_msg", "synthesis failed: " + e.getMessage())));
                return;
            }
            for (int off = 0; off < pcm.length; off += 6400) {
                int len = Math.min(6400, pcm.length - off);
                ws.send(Chat.GSON.toJson(Map.of("status", 10000, "status_msg", "success", "result",
                        Map.of("audio", Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(pcm, off, off + len)),
                                "audio_len", len, "is_end", false))));
            }
            ws.send(Chat.GSON.toJson(Map.of("status", 10000, "status_msg", "success",
                    "result", Map.of("audio", "", "audio_len", 0, "is_end", true))));
        }
    }

    /** POST {appid, text} with a Bearer key: the speech as a 16 kHz WAV file. */
    private MockResponse restTts(RecordedRequest r) {
        String auth = r.getHeader("Authorization");
        // Any key other than an empty one after "Bearer" is accepted. The real service checks the
        // key itself.
        if (auth == null || auth.trim().equals("Bearer")) return Chat.json(401, Map.of("code", 10003, "message", "missing key"));
        try {
            JsonObject req = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
            byte[] wav = Audio.wav(Audio.bytes(Audio.synthesize(req.get("text").getAsString(), 16000)), 16000);
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(wav));
        } catch (Exception e) {
            return Chat.json(500, Map.of("code", 10500, "message", "synthesis failed: " + e.getMessage()));
        }
    }

    /** Accepts a task, then transcribes the linked file in the background. */
    private MockResponse submit(RecordedRequest r) {
        JsonObject req;
        try {
            req = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
        } catch (Exception e) {
            return Chat.json(400, Map.of("code", 10001, "message", "body is not JSON"));
        }
        String link = first(req, "file_link", "fileLink", "audio_url");
        if (link == null) return Chat.json(200, Map.of("code", 10001, "message", "file_link missing"));
        String callback = first(req, "callback_url", "callbackUrl");
        String taskId = UUID.randomUUID().toString().replace("-", "");
        tasks.put(taskId, Map.of("code", 10801, "status_msg", "processing", "requestId", taskId));
        worker.execute(() -> {
            Map<String, Object> result = transcribe(taskId, link);
            tasks.put(taskId, result);
            if (callback != null) post(local(callback), result);
        });
        return Chat.json(200, Map.of("code", 10000, "message", "success", "task_id", taskId, "requestId", taskId));
    }

    private MockResponse query(String taskId) {
        Map<String, Object> t = taskId == null ? null : tasks.get(taskId);
        return Chat.json(200, t != null ? t : Map.of("code", 10404, "status_msg", "no such task: " + taskId));
    }

    /** One sentence per voiced segment; speaker 0 below 165 Hz zero-crossing frequency, else 1. */
    private Map<String, Object> transcribe(String taskId, String link) {
        Audio.Pcm pcm;
        try {
            pcm = Audio.parseWav(fetch(local(link)));
        } catch (Exception e) {
            return Map.of("code", 10002, "status_msg", "file_link unreadable: " + e.getMessage(), "requestId", taskId);
        }
        if (pcm == null) return Map.of("code", 10005, "status_msg", "unsupported audio (16-bit PCM WAV only)", "requestId", taskId);
        List<Object> sentences = new ArrayList<>();
        List<Audio.Segment> segs = Audio.segments(pcm);
        for (int i = 0; i < segs.size(); i++) {
            Audio.Segment s = segs.get(i);
            // The speaker is chosen only from the segment's mean autocorrelation pitch against 165
            // Hz, not by telling real voices apart. A segment with no pitch found (hz 0) always
            // gets speaker 0.
            sentences.add(Map.of("texts", s.describe(i + 1), "speaker_id", s.hz < 165 ? 0 : 1,
                    "begin_time", Math.round(s.start * 1000), "end_time", Math.round(s.end * 1000)));
        }
        long ms = pcm.samples.length * 1000L / pcm.rate;
        return Map.of("code", 10000, "status_msg", "success", "requestId", taskId, "task_id", taskId,
                "data", Map.of("result", Map.of("sentences", sentences), "business_duration", ms));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty()) return o.get(k).getAsString();
        return null;
    }

    /** Addresses on the app's .example backend hosts go to the local backend stand-in. */
    private String local(String url) {
        URI u = URI.create(url);
        if (backendBase == null || u.getHost() == null || !u.getHost().endsWith(".example")) return url;
        return backendBase.replaceAll("/+$", "") + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
    }

    private byte[] fetch(String link) throws IOException {
        if (!link.startsWith("http:") && !link.startsWith("https:")) {
            return Files.readAllBytes(link.startsWith("file:") ? Paths.get(URI.create(link)) : Paths.get(link));
        }
        try (Response resp = http.newCall(new Request.Builder().url(link).build()).execute()) {
            if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code());
            return resp.body().bytes();
        }
    }

    private void post(String url, Map<String, Object> body) {
        RequestBody json = RequestBody.create(Chat.GSON.toJson(body), MediaType.get("application/json"));
        try (Response ignored = http.newCall(new Request.Builder().url(url).post(json).build()).execute()) {
            // the backend's answer is not read
        } catch (IOException e) {
            System.err.println("xingchen stand-in: callback to " + url + " failed: " + e.getMessage());
        }
    }
}
