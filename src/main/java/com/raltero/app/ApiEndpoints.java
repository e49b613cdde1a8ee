/*
 * Builds every server and model URL once, when the class loads, from the server.base and
 * models.base system properties, so changing those properties later has no effect.
 */
package com.raltero.app;

public abstract class ApiEndpoints {
    public static final String baseUrl;
    public static final String serverHost;
    public static final String modelsBaseUrl;
    public static final String modelConfigUrl;
    public static final String visualAssistantModelsUrl;
    public static final String onnxModelUrl;
    public static final String tokensUrl;
    public static final String diagnosisUrl;
    public static final String serverHostWithPort;

    static {
        String configuredBase = System.getProperty("server.base", "http://server.example");
        int length = configuredBase.length();
        String base = configuredBase;
        // Falls back to the HTTPS endpoint when the base URL is empty.
        if (length == 0) {
            base = "https://server.example:9443";
        }
        baseUrl = base;
        // These two host values are fixed and do not follow server.base, unlike baseUrl and
        // diagnosisUrl.
        serverHost = "server.example";
        // All model URLs sit under models.base plus a /models segment, so the config,
        // visual-assistant, ONNX model and tokens paths share that one prefix.
        String models = System.getProperty("models.base", "https://models.example") + "/models";
        modelsBaseUrl = models;
        modelConfigUrl = models + "/config.json";
        visualAssistantModelsUrl = models + "/visual-assistant";
        onnxModelUrl = models + "/model.int8.onnx";
        tokensUrl = models + "/tokens.txt";
        diagnosisUrl = base + "/diagnosis";
        serverHostWithPort = "server.example:9443";
    }
}
