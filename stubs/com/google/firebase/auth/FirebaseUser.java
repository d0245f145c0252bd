// Stands in for Firebase Auth's FirebaseUser (com.google.firebase.auth.FirebaseUser): the signed-in
// account, one per phone number, with a uid derived from that number.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
