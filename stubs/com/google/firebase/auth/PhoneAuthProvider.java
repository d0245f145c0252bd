// Stands in for Firebase Auth's PhoneAuthProvider (com.google.firebase.auth.PhoneAuthProvider):
// "sending" a code makes a random 6-digit code and writes it to the log (tag FirebasePhoneAuth),
// the stand-in for the SMS; the code then signs in through FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
    /** Log tag of the message that carries the code. */
    static final String LOG_TAG = "FirebasePhoneAuth";

    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes sent and not yet used, by verification id. */
    private static final Map<String, Verification> VERIFICATIONS = new HashMap<>();

    private static PhoneAuthProvider instance;

    private PhoneAuthProvider() {
    }

    public static synchronized PhoneAuthProvider getInstance() {
        if (instance == null) {
            instance = new PhoneAuthProvider();
        }
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * Sends a new code to phoneNumber: on the main thread the code is logged and onCodeSent gets
     * the verification id; a number not in +E.164 form gets onVerificationFailed instead. After
     * the timeout, onCodeAutoRetrievalTimeOut follows while the activity is alive.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks cannot be null");
        }
        Handler handler = new Handler(Looper.getMainLooper());
        String number = normalize(phoneNumber);
        if (number == null) {
            handler.post(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect: " + phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        handler.post(() -> {
            synchronized (VERIFICATIONS) {
                // A new code replaces any earlier one for the same number.
                Iterator<Verification> it = VERIFICATIONS.values().iterator();
                while (it.hasNext()) {
                    if (it.next().phoneNumber.equals(number)) {
                        it.remove();
                    }
                }
                VERIFICATIONS.put(verificationId, new Verification(number, code));
            }
            Log.i(LOG_TAG, "SMS code " + code + " sent to " + number + " (verificationId " + verificationId + ")");
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
        long delayMs = unit == null ? 0 : Math.max(0, unit.toMillis(timeout));
        handler.postDelayed(() -> {
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            callbacks.onCodeAutoRetrievalTimeOut(verificationId);
        }, delayMs);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        if (verificationId == null || verificationId.isEmpty()) {
            throw new IllegalArgumentException("verificationId cannot be empty");
        }
        if (code == null || code.isEmpty()) {
            throw new IllegalArgumentException("code cannot be empty");
        }
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * The phone number of verificationId when code is its code; the verification is then used up.
     */
    static String redeem(String verificationId, String code) throws FirebaseException {
        synchronized (VERIFICATIONS) {
            Verification verification = VERIFICATIONS.get(verificationId);
            if (verification == null) {
                throw new FirebaseException("The verification ID used to create the phone auth credential is invalid.");
            }
            if (code == null || !verification.code.equals(code.trim())) {
                throw new FirebaseException("The sms verification code used to create the phone auth credential is invalid.");
            }
            VERIFICATIONS.remove(verificationId);
            return verification.phoneNumber;
        }
    }

    /** "+44 7700-900123" and "+447700900123" are the same number; null when not +E.164. */
    private static String normalize(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String number = phoneNumber.replaceAll("[\\s()\\-.]", "");
        return E164.matcher(number).matches() ? number : null;
    }

    private static final class Verification {
        final String phoneNumber;
        final String code;

        Verification(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    /** Handed to onCodeSent; lets a later verifyPhoneNumber send a fresh code. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
