// Stands in for com.google.firebase.database.Transaction of the Firebase Realtime Database client:
// the handler a transaction runs and the result it returns.
package com.google.firebase.database;

public class Transaction {

    private Transaction() {
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final boolean success;
        final Object node;

        private Result(boolean success, Object node) {
            this.success = success;
            this.node = node;
        }
    }

    /** Commits the data's value to the transaction's location. */
    public static Result success(MutableData resultData) {
        return new Result(true, resultData.node);
    }

    /** Ends the transaction without writing. */
    public static Result abort() {
        return new Result(false, null);
    }
}
