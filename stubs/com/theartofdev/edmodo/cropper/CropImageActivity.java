// Stands in for the Android Image Cropper's activity (com.theartofdev.edmodo.cropper.CropImageActivity):
// with no UI, it crops the given picture centred to the asked aspect ratio right away, writes it as
// a JPEG in the cache folder and returns that file's Uri with RESULT_OK.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the picture in the intent's data at once, with no screen for the user, and centres the
 * crop on the fixed aspect ratio when one is set. It then saves the crop as a JPEG in the cache
 * folder and finishes with that file's Uri. The library's activity instead shows a crop window the
 * user adjusts before anything is saved.
 */
public class CropImageActivity extends Activity {
    /** Result code when the picture could not be cropped; the message is in the result intent. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private static final String TAG = "CropImageActivity";
    /** Larger pictures are decoded at a reduced size first. */
    private static final int MAX_DECODE_SIDE = 4096;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getData();
        try {
            if (source == null) {
                throw new IOException("No picture to crop");
            }
            boolean fixAspectRatio = request.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false);
            int ratioX = request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
            int ratioY = request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
            Uri result = crop(source, fixAspectRatio, ratioX, ratioY);
            Intent data = new Intent();
            data.setData(result);
            setResult(RESULT_OK, data);
        } catch (Exception | OutOfMemoryError e) {
            Log.e(TAG, "Cropping " + source + " failed", e);
            setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_ERROR, String.valueOf(e.getMessage())));
        }
        finish();
    }

    private Uri crop(Uri source, boolean fixAspectRatio, int ratioX, int ratioY) throws IOException {
        Bitmap bitmap = decode(source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (fixAspectRatio && ratioX > 0 && ratioY > 0) {
            // The largest centred rectangle of ratioX:ratioY that fits in the picture.
            if ((long) width * ratioY > (long) height * ratioX) {
                cropWidth = Math.max(1, (int) Math.round((double) height * ratioX / ratioY));
            } else {
                cropHeight = Math.max(1, (int) Math.round((double) width * ratioY / ratioX));
            }
        }
        Bitmap cropped = bitmap;
        if (cropWidth != width || cropHeight != height) {
            cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    cropWidth, cropHeight);
        }
        File out = new File(getCacheDir(), "cropped-" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("Could not write " + out);
            }
        }
        return Uri.fromFile(out);
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > MAX_DECODE_SIDE
                || bounds.outHeight / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            throw new IOException("Not a picture: " + source);
        }
        return bitmap;
    }

    private InputStream open(Uri source) throws IOException {
        if ("file".equals(source.getScheme()) || source.getScheme() == null) {
            return new FileInputStream(source.getPath());
        }
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("No content at " + source);
        }
        return in;
    }
}
