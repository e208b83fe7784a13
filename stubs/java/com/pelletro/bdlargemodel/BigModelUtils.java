// Plain stand-in for the maker's wrapper of a hosted large-model translation service
// (com.pelletro.bdlargemodel): the hosted model can't be had here, so every translation answers
// failure with its reason.
package com.pelletro.bdlargemodel;

import com.pelletro.bdlargemodel.Utils.Language;

public class BigModelUtils {

    /**
     * The callers show the reason followed by "翻译失败", so it reads as one sentence.
     */
    private static final String NO_SERVICE = "没有可用的翻译服务，";

    private static BigModelUtils instance;

    public interface ResultListner {
        void onResult(boolean success, Object data);
    }

    /**
     * The key pair would sign requests to the hosted service; with no service there is nothing to
     * set up.
     */
    public static void init(String key, String secret) {
    }

    public static synchronized BigModelUtils getInstance() {
        if (instance == null) {
            instance = new BigModelUtils();
        }
        return instance;
    }

    /**
     * Answers on the calling thread: onResult(false, reason), where reason is a String.
     */
    public void translte(String text, Language language, ResultListner listner) {
        listner.onResult(false, NO_SERVICE);
    }
}
