package standin.ai;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the stand-ins for the clouds that can't be had here — the OpenAI-compatible language and
 * vision models ({@link Chat}), TeleAI Xingchen ASR/TTS/file transcription ({@link Xingchen}),
 * Tencent TTS ({@link QcloudTts}) and Baidu OCR ({@link BaiduOcr}) — each on a free local port,
 * and sets the system properties that the app reads in place of the fixed hosts. The hosts that
 * the admin config already steers are pointed here by {@link #adminConfig()}.
 */
public final class AiStandins implements Closeable {
    /** Non-empty only where the app refuses an empty credential; the stand-ins check presence only. */
    public static final String PLACEHOLDER = "standin";

    public final String llmBaseUrl;
    /** The language models again over TLS, for clients that refuse plain http; its certificate is in {@link #trustStore}. */
    public final String llmHttpsBaseUrl;
    /** PKCS12 store (password {@link #PLACEHOLDER}) holding the key pair made at start for 127.0.0.1. */
    public final File trustStore;
    public final String teleaiHttpBase;
    public final String qcloudWsBase;
    public final String baiduBase;
    private final List<MockWebServer> servers = new ArrayList<>();

    /** Starts all stand-ins. backendBase: the backend stand-in's base URL, for transcription callbacks; may be null. */
    public static AiStandins start(String backendBase) throws Exception {
        return new AiStandins(backendBase);
    }

    private AiStandins(String backendBase) throws Exception {
        Chat chat = new Chat();
        llmBaseUrl = serve(chat) + "/v1";
        trustStore = File.createTempFile("standin-tls", ".p12");
        trustStore.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "llm",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", trustStore.getPath(), "-storepass", PLACEHOLDER).inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(trustStore)) { keys.load(in, PLACEHOLDER.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PLACEHOLDER.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's TLS, whatever providers the test sandbox puts first
        tls.init(kmf.getKeyManagers(), null, null);
        llmHttpsBaseUrl = serve(chat, tls).replaceFirst("^http", "https") + "/v1";
        teleaiHttpBase = serve(new Xingchen(backendBase));
        qcloudWsBase = serve(new QcloudTts()).replaceFirst("^http", "ws");
        baiduBase = serve(new BaiduOcr());
        System.setProperty("ctyun.aiBase", llmBaseUrl);
        System.setProperty("teleai.httpBase", teleaiHttpBase);
        System.setProperty("teleai.wsBase", teleaiHttpBase.replaceFirst("^http", "ws"));
        System.setProperty("qcloud.ttsBase", qcloudWsBase);
        System.setProperty("baidu.aipBase", baiduBase);
    }

    private String serve(Dispatcher dispatcher) throws IOException {
        return serve(dispatcher, null);
    }

    private String serve(Dispatcher dispatcher, SSLContext tls) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        if (tls != null) {
            server.useHttps(tls.getSocketFactory(), false);
            server.setProtocols(List.of(Protocol.HTTP_1_1));
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        servers.add(server);
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Admin-config values (category → key → value) that point the configurable clients at the stand-ins. */
    public Map<String, Map<String, Object>> adminConfig() {
        Map<String, Map<String, Object>> c = new LinkedHashMap<>();
        c.put("ai_text", Map.of("baseUrl", llmHttpsBaseUrl, "apiKey", PLACEHOLDER)); // UniversalAiClient takes https only
        c.put("ai_vision", Map.of("aliyunVisionBaseUrl", llmBaseUrl, "aliyunVisionApiKey", PLACEHOLDER,
                "volcesVisionBaseUrl", llmBaseUrl, "volcesVisionApiKey", PLACEHOLDER));
        c.put("ai_audio", Map.of("qwenBaseUrl", llmBaseUrl, "qwenApiKey", PLACEHOLDER,
                "doubaoBaseUrl", llmBaseUrl, "doubaoApiKey", PLACEHOLDER));
        c.put("xingchen_api", Map.of("xingchenAsrAppId", PLACEHOLDER, "xingchenAsrAppKey", PLACEHOLDER,
                "xingchenAsrEnabled", true, "xingchenTtsEnabled", true, "xingchenFileTransEnabled", true));
        c.put("ai_tts_xingchen", Map.of("url", teleaiHttpBase + "/tts"));
        c.put("ai_tts_tencent", Map.of("secretId", PLACEHOLDER, "secretKey", PLACEHOLDER, "appId", PLACEHOLDER));
        c.put("baidu_ocr_api", Map.of("baiduOcrApiKey", PLACEHOLDER, "baiduOcrSecretKey", PLACEHOLDER));
        return c;
    }

    /**
     * For the microphone stand-in: a 16-bit PCM WAV file's sound as mono little-endian PCM at
     * {@code rate}; any other file's bytes as they are (taken as raw PCM in the recorder's format).
     */
    public static byte[] microphonePcm(byte[] file, int rate) {
        Audio.Pcm pcm = Audio.parseWav(file);
        return pcm == null ? file : Audio.bytes(Audio.resample(pcm.samples, pcm.rate, rate));
    }

    @Override
    public void close() throws IOException {
        for (String p : new String[] {"ctyun.aiBase", "teleai.httpBase", "teleai.wsBase", "qcloud.ttsBase", "baidu.aipBase"}) {
            System.clearProperty(p);
        }
        for (MockWebServer s : servers) s.shutdown();
    }
}
