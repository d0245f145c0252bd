/*
 * Wraps a FirebaseAuth instance to read the signed-in user's uid and phone number, sign out, and
 * sign in with a credential. The getters return null when no user is signed in. Sign-in completes
 * asynchronously and reports its result through the Callbacks argument. On failure it also prints
 * the exception and shows a toast.
 */
package com.priberio.extras;

import com.priberio.callbacks.Callbacks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class FirebaseAuthService {
    private FirebaseAuth firebaseAuth;

    public FirebaseAuthService(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    private FirebaseUser getCurrentUser() {
        return firebaseAuth.getCurrentUser();
    }

    /**
     * Returns null while signed out, so callers must check before using the result as a key.
     */
    public String getUid() {
        FirebaseUser currentUser = getCurrentUser();
        if (currentUser != null) {
            return currentUser.getUid();
        }
        return null;
    }

    /**
     * Returns null while signed out, and may also be null for a user without a phone number.
     */
    public String getPhoneNumber() {
        FirebaseUser currentUser = getCurrentUser();
        if (currentUser != null) {
            return currentUser.getPhoneNumber();
        }
        return null;
    }

    public void signOut() {
        firebaseAuth.signOut();
    }

    /**
     * The callback runs after the task completes. On failure, onFailure gets the task's exception,
     * which may be null, before the toast is shown.
     */
    public void loginWithCredentials(AuthCredential credential, final Callbacks callbacks) {
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callbacks.onSuccess();
            } else {
                callbacks.onFailure(task.getException());
                if (task.getException() != null) {
                    task.getException().printStackTrace();
                    ToastUtils.showToastShort(task.getException().getMessage());
                }
            }
        });
    }
}
