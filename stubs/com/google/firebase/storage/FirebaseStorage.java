// Stands in for Firebase Storage's entry point (com.google.firebase.storage.FirebaseStorage):
// a small local store whose objects are files in the app's private files folder.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

public class FirebaseStorage {
    /** Folder under Context.getFilesDir() that holds every stored object, by its path. */
    static final String ROOT_FOLDER = "firebase-storage";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root of the bucket; child() walks down from it. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * The folder objects live in. It is looked up on each use, so it follows the running
     * application (a test run gets a fresh one per test).
     */
    File rootDir() {
        Context context = currentApplication();
        if (context == null) {
            throw new IllegalStateException("No running Application: FirebaseStorage needs one to find its folder");
        }
        return new File(context.getFilesDir(), ROOT_FOLDER);
    }

    File fileFor(String path) {
        return new File(rootDir(), path);
    }

    /** The process's Application, found the way the platform's own code finds it. */
    static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            Object application = method.invoke(null);
            if (application instanceof Context) {
                return (Context) application;
            }
        } catch (Exception ignored) {
            // fall through to the next way
        }
        try {
            Class<?> appGlobals = Class.forName("android.app.AppGlobals");
            Method method = appGlobals.getMethod("getInitialApplication");
            Object application = method.invoke(null);
            if (application instanceof Context) {
                return (Context) application;
            }
        } catch (Exception ignored) {
            // no application
        }
        return null;
    }
}
