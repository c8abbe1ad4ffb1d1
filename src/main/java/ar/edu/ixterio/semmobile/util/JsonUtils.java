package ar.edu.ixterio.semmobile.util;

import com.google.gson.f;

public class JsonUtils {

    /**
     * All callers get the same settings, including the "dd/MM/yyyy HH:mm" pattern.
     */
    public static f gson() {
        return new com.google.gson.g()
                .c()
                .d("dd/MM/yyyy HH:mm").b();
    }
}
