/*
 * Lets the user edit first name, last name and profile picture, starting from the fields of
 * MyApp.userModel. Tapping the picture or its label opens a chooser: the camera path needs camera
 * and storage permission, the gallery path needs storage permission. Either path sets photoFile
 * through onActivityResult and shows the picture. Saving checks the names and connectivity,
 * uploads the picture shown in ivProfile when photoFile is set, then writes the names and any new
 * URL to the database and to MyApp.userModel while a loading dialog stays up.
 */
package com.priberio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.FragmentProfileBinding;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.GlideApp;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.priberio.model.UserModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ProfileFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    private FragmentProfileBinding binding;
    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Last picture chosen from the camera or gallery. When it is null, saving skips the upload and
     * sends no profileUrl.
     */
    private File photoFile;
    /**
     * The file the camera writes into. It becomes photoFile only when the camera returns a picture,
     * so a cancelled shot keeps the earlier choice.
     */
    private File cameraFile;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Created before init so that the save handler can show it.
        loadingDialog = new LoadingDialog(activity);
        init();
    }

    private void init() {
        binding.ivProfile.setOnClickListener(view -> showGetProfileDialog());
        binding.tvProfile.setOnClickListener(view -> showGetProfileDialog());

        binding.btnSave.setOnClickListener(view -> {
            if (checkIsValid()) {
                uploadProfileImageInStorage();
            }
        });

        setData();
    }

    private void setData() {
        UserModel userModel = MyApp.userModel;
        // With no user model, the fields stay as laid out.
        if (userModel == null) return;
        // Null or empty values are shown as empty text.
        binding.etFirstName.setText(!TextUtils.isEmpty(userModel.getFirstName()) ? userModel.getFirstName() : "");
        binding.etLastName.setText(!TextUtils.isEmpty(userModel.getLastName()) ? userModel.getLastName() : "");
        binding.etPhoneNumber.setText(!TextUtils.isEmpty(userModel.getPhone()) ? userModel.getPhone() : "");
        // Loaded with the application context, so the request is not tied to this fragment's
        // lifecycle. The add-picture drawable shows while loading and if loading fails.
        GlideApp.with(MyApp.getApp())
                .load(userModel.getProfileUrl())
                .placeholder(R.drawable.ic_add_profile_pic)
                .error(R.drawable.ic_add_profile_pic)
                .into(binding.ivProfile);
    }

    private void showGetProfileDialog() {
        AppUtils.showGetProfileDialog(activity, new CallbacksT<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Choice 0 opens the camera path; any other index opens the gallery path.
                if (data == 0) {
                    requestPermissionForCameraNStorage();
                } else {
                    requestPermissionForStorage();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private boolean checkIsValid() {
        // Checks run in order and stop at the first failure with its own toast: first name, then
        // last name, then network. Names are trimmed only for this check, so "  " fails while " a
        // " passes and is saved with its spaces.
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
     * Runs again through EasyPermissions after CAMERA_STORAGE_PERMISSION_CODE permissions are
     * granted. Camera permission is asked first; once it is granted the method reruns and asks for
     * storage under the same code, so both are needed before the camera opens.
     */
    @AfterPermissionGranted(AppConstants.CAMERA_STORAGE_PERMISSION_CODE)
    public void requestPermissionForCameraNStorage() {
        if (EasyPermissions.hasPermissions(activity, AppUtils.CameraPermissionPerms)) {
            if (EasyPermissions.hasPermissions(activity, AppUtils.StoragePermissionPerms)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no app can take the picture; then nothing
                // opens and no message is shown.
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // With EXTRA_OUTPUT the camera writes into this file and the result intent
                        // may carry no data, so the camera result relies on cameraFile alone. If
                        // creation fails, cameraFile keeps its earlier value, which is then used
                        // if non-null.
                        cameraFile = AppUtils.createImageFile(activity);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (cameraFile != null) {
                        // getUriForFile throws IllegalArgumentException if no provider with this
                        // authority covers the file. The camera gets this content URI rather than
                        // a raw path.
                        Uri photoURI = FileProvider.getUriForFile(activity,
                                "com.priberio.android.fileprovider", cameraFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // The result comes back to onActivityResult under PICK_IMAGE_CAMERA.
                        startActivityForResult(takePictureIntent, AppConstants.PICK_IMAGE_CAMERA);
                    }
                }
            } else {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.rationale_storage),
                        AppConstants.CAMERA_STORAGE_PERMISSION_CODE,
                        AppUtils.StoragePermissionPerms);
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_camera),
                    AppConstants.CAMERA_STORAGE_PERMISSION_CODE,
                    AppUtils.CameraPermissionPerms);
        }
    }

    /**
     * Runs again after STORAGE_PERMISSION_CODE permissions are granted.
     */
    @AfterPermissionGranted(AppConstants.STORAGE_PERMISSION_CODE)
    public void requestPermissionForStorage() {
        if (EasyPermissions.hasPermissions(activity, AppUtils.StoragePermissionPerms)) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
            // Any image type is accepted; the pick comes back under PICK_IMAGE_GALLERY.
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, AppConstants.PICK_IMAGE_GALLERY);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_storage),
                    AppConstants.STORAGE_PERMISSION_CODE,
                    AppUtils.StoragePermissionPerms);
        }
    }

    private void uploadProfileImageInStorage() {
        // The dialog stays up while saving, and each path below ends by dismissing it: after the
        // database write, or on upload failure.
        loadingDialog.showDialog();
        if (photoFile == null) {
            addUserDataToFirebase(null);
            return;
        }

        binding.ivProfile.setDrawingCacheEnabled(true);
        binding.ivProfile.buildDrawingCache();
        // The bitmap sent is the one shown in ivProfile, not one read from photoFile; photoFile
        // only decides whether an upload happens. The cast expects the view to hold a
        // BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) binding.ivProfile.getDrawable()).getBitmap();

        MyApp.getApp().getFirebaseStorageService().uploadProfileImage(bitmap, new CallbacksT<Uri>() {
            @Override
            public void onSuccess(Uri uriResult) {
                addUserDataToFirebase(uriResult);
            }

            @Override
            public void onFailure(Throwable t) {
                // On upload failure nothing is written to the database.
                loadingDialog.dismissDialog();
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
            }
        });
    }

    private void addUserDataToFirebase(Uri uriResult) {
        // Keys are firstName and lastName, plus profileUrl only when the upload returned a
        // non-empty URL.
        HashMap map = new HashMap<>();
        map.put("firstName", binding.etFirstName.getText().toString());
        map.put("lastName", binding.etLastName.getText().toString());

        // MyApp.userModel is updated before the write completes and stays updated whatever the
        // write's outcome.
        MyApp.userModel.setFirstName(binding.etFirstName.getText().toString());
        MyApp.userModel.setLastName(binding.etLastName.getText().toString());

        if (uriResult != null && !TextUtils.isEmpty(uriResult.toString())) {
            map.put("profileUrl", uriResult.toString());
            MyApp.userModel.setProfileUrl(uriResult.toString());
        }

        MyApp.getApp().getFirebaseDatabaseService().updateUserDataToFirebaseWithListener(map, task -> {
            // Dismissed on both outcomes, then a toast reports which one happened.
            loadingDialog.dismissDialog();
            if (task.isSuccessful())
                ToastUtils.showToastShort("Profile updated successfully");
            else
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
        });
    }

    private void setImage() {
        // Shows the chosen file in ivProfile, and that view is where the upload later takes its
        // bitmap from.
        if (photoFile != null)
            GlideApp.with(activity)
                    .load(photoFile)
                    .into(binding.ivProfile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and shots are ignored and photoFile keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.PICK_IMAGE_CAMERA:
                    // Copies the file the camera was told to write into; the result intent itself
                    // is not read.
                    photoFile = cameraFile;
                    setImage();
                    break;
                case AppConstants.PICK_IMAGE_GALLERY:
                    // A null result intent is ignored without a message.
                    if (data != null) {
                        try {
                            Uri contentURI = data.getData();
                            // The content URI is turned into a file path, so the gallery pick is
                            // held as a File just like the camera result.
                            String realPath = AppUtils.getRealPathFromURI(activity, contentURI);
                            // A null path makes the File constructor throw; the exception is
                            // caught, photoFile keeps its previous value and the user is told.
                            photoFile = new File(realPath);
                            setImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which reruns the method annotated with the matching
        // request code once its requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reruns after a grant are left to the annotated methods, so a denial simply leaves the
     * picture unchanged.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
