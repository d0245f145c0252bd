// Stands in for com.google.firebase.database.MutableData of the Firebase Realtime Database client:
// the value a transaction reads and sets.
package com.google.firebase.database;

public class MutableData {

    Object node;

    MutableData(Object node) {
        this.node = node;
    }

    /** HashMap, ArrayList, Long, Double, String, Boolean or null; a fresh copy on every call. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.toType(node, valueType);
    }

    /** Converted at once, as DatabaseReference.setValue converts; null means delete. */
    public void setValue(Object value) {
        node = Values.toNode(value);
    }
}
