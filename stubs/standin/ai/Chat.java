/*
 * Each request is parsed, reply() builds one answer string from its messages, and that string goes
 * back either as a single chat.completion object or as SSE chunks. reply() looks for a JSON
 * template in the user text, then in the system text, then in a key list. It gathers material
 * sentences, with media descriptions first, and then either fills the template through Filler or
 * quotes up to three of those sentences.
 */
package standin.ai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the OpenAI-compatible chat-completion clouds (TokenHub, Ark, DashScope, Hunyuan,
 * Qwen-Omni): no language model can be had here. POST .../chat/completions answers from the
 * request itself: where the prompt asks for JSON and shows its shape, that shape filled from the
 * user's text; otherwise a reply quoting the user's text. Images and audio in the request are
 * described from their bytes. {@code "stream": true} gets SSE {@code data:} chunks, then [DONE].
 */
final class Chat extends Dispatcher {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern INSTRUCTION = Pattern.compile("json|请|要求|返回|输出|格式|不要", Pattern.CASE_INSENSITIVE);
    private static final Pattern JSON = Pattern.compile("json", Pattern.CASE_INSENSITIVE);
    private static final Pattern KEY_LINE = Pattern.compile("(?m)^\\s*(?:\\d+[.、)]|[-*•])\\s*([A-Za-z_]\\w*)\\s*[:：]\\s*(.*)$");

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Only POST to a path ending in /chat/completions is served; every other path or method
        // gets 404 here, so other endpoints of an OpenAI-compatible API, such as embeddings or
        // models, are absent.
        if (!"POST".equals(request.getMethod()) || !request.getPath().split("\\?")[0].endsWith("/chat/completions")) {
            return error(404, "NotFound", "no such endpoint: " + request.getPath());
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        } catch (Exception e) {
            return error(400, "InvalidRequest", "request body is not JSON");
        }
        if (!body.has("messages") || !body.get("messages").isJsonArray()) {
            return error(400, "InvalidRequest", "messages missing");
        }
        String model = body.has("model") ? body.get("model").getAsString() : "standin";
        String reply = reply(body.getAsJsonArray("messages"));
        String id = "chatcmpl-" + UUID.randomUUID();
        long created = System.currentTimeMillis() / 1000;
        if (body.has("stream") && body.get("stream").getAsBoolean()) {
            StringBuilder sse = new StringBuilder();
            sse.append(chunk(id, created, model, Map.of("role", "assistant", "content", ""), null));
            // Streamed content is cut into fixed 8-character slices of the finished reply rather
            // than model tokens, so a 20-character reply arrives as chunks of 8, 8 and 4
            // characters after the role chunk.
            for (int i = 0; i < reply.length(); i += 8) {
                sse.append(chunk(id, created, model, Map.of("content", reply.substring(i, Math.min(reply.length(), i + 8))), null));
            }
            sse.append(chunk(id, created, model, Map.of(), "stop")).append("data: [DONE]\n\n");
            return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(sse.toString());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("object", "chat.completion");
        out.put("created", created);
        out.put("model", model);
        out.put("choices", List.of(Map.of("index", 0, "message", Map.of("role", "assistant", "content", reply), "finish_reason", "stop")));
        int promptLen = body.getAsJsonArray("messages").toString().length();
        // Usage figures are rough, not tokenizer counts: prompt_tokens is half the character
        // length of the messages JSON and completion_tokens is the reply's character count. For
        // example, a 200-character messages array and a 30-character reply give 100, 30 and 130.
        out.put("usage", Map.of("prompt_tokens", promptLen / 2, "completion_tokens", reply.length(), "total_tokens", promptLen / 2 + reply.length()));
        return json(200, out);
    }

    private static String chunk(String id, long created, String model, Map<String, String> delta, String finish) {
        Map<String, Object> choice = new LinkedHashMap<>();
        choice.put("index", 0);
        choice.put("delta", delta);
        choice.put("finish_reason", finish);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("object", "chat.completion.chunk");
        c.put("created", created);
        c.put("model", model);
        c.put("choices", List.of(choice));
        return "data: " + GSON.toJson(c) + "\n\n";
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    private static MockResponse error(int code, String type, String message) {
        return json(code, Map.of("error", Map.of("message", message, "code", type)));
    }

    /** The answer to a conversation. */
    static String reply(JsonArray messages) {
        StringBuilder system = new StringBuilder();
        String user = "";
        List<String> media = new ArrayList<>();
        int turns = 0;
        for (JsonElement m : messages) {
            JsonObject o = m.getAsJsonObject();
            String role = o.has("role") ? o.get("role").getAsString() : "user";
            StringBuilder text = new StringBuilder();
            List<String> seen = new ArrayList<>();
            JsonElement content = o.get("content");
            if (content != null && content.isJsonArray()) {
                for (JsonElement p : content.getAsJsonArray()) {
                    JsonObject part = p.getAsJsonObject();
                    String type = part.has("type") ? part.get("type").getAsString() : "text";
                    if ("text".equals(type) && part.has("text")) text.append(part.get("text").getAsString()).append('\n');
                    if ("image_url".equals(type)) seen.add(image(part.get("image_url"), media.size() + seen.size() + 1));
                    if ("input_audio".equals(type)) seen.add(audio(part.getAsJsonObject("input_audio")));
                }
            } else if (content != null && !content.isJsonNull()) {
                text.append(content.getAsString());
            }
            if ("system".equals(role)) {
                system.append(text).append('\n');
            } else if ("user".equals(role)) {
                user = text.toString();
                media.addAll(seen);
                turns++;
            }
        }
        Object template = template(user);
        if (template == null) template = template(system.toString());
        if (template == null && JSON.matcher(user + system).find()) template = keyList(user + "\n" + system);
        List<String> material = new ArrayList<>(media);
        material.addAll(material(user.isBlank() ? system.toString() : user, template));
        if (material.isEmpty()) material.add("（未提供内容）");
        // Unlike a language model, a prompt that shows a JSON shape always gets that shape back,
        // with its strings, ranges and lists filled from the request's own sentences, so the
        // content never goes beyond what was sent.
        if (template != null) return GSON.toJson(new Filler(material).fill(template, ""));
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ROOT, "收到第%d条消息（%d字）：", turns, user.trim().length()));
        for (int i = 0; i < Math.min(3, material.size()); i++) {
            sb.append(material.get(i).replaceAll("[。；]+$", "")).append(i + 1 < Math.min(3, material.size()) ? "；" : "。");
        }
        return sb.toString();
    }

    private static String image(JsonElement imageUrl, int index) {
        String url = imageUrl == null ? "" : imageUrl.isJsonObject() ? imageUrl.getAsJsonObject().get("url").getAsString() : imageUrl.getAsString();
        BufferedImage img = Images.read(url);
        return img == null ? "图片" + index + "无法解码" : Images.describe(img, index);
    }

    private static String audio(JsonObject in) {
        String data = in == null || !in.has("data") ? "" : in.get("data").getAsString();
        try {
            Audio.Pcm pcm = Audio.parseWav(Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
            return pcm == null ? "音频格式无法解析（仅支持16位PCM WAV）" : Audio.describe(pcm);
        } catch (IllegalArgumentException e) {
            return "音频数据无法解码";
        }
    }

    /**
     * The JSON shape a prompt shows: the first object or array after a mention of JSON that
     * parses leniently (placeholders such as 0-100 or ... are allowed).
     */
    static Object template(String text) {
        Matcher m = JSON.matcher(text);
        while (m.find()) {
            for (int i = m.end(); i < Math.min(text.length(), m.end() + 300); i++) {
                char c = text.charAt(i);
                if (c != '{' && c != '[') continue;
                try {
                    Object t = new Lenient(text, i).value();
                    if (t instanceof Map && !((Map<?, ?>) t).isEmpty() || t instanceof List && !((List<?>) t).isEmpty()) return t;
                } catch (RuntimeException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * A prompt that asks for JSON without showing it but lists its keys ("1. theme: 本周主题"):
     * numbers where the description names a count (数), text otherwise; {summary} with no list.
     */
    static Map<String, Object> keyList(String text) {
        Map<String, Object> t = new LinkedHashMap<>();
        Matcher m = KEY_LINE.matcher(text);
        while (m.find()) t.put(m.group(1), m.group(2).contains("数") ? new Hint("1") : m.group(2));
        if (t.isEmpty()) t.put("summary", "");
        return t;
    }

    private static void keys(Object t, List<String> out) {
        if (t instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) t).entrySet()) { out.add((String) e.getKey()); keys(e.getValue(), out); }
        } else if (t instanceof List) {
            for (Object o : (List<?>) t) keys(o, out);
        }
    }

    /** Sentences of the user's text, leaving out instructions, headings and the lines about the template's keys. */
    static List<String> material(String user, Object template) {
        List<String> keys = new ArrayList<>();
        keys(template, keys);
        List<String> out = new ArrayList<>();
        lines:
        for (String line : user.split("\n")) {
            String t = line.trim();
            if (t.isEmpty() || INSTRUCTION.matcher(t).find() || "{}[]\"".indexOf(t.charAt(0)) >= 0 || t.endsWith("：") || t.endsWith(":") || t.matches("【[^】]*】")) continue;
            for (String k : keys) if (k.length() > 2 && t.matches(".*\\b" + Pattern.quote(k) + "\\s*[:：].*")) continue lines;
            for (String s : t.split("[。！？!?；;]")) if (s.trim().length() > 1) out.add(s.trim());
        }
        if (out.isEmpty()) {
            for (String s : user.split("[。！？!?；;\n]")) {
                if (s.trim().length() > 1 && s.indexOf('{') < 0 && !INSTRUCTION.matcher(s).find()) out.add(s.trim());
            }
        }
        return out;
    }

    /** Placeholder for a bare template token (a number, a range such as 0-100, or ...). */
    static final class Hint {
        final String raw;
        Hint(String raw) { this.raw = raw; }
        @Override public boolean equals(Object o) { return o instanceof Hint && ((Hint) o).raw.equals(raw); }
        @Override public int hashCode() { return raw.hashCode(); }
    }

    /** Parses JSON-like prompt templates: quoted or bare keys, bare placeholders as values. */
    static final class Lenient {
        private final String s;
        private int i;

        Lenient(String s, int i) { this.s = s; this.i = i; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                while (true) {
                    ws();
                    if (s.charAt(i) == '}') { i++; return m; }
                    String key = s.charAt(i) == '"' ? string() : bare(":").trim();
                    if (key.isEmpty() || key.length() > 40) throw new IllegalArgumentException("key");
                    ws();
                    if (s.charAt(i++) != ':') throw new IllegalArgumentException(":");
                    m.put(key, value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                    if (d != ',') throw new IllegalArgumentException(",");
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                while (true) {
                    ws();
                    if (s.charAt(i) == ']') { i++; return l; }
                    Object v = value();
                    if (!(v instanceof Hint && ((Hint) v).raw.startsWith("..."))) l.add(v);
                    ws();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                    if (d != ',') throw new IllegalArgumentException(",");
                }
            }
            if (c == '"') return string();
            String token = bare(",}]\n").trim();
            if (token.isEmpty()) throw new IllegalArgumentException("value");
            if (token.equals("true") || token.equals("false")) return Boolean.valueOf(token);
            return token.equals("null") ? null : new Hint(token);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    if (e == 'u') { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        /** Up to a stop character outside parentheses: 0-3的整数(程度,高为好) is one token. */
        private String bare(String stops) {
            int start = i, depth = 0;
            for (char c = s.charAt(i); c != '\n' && (depth > 0 || stops.indexOf(c) < 0); c = s.charAt(++i)) {
                if (c == '(' || c == '（') depth++;
                if ((c == ')' || c == '）') && depth > 0) depth--;
            }
            return s.substring(start, i);
        }

        private void ws() {
            while (Character.isWhitespace(s.charAt(i))) i++;
        }
    }

    /** Fills a template: strings take the next sentence of the material, ranges a value from it. */
    static final class Filler {
        private final List<String> material;
        private final String all;
        private int next;

        Filler(List<String> material) { this.material = material; this.all = String.join("\n", material); }

        Object fill(Object t, String key) {
            if (t instanceof Map) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) t).entrySet()) out.put((String) e.getKey(), fill(e.getValue(), (String) e.getKey()));
                return out;
            }
            if (t instanceof List) return fillList((List<?>) t, key);
            if (t instanceof String) return fillString((String) t);
            if (t instanceof Hint) return fillHint(((Hint) t).raw);
            return t;
        }

        /** Enumerated items (siblings that differ) keep their differing fields; otherwise 1-3 items. */
        private List<Object> fillList(List<?> t, String key) {
            List<Object> out = new ArrayList<>();
            if (t.isEmpty()) return out;
            if (t.size() > 1 && new LinkedHashSet<>(t).size() == t.size() && t.get(0) instanceof Map) {
                for (Object item : t) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) {
                        boolean fixed = t.stream().map(o -> ((Map<?, ?>) o).get(e.getKey())).distinct().count() == t.size();
                        m.put((String) e.getKey(), fixed ? e.getValue() : fill(e.getValue(), (String) e.getKey()));
                    }
                    out.add(m);
                }
                return out;
            }
            int n = Math.max(1, Math.min(3, material.size() - next));
            Matcher bounds = Pattern.compile("(\\d+)\\s*[-~到]\\s*(\\d+)\\s*个").matcher(String.valueOf(t.get(0)));
            if (bounds.find()) n = Math.max(Integer.parseInt(bounds.group(1)), Math.min(Integer.parseInt(bounds.group(2)), n));
            for (int i = 0; i < n; i++) out.add(fill(t.get(i % t.size()), key));
            return out;
        }

        private String fillString(String t) {
            String[] options = t.split("/");
            if (options.length >= 2 && options.length <= 10 && java.util.Arrays.stream(options).allMatch(o -> o.matches("[^\\s，,：:（()]{1,24}"))) {
                for (String o : options) if (all.contains(o)) return o;
                return options[0];
            }
            String s = material.get(next++ % material.size());
            return s.length() > 100 ? s.substring(0, 100) : s;
        }

        /** Ranges (0-100, 0.0-1.0, -2到2) scale with how much text there is; other numbers stay. */
        private Object fillHint(String raw) {
            Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*(?:-|~|到|至)\\s*(-?\\d+(?:\\.\\d+)?)").matcher(raw);
            double share = Math.min(1.0, 0.3 + all.trim().length() / 1000.0);
            if (m.find()) {
                double lo = Double.parseDouble(m.group(1)), hi = Double.parseDouble(m.group(2));
                double v = lo + (hi - lo) * share;
                return m.group(1).contains(".") || m.group(2).contains(".") ? Math.round(v * 100) / 100.0 : (Object) (long) Math.round(v);
            }
            try {
                return raw.contains(".") ? (Object) Double.parseDouble(raw) : (Object) Long.parseLong(raw);
            } catch (NumberFormatException e) {
                return fillString(raw);
            }
        }
    }
}
