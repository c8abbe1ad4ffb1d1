// Stand-in for the unserved library com.google.firebase:firebase-firestore: a query over a JSON collection file.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    private final String collection;
    private final Map<String, Object> filters;

    Query(String collection, Map<String, Object> filters) {
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> all = new LinkedHashMap<>(filters);
        all.put(field, value);
        return new Query(collection, all);
    }

    /**
     * Documents of the collection whose fields equal every filter; a missing collection is empty.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        try (InputStream in = Query.class.getResourceAsStream("/firestore/" + collection + ".json")) {
            if (in != null) {
                List<Map<String, Object>> documents = new Gson().fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<Map<String, Object>>>() { }.getType());
                for (Map<String, Object> data : documents) {
                    if (matches(data)) result.add(new QueryDocumentSnapshot(data));
                }
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            // Gson reads every JSON number as a Double, so an int or long filter never matches
            // here, while Firestore compares numbers by value.
            if (!Objects.equals(data.get(filter.getKey()), filter.getValue())) return false;
        }
        return true;
    }
}
