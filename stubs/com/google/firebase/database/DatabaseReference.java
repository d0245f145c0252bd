// Stands in for com.google.firebase.database.DatabaseReference of the Firebase Realtime Database client:
// a location in the in-memory tree that can be read, written and listened to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    /** A path below this one; '/' separates levels. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, resolve(pathString));
    }

    /** A new child with a unique key that sorts after earlier push keys. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here (null deletes it); POJOs are stored as their Gson fields. */
    public Task<Void> setValue(Object value) {
        return write(Collections.singletonMap(path, Values.toNode(value)));
    }

    /** Sets each given child path (relative, '/' allowed) and leaves the other children alone. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            updates.put(resolve(e.getKey()), Values.toNode(e.getValue()));
        }
        return write(updates);
    }

    /** Runs the handler once against the current value, atomically; onComplete comes later on the main thread. */
    public void runTransaction(Transaction.Handler handler) {
        database.runTransaction(path, handler);
    }

    private Task<Void> write(Map<List<String>, Object> updates) {
        database.write(updates);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseDatabase.post(() -> source.setResult(null));
        return source.getTask();
    }

    private List<String> resolve(String pathString) {
        List<String> result = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) result.add(Values.checkKey(key));
        }
        return result;
    }
}
