package com.sylavex.lawwisdom.ocr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Text recognition of a photo (通用文字识别) for the OCR forms. The recognition is Baidu's cloud
 * service, which can't be had here (the OCR SDK is a stand-in that gives no access token), so the
 * answer is the service's error form: error_code and error_msg, with no words_result. The
 * listener is called on the main thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recGeneralBasic(Context ctx, String filePath, final ServiceListener listener) {
        JSONObject error = new JSONObject();
        try {
            if (!new File(filePath).isFile()) {
                error.put("error_code", 216201);
                error.put("error_msg", "image file not found");
            } else {
                error.put("error_code", 110);
                error.put("error_msg", "Access token invalid or no longer valid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String result = error.toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
