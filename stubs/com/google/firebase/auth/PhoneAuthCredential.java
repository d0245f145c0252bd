// Stands in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth.PhoneAuthCredential):
// a verification id with the SMS code the user typed for it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    String verificationId() {
        return verificationId;
    }
}
