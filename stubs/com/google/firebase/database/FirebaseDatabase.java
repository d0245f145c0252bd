// Stands in for com.google.firebase.database.FirebaseDatabase of the Firebase Realtime Database client:
// one in-memory tree per process, optionally seeded from a console-export JSON file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Holds the tree and the live child listeners. Writes apply at once (as the real client's local
 * cache does); listeners, reads and task results are delivered later on the main thread.
 * Start with data by naming a JSON file in the system property {@value #SEED_PROPERTY}; clear
 * everything with {@code getReference().setValue(null)}.
 */
public class FirebaseDatabase {

    /** System property naming a JSON file (the shape of a console export) to start the tree from. */
    public static final String SEED_PROPERTY = "firebase.database.json";

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<ChildRegistration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final char[] lastPushSuffix = new char[12];
    private long lastPushTime = -1;
    private Object root;

    private FirebaseDatabase() {
        String seed = System.getProperty(SEED_PROPERTY);
        if (seed != null && !seed.isEmpty()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
                root = Values.fromJson(JsonParser.parseReader(reader));
            } catch (Exception e) {
                throw new DatabaseException("Cannot read " + SEED_PROPERTY + " file " + seed, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    // ---- package-private store used by Query, DatabaseReference ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    Object read(List<String> path) {
        synchronized (lock) {
            Object node = root;
            for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            return node;
        }
    }

    /** Sets each absolute path to its node (null deletes) as one write, then tells listeners. */
    void write(Map<List<String>, Object> updates) {
        synchronized (lock) {
            Object newRoot = root;
            for (Map.Entry<List<String>, Object> e : updates.entrySet()) {
                newRoot = replace(newRoot, e.getKey(), 0, e.getValue());
            }
            root = newRoot;
            for (ChildRegistration r : registrations) r.update(read(r.query.path));
        }
    }

    void runTransaction(List<String> path, Transaction.Handler handler) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        DatabaseError error = null;
        boolean committed = false;
        synchronized (lock) {
            MutableData data = new MutableData(read(path));
            try {
                Transaction.Result result = handler.doTransaction(data);
                if (result != null && result.success) {
                    write(Collections.singletonMap(path, result.node));
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError("User code called from the transaction threw an exception", e);
            }
            DataSnapshot snapshot = new DataSnapshot(key, read(path));
            DatabaseError finalError = error;
            boolean finalCommitted = committed;
            post(() -> handler.onComplete(finalError, finalCommitted, snapshot));
        }
    }

    void addChildListener(Query query, ChildEventListener listener) {
        synchronized (lock) {
            ChildRegistration r = new ChildRegistration(query, listener);
            registrations.add(r);
            r.update(read(query.path));
        }
    }

    void removeChildListener(Query query, ChildEventListener listener) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                ChildRegistration r = registrations.get(i);
                if (r.listener == listener && r.query.sameAs(query)) {
                    r.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    /** 8 characters of time then 12 of randomness, bumped within a millisecond, so keys sort by creation. */
    String nextPushKey() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                int i = lastPushSuffix.length - 1;
                while (i >= 0 && lastPushSuffix[i] == PUSH_CHARS.charAt(63)) lastPushSuffix[i--] = PUSH_CHARS.charAt(0);
                if (i >= 0) lastPushSuffix[i] = PUSH_CHARS.charAt(PUSH_CHARS.indexOf(lastPushSuffix[i]) + 1);
            } else {
                for (int i = 0; i < lastPushSuffix.length; i++) lastPushSuffix[i] = PUSH_CHARS.charAt(random.nextInt(64));
                lastPushTime = now;
            }
            char[] time = new char[8];
            for (int i = 7; i >= 0; i--, now >>>= 6) time[i] = PUSH_CHARS.charAt((int) (now & 63));
            return new String(time) + new String(lastPushSuffix);
        }
    }

    /** Copies the maps along the path only, so earlier snapshots keep their nodes unchanged. */
    @SuppressWarnings("unchecked")
    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = Values.newNode();
        if (node instanceof Map) copy.putAll((Map<String, ?>) node);
        String key = path.get(depth);
        Object child = replace(copy.get(key), path, depth + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** A child listener with the children it last saw; posts the difference after each write. */
    private static final class ChildRegistration {
        final Query query;
        final ChildEventListener listener;
        volatile boolean active = true;
        Map<String, Object> seen = Collections.emptyMap();

        ChildRegistration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void update(Object node) {
            Map<String, Object> now = query.matchingChildren(node);
            for (Map.Entry<String, Object> e : seen.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    post(() -> {
                        if (active) listener.onChildRemoved(s);
                    });
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                Object old = seen.get(e.getKey());
                if (!e.getValue().equals(old)) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    String prev = previous;
                    boolean added = old == null;
                    post(() -> {
                        if (!active) return;
                        if (added) listener.onChildAdded(s, prev);
                        else listener.onChildChanged(s, prev);
                    });
                }
                previous = e.getKey();
            }
            seen = now;
        }
    }
}
