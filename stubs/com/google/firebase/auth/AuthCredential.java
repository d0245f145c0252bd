// Stands in for Firebase Auth's AuthCredential (com.google.firebase.auth.AuthCredential): the
// proof of identity handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
