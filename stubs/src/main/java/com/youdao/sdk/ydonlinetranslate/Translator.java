// Stand-in for Youdao's online Translator: a lookup asks the translation service at "<evredor.server>youdao/api"
// (the app's server stand-in on this machine) with the text and languages, and reports its translation or error;
// with no server set, every lookup reports a network error.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Translator {
    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(String input, final String requestId, final TranslateListener listener) {
        if (listener == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        // This stub sends the text to the server named by the evredor.server system property, not
        // to Youdao's translation API. With that property unset, every lookup ends in
        // NETWORK_ERROR without any request being made.
        String server = System.getProperty("evredor.server");
        if (input == null || input.trim().isEmpty() || server == null) {
            TranslateErrorCode code = server == null ? TranslateErrorCode.NETWORK_ERROR : TranslateErrorCode.INPUT_PARAM_ILLEGAL;
            main.post(() -> listener.onError(code, requestId));
            return;
        }
        new Thread(() -> {
            try {
                JsonObject answer = ask(server + "youdao/api", "q=" + encode(input)
                        + "&from=" + encode(code(parameters.getFrom())) + "&to=" + encode(code(parameters.getTo())));
                // Any errorCode other than "0" becomes UNKNOWN here, so the service's own error
                // code is not passed on to the listener.
                if (!"0".equals(answer.get("errorCode").getAsString())) {
                    main.post(() -> listener.onError(TranslateErrorCode.UNKNOWN, requestId));
                    return;
                }
                List<String> translations = new ArrayList<>();
                answer.getAsJsonArray("translation").forEach(t -> translations.add(t.getAsString()));
                Translate result = new Translate(translations, answer.get("speakUrl").getAsString(),
                        answer.get("tSpeakUrl").getAsString());
                main.post(() -> listener.onResult(result, input, requestId));
            } catch (Exception e) {
                main.post(() -> listener.onError(TranslateErrorCode.NETWORK_ERROR, requestId));
            }
        }).start();
    }

    private static String code(Language language) {
        return language == null ? "auto" : language.getCode();
    }

    private static String encode(String text) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static JsonObject ask(String url, String form) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
