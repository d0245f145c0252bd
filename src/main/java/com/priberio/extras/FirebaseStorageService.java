/*
 * Uploads images to Firebase Storage and returns each file's download URL through a CallbacksT.
 * Profile pictures are compressed from a Bitmap to JPEG and placed under "profile", while fact
 * images are uploaded from a Uri under a folder named by category id. Both methods name the file
 * with System.nanoTime(), then chain the download-URL request onto the upload so the callback
 * receives either the URL or the first exception.
 */
package com.priberio.extras;

import android.graphics.Bitmap;
import android.net.Uri;

import com.priberio.callbacks.CallbacksT;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;

public class FirebaseStorageService {
    private StorageReference storageReference;
    private StorageReference profileStorageReference;

    public FirebaseStorageService(StorageReference storageReference) {
        this.storageReference = storageReference;
        this.profileStorageReference = storageReference.child("profile");
    }

    public void uploadProfileImage(Bitmap bitmap, CallbacksT<Uri> callbacks) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        // The nanosecond timestamp gives each upload its own name, so a new picture does not
        // overwrite an earlier one.
        StorageReference fileReference = profileStorageReference.child(String.valueOf(System.nanoTime()));
        UploadTask uploadTask = fileReference.putBytes(data);
        // Rethrowing the upload's exception fails the chained task, so the completion listener
        // sees that error instead of a download-URL request for a file that was never stored.
        uploadTask.continueWithTask(task -> {
            if (!task.isSuccessful() && task.getException() != null) {
                throw task.getException();
            }
            return fileReference.getDownloadUrl();
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The callback is optional; a null one lets the upload run without reporting back.
                if (callbacks != null) {
                    callbacks.onSuccess(task.getResult());
                }
            } else {
                if (task.getException() != null) {
                    task.getException().printStackTrace();
                }
                if (callbacks != null) {
                    callbacks.onFailure(task.getException());
                }
            }
        });
    }

    /**
     * Uploads straight from the content Uri without re-encoding, so the file keeps its original
     * format and size.
     */
    public void uploadFactImage(String categoryId, Uri image, CallbacksT<Uri> callbacks) {
        StorageReference fileReference = storageReference.child(categoryId).child(String.valueOf(System.nanoTime()));
        UploadTask uploadTask = fileReference.putFile(image);
        uploadTask.continueWithTask(task -> {
            if (!task.isSuccessful() && task.getException() != null) {
                throw task.getException();
            }
            return fileReference.getDownloadUrl();
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (callbacks != null) {
                    callbacks.onSuccess(task.getResult());
                }
            } else {
                if (task.getException() != null) {
                    task.getException().printStackTrace();
                }
                if (callbacks != null) {
                    callbacks.onFailure(task.getException());
                }
            }
        });
    }
}
