/*
 * Collects a new user's first and last name and an optional profile photo, then saves them and
 * opens HomeActivity. The photo comes from the camera or the gallery, each behind an
 * EasyPermissions check. The chosen file is held in photoFile and shown in the profile view
 * through Glide. On save, the form is validated. If a photo was chosen, the image shown is
 * uploaded through the storage service, and the returned URI is written with the names, the auth
 * service's phone number and the stored push token. Without a photo, the record is written without
 * a profile URL.
 */
package com.priberio.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.ActivitySignupBinding;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.GlideApp;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SignupActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    
    private Activity activity = this;
    
    private ActivitySignupBinding binding;
    private LoadingDialog loadingDialog;
    
    /**
     * Chosen photo file; null means no photo, and save then skips the upload.
     */
    private File photoFile;
    /**
     * The file the camera writes into. It becomes photoFile only when the camera returns a picture,
     * so a cancelled shot keeps the earlier choice.
     */
    private File cameraFile;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_signup);
        loadingDialog = new LoadingDialog(activity);
        
        init();
    }
    
    private void init() {
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.ivProfile.setOnClickListener(v -> showGetProfileDialog());
        binding.tvProfile.setOnClickListener(v -> showGetProfileDialog());
        
        binding.btnSave.setOnClickListener(v -> {
            // Validation must pass before the loader shows and the upload and write chain starts.
            if (checkIsValid()) {
                uploadProfileImageInStorage();
            }
        });
    }
    
    private void showGetProfileDialog() {
        AppUtils.showGetProfileDialog(activity, new CallbacksT<Integer>() {
            @Override
            public void onSuccess(Integer option) {
                // Option 0 leads to the camera; any other value leads to the gallery.
                if (option == 0)
                    requestPermissionForCameraNStorage();
                else
                    requestPermissionForStorage();
            }
            
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
    
    private boolean checkIsValid() {
        // Names made only of spaces fail here, though the values saved later are the untrimmed
        // text.
        if (TextUtils.isEmpty(binding.etFirstName.getText().toString().trim())) {
            ToastUtils.showToastShort("Please enter your First Name");
            return false;
        } else if (TextUtils.isEmpty(binding.etLastName.getText().toString().trim())) {
            ToastUtils.showToastShort("Please enter your Last Name");
            return false;
        } else if (!AppUtils.isOnline(activity)) {
            ToastUtils.showNetworkErrorToast();
            return false;
        }
        
        return true;
    }
    
    /**
     * EasyPermissions calls this method again once the permissions requested under
     * CAMERA_STORAGE_PERMISSION_CODE are granted. Camera and storage are therefore asked for in
     * two rounds with the same code.
     */
    @AfterPermissionGranted(AppConstants.CAMERA_STORAGE_PERMISSION_CODE)
    public void requestPermissionForCameraNStorage() {
        // Check if permission is already available.
        if (EasyPermissions.hasPermissions(this, AppUtils.CameraPermissionPerms)) {
            // Second round: camera permission is held, so storage is checked next.
            if (EasyPermissions.hasPermissions(this, AppUtils.StoragePermissionPerms)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                
                // With no app to handle image capture, nothing happens.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    
                    try {
                        // The camera writes into this file through the FileProvider URI. Because
                        // it is created before launch, the camera result can show it from
                        // cameraFile alone.
                        cameraFile = AppUtils.createImageFile(SignupActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    
                    // If the file could not be created, the camera is not launched and no message
                    // is shown.
                    if (cameraFile == null) {
                        return;
                    }
                    
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(SignupActivity.this, "com.priberio.android.fileprovider", cameraFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, AppConstants.PICK_IMAGE_CAMERA);
                }
            } else {
                // Requested under the same code, so granting storage re-runs this method, which
                // now reaches the camera branch.
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), AppConstants.CAMERA_STORAGE_PERMISSION_CODE, AppUtils.StoragePermissionPerms);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), AppConstants.CAMERA_STORAGE_PERMISSION_CODE, AppUtils.CameraPermissionPerms);
        }
    }
    
    /**
     * Same re-call mechanism under STORAGE_PERMISSION_CODE, for picking an existing image.
     */
    @AfterPermissionGranted(AppConstants.STORAGE_PERMISSION_CODE)
    public void requestPermissionForStorage() {
        if (EasyPermissions.hasPermissions(this, AppUtils.StoragePermissionPerms)) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");
            startActivityForResult(pickPhoto, AppConstants.PICK_IMAGE_GALLERY);
            
        } else {
            // After a grant, the annotation re-runs this method and opens the picker.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), AppConstants.STORAGE_PERMISSION_CODE, AppUtils.StoragePermissionPerms);
        }
    }
    
    private void uploadProfileImageInStorage() {
        loadingDialog.showDialog();
        // No photo chosen: no upload, and the record is written with a null URI.
        if (photoFile == null) {
            addUserDataToFirebase(null);
            return;
        }
        
        // The upload takes the bitmap shown in ivProfile, as setImage loaded it, not the bytes of
        // photoFile. The cast needs that drawable to be a BitmapDrawable.
        binding.ivProfile.setDrawingCacheEnabled(true);
        binding.ivProfile.buildDrawingCache();
        Bitmap bitmap = ((BitmapDrawable) binding.ivProfile.getDrawable()).getBitmap();
        
        MyApp.getApp().getFirebaseStorageService().uploadProfileImage(bitmap, new CallbacksT<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // The loader stays up until the database write finishes.
                addUserDataToFirebase(uri);
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                // On upload failure nothing is saved, and save can be tapped again.
                loadingDialog.dismissDialog();
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
            }
        });
    }
    
    private void addUserDataToFirebase(Uri uri) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("firstName", binding.etFirstName.getText().toString());
        map.put("lastName", binding.etLastName.getText().toString());
        map.put("phone", MyApp.getApp().getFirebaseAuthService().getPhoneNumber());
        // profileUrl is written only for a non-empty URI, so saving without a photo leaves the key
        // out.
        if (uri != null && !TextUtils.isEmpty(uri.toString()))
            map.put("profileUrl", uri.toString());
        // The push token from preferences is stored with the profile.
        map.put("pushToken", MyApp.getApp().getMyPrefs().getFirebaseToken());
        
        // The user reaches HomeActivity only once the record is written. A failed write keeps
        // this screen, so save can be tapped again.
        MyApp.getApp().getFirebaseDatabaseService().updateUserDataToFirebaseWithListener(map, task -> {
            loadingDialog.dismissDialog();
            if (task.isSuccessful())
                AppUtils.callActivityWithClearTask(activity, HomeActivity.class);
            else
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
        });
    }
    
    private void setImage() {
        // Glide loads the file asynchronously into the profile view, which save later reads as the
        // upload source.
        if (photoFile != null)
            GlideApp.with(activity).load(photoFile).into(binding.ivProfile);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IF CANCEL
        if (resultCode != RESULT_OK)
            return;
        
        switch (requestCode) {
            case AppConstants.PICK_IMAGE_GALLERY:
                if (data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        // The content URI is turned into a file path. An exception here, such as
                        // from a path that cannot be resolved, is caught below and shown as an
                        // error toast.
                        String realPath = AppUtils.getRealPathFromURI(activity, selectedImage);
                        
                        photoFile = new File(realPath);
                        setImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
                    }
                }
                break;
            case AppConstants.PICK_IMAGE_CAMERA:
                // The camera has written into cameraFile, which now becomes the chosen photo.
                photoFile = cameraFile;
                setImage();
                break;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted re-calls
        // above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    
    }
    
    /**
     * A denial does nothing, so the photo flow simply stops until the user picks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    
    }
}
