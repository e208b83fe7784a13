package com.pelletro.hoverscanning.Utils;

import java.util.UUID;

public class IdGenerate {

    /**
     * A new random id on each call: 32 hex digits, safe as a file name.
     */
    public static String generateUniqueID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
