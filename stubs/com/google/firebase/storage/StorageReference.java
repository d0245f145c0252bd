// Stands in for Firebase Storage's StorageReference (com.google.firebase.storage.StorageReference):
// a path in the local store; uploads write the bytes to a file, the download URL is that file's Uri.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each object as a file under the app's files folder, unlike Firebase Storage, which uploads
 * it to a Cloud Storage bucket, so nothing leaves the device.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    /** Slash-separated object path without leading or trailing slash; "" is the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; pathString may hold several segments separated by '/'. */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.trim().isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        List<String> segments = new ArrayList<>();
        if (!path.isEmpty()) {
            segments.add(path);
        }
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid path segment: " + segment);
            }
            segments.add(segment);
        }
        return new StorageReference(storage, String.join("/", segments));
    }

    /** Stores a copy of data at this path. The task completes later on the main thread. */
    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("bytes cannot be null");
        }
        final byte[] data = bytes.clone();
        UploadTask task = new UploadTask();
        mainHandler().post(() -> store(task, data));
        return task;
    }

    /** Stores the content behind uri (file:// or content://) at this path. */
    public UploadTask putFile(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        UploadTask task = new UploadTask();
        mainHandler().post(() -> {
            byte[] data;
            try {
                data = read(uri);
            } catch (Exception e) {
                task.fail(new FirebaseException("Could not read " + uri + ": " + e.getMessage(), e));
                return;
            }
            store(task, data);
        });
        return task;
    }

    /** The file:// Uri of the stored object; fails when nothing was stored at this path. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        mainHandler().post(() -> {
            try {
                File file = path.isEmpty() ? null : storage.fileFor(path);
                if (file != null && file.isFile()) {
                    source.setResult(Uri.fromFile(file));
                } else {
                    source.setException(new FirebaseException("Object does not exist at location: /" + path));
                }
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private void store(UploadTask task, byte[] data) {
        if (path.isEmpty()) {
            task.fail(new FirebaseException("Cannot upload to the root of the bucket"));
            return;
        }
        try {
            File file = storage.fileFor(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create folder " + parent);
            }
            File temp = new File(parent, file.getName() + ".part");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            if (!temp.renameTo(file)) {
                temp.delete();
                throw new IOException("Cannot write " + file);
            }
            task.succeed(new UploadTask.TaskSnapshot());
        } catch (Exception e) {
            task.fail(new FirebaseException("Upload to /" + path + " failed: " + e.getMessage(), e));
        }
    }

    private static byte[] read(Uri uri) throws IOException {
        InputStream in;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            in = new FileInputStream(uri.getPath());
        } else {
            Context context = FirebaseStorage.currentApplication();
            if (context == null) {
                throw new IOException("No running Application to resolve " + uri);
            }
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
