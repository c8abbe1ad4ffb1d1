/*
 * Builds a new Gson that writes null fields and reads and writes dates as dd/MM/yyyy HH:mm.
 */
package ar.edu.ixterio.semmobile.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static Gson gson() {
        return new com.google.gson.GsonBuilder()
                .serializeNulls()
                .setDateFormat("dd/MM/yyyy HH:mm").create();
    }
}
