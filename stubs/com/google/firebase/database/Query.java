// Stands in for com.google.firebase.database.Query of the Firebase Realtime Database client:
// a location, optionally filtered by orderByChild(..).equalTo(..), that listeners attach to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, String equalTo) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    /** Only filtering by equalTo is modelled; children always come in key order. */
    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath, equalTo);
    }

    /** Keeps the children whose value at the orderByChild path is this string. */
    public Query equalTo(String value) {
        if (orderByChild == null) throw new IllegalArgumentException("equalTo needs orderByChild first");
        return new Query(database, path, orderByChild, value);
    }

    /** Delivers the current value once, later, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = database.read(path);
        if (equalTo != null) {
            TreeMap<String, Object> matches = Values.newNode();
            matches.putAll(matchingChildren(node));
            node = matches.isEmpty() ? null : matches;
        }
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node);
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot));
    }

    /** onChildAdded for each current match, then added/changed/removed as writes change the matches. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    /** Works from any Query with the same location and filter as the one the listener was added on. */
    public void removeEventListener(ChildEventListener listener) {
        database.removeChildListener(this, listener);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path) && Objects.equals(orderByChild, other.orderByChild)
                && Objects.equals(equalTo, other.equalTo);
    }

    /** The children of the node this query sees, in key order. */
    Map<String, Object> matchingChildren(Object node) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!(node instanceof Map)) return result;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            if (equalTo == null || equalTo.equals(valueAt(e.getValue(), orderByChild))) {
                result.put((String) e.getKey(), e.getValue());
            }
        }
        return result;
    }

    private static Object valueAt(Object node, String childPath) {
        for (String key : Arrays.asList(childPath.split("/"))) {
            if (key.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
