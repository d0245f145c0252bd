// Stands in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): a plain in-process sign-in
// service for phone credentials. The signed-in user lives in memory for the life of the process.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Succeeds only for a PhoneAuthCredential whose code is the one sent for its verification id;
     * the user is then the one of that phone number. The task completes later on the main thread.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(credential instanceof PhoneAuthCredential)) {
                source.setException(new FirebaseException("Unsupported credential: only phone credentials are accepted"));
                return;
            }
            PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
            String phoneNumber;
            try {
                phoneNumber = PhoneAuthProvider.redeem(phoneCredential.verificationId(), phoneCredential.getSmsCode());
            } catch (FirebaseException e) {
                source.setException(e);
                return;
            }
            FirebaseUser user = new FirebaseUser(uidFor(phoneNumber), phoneNumber);
            currentUser = user;
            source.setResult(() -> user);
        });
        return source.getTask();
    }

    /** The same number always gives the same uid (a name-based UUID without dashes). */
    static String uidFor(String phoneNumber) {
        return UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
    }
}
