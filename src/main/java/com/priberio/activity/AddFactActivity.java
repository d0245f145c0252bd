/*
 * Lets a user send a new fact for review: they pick a category and sub-category, type the fact and
 * attach an image from the camera or gallery, which is cropped to a fixed 9:16 ratio. Categories
 * come from the shared category map, which is fetched through the database service when it is
 * still null. On submit the form is validated, the image is uploaded to storage under the
 * sub-category's name, and the Uri returned by the upload is stored with the text in a database
 * record marked Pending. The selected positions index into lists that are rebuilt together, so the
 * lists and positions must change as a group.
 */
package com.priberio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.Callbacks;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.ActivityAddFactBinding;
import com.priberio.enums.AddFactRequestStatus;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.GlideApp;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.priberio.model.Category;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddFactActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private Activity activity = this;
    private ActivityAddFactBinding binding;
    /**
     * Category keys in the map's iteration order; selectedCategoryPosDialog indexes this list.
     */
    private List<String> catList = new ArrayList<>();
    /**
     * Filled in step with categoryList, so one sub-category position points at the matching label
     * and Category.
     */
    private List<String> subCatList = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();
    /**
     * -1 opens the single-choice dialogs with no item checked. A rebuilt screen starts again at -1,
     * and its category fields, which the layout keeps from saving their text, start empty with it.
     */
    private int selectedCategoryPosDialog = -1;
    /**
     * Returns to -1 whenever the category changes. The upload indexes categoryList with it, which
     * works because validation requires a non-empty sub-category field first.
     */
    private int selectedSubCategoryPosDialog = -1;
    private LoadingDialog loadingDialog;
    /**
     * The cropped image that is shown and uploaded; it stays null until a crop succeeds, and
     * validation refuses to submit without it.
     */
    private File photoFile;
    /**
     * The file the camera writes into. It is only the crop's source; photoFile changes when a crop
     * result comes back, so a cancelled shot or crop keeps the current image.
     */
    private File cameraFile;
    private FirebaseDatabaseService firebaseDatabaseService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_fact);
        // The camera may return to a recreated screen, which needs the file it was writing into.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null)
            cameraFile = new File(savedInstanceState.getString("cameraFile"));

        // Without the shared constants the screen restarts from the splash screen and returns
        // before the dialog, the service or any listener is set up.
        if (MyApp.appConstantsModel == null) {
            ToastUtils.showToastShort("Something went wrong. Please try again.");
            AppUtils.callActivityWithClearTask(activity, SplashActivity.class);
            return;
        }

        loadingDialog = new LoadingDialog(activity);
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();

        initToolbar();
        init();
        getCategoriesFromFirebase();
    }

    private void initToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);

        binding.layoutToolbar.tvTitle.setText(R.string.Add_Fact);
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);

        binding.layoutToolbar.ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void init() {
        binding.etCategory.setOnClickListener(view -> showChooseCategoryDialog());
        binding.etSubCategory.setOnClickListener(view -> showChooseSubCategoryDialog());
        binding.ivFact.setOnClickListener(view -> showGetProfileDialog());

        binding.btnSubmit.setOnClickListener(view -> {
            if (checkIsValid())
                uploadFactImageInStorage();
        });
    }

    private void showChooseCategoryDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialogBuilder.setTitle(R.string.Select_Category);
        // Passing the stored position re-checks the previous choice when the dialog reopens.
        alertDialogBuilder.setSingleChoiceItems(catList.toArray(new String[catList.size()]), selectedCategoryPosDialog, (dialog, position) -> {
            dialog.dismiss();
            selectedCategoryPosDialog = position;
            binding.etCategory.setText(catList.get(selectedCategoryPosDialog));
            // A new category clears the old sub-category choice, including its text, so a stale
            // sub-category can't be submitted with it.
            subCatList.clear();
            categoryList.clear();
            selectedSubCategoryPosDialog = -1;
            binding.etSubCategory.setText("");

            // When the map has no list for this key, both sub-category lists stay empty and the
            // next dialog offers nothing.
            List<Category> list = MyApp.categoryMap.get(catList.get(selectedCategoryPosDialog));

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    subCatList.add(list.get(i).getEn());
                    categoryList.add(list.get(i));
                }
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Only the width changes, to the full screen width, while the other copied attributes stay
        // as they were.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    private void showChooseSubCategoryDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialogBuilder.setTitle(R.string.Select_Category);
        // This stays empty until a category is picked.
        alertDialogBuilder.setSingleChoiceItems(subCatList.toArray(new String[subCatList.size()]), selectedSubCategoryPosDialog, (dialog, position) -> {
            dialog.dismiss();
            selectedSubCategoryPosDialog = position;
            binding.etSubCategory.setText(subCatList.get(selectedSubCategoryPosDialog));
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    private void showGetProfileDialog() {
        String[] items = {"Camera", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Image from");
        builder.setItems(items, (dialog, item) -> {
            // Index 0 is Camera and index 1 is Gallery, matching the order in items.
            if (item == 0) requestPermissionForCameraNStorage();
            else requestPermissionForStorage();
        });
        builder.show();
    }

    /**
     * Checks run in order and only the first failure is shown; true needs all fields filled, an
     * image and a network connection.
     */
    private boolean checkIsValid() {
        if (TextUtils.isEmpty(binding.etCategory.getText().toString()))
            ToastUtils.showToastShort("Please select category");

        else if (TextUtils.isEmpty(binding.etSubCategory.getText().toString()))
            ToastUtils.showToastShort("Please select sub-category");

        else if (TextUtils.isEmpty(binding.etFact.getText().toString()))
            ToastUtils.showToastShort("Please enter fact");

        else if (photoFile == null)
            ToastUtils.showToastShort("Please select Fact image");

        else if (!AppUtils.isOnline(activity))
            ToastUtils.showNetworkErrorToast();

        else return true;

        return false;
    }

    /**
     * EasyPermissions calls this again under CAMERA_STORAGE_PERMISSION_CODE once the requested
     * permissions are granted. Camera and storage permission are therefore asked for in two
     * separate passes.
     */
    @AfterPermissionGranted(AppConstants.CAMERA_STORAGE_PERMISSION_CODE)
    public void requestPermissionForCameraNStorage() {
        if (EasyPermissions.hasPermissions(this, AppUtils.CameraPermissionPerms)) {
            if (EasyPermissions.hasPermissions(this, AppUtils.StoragePermissionPerms)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // With no app to handle the capture intent the method returns without any message.
                if (takePictureIntent.resolveActivity(getPackageManager()) == null)
                    return;

                try {
                    cameraFile = AppUtils.createImageFile(this);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // The camera is not started unless a file exists to write into.
                if (cameraFile == null)
                    return;

                // The authority must match the FileProvider declared for the app. The camera app
                // writes the full-size image into cameraFile through this URI.
                Uri photoURI = FileProvider.getUriForFile(this, "com.priberio.android.fileprovider", cameraFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The image itself lands in cameraFile, and onActivityResult reads it from there
                // rather than from the returned intent.
                startActivityForResult(takePictureIntent, AppConstants.PICK_IMAGE_CAMERA);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), AppConstants.CAMERA_STORAGE_PERMISSION_CODE, AppUtils.StoragePermissionPerms);
            }
        } else
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), AppConstants.CAMERA_STORAGE_PERMISSION_CODE, AppUtils.CameraPermissionPerms);
    }

    /**
     * Called again under STORAGE_PERMISSION_CODE after storage permission is granted, which then
     * opens the gallery picker.
     */
    @AfterPermissionGranted(AppConstants.STORAGE_PERMISSION_CODE)
    public void requestPermissionForStorage() {
        if (EasyPermissions.hasPermissions(this, AppUtils.StoragePermissionPerms)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, AppConstants.PICK_IMAGE_GALLERY);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), AppConstants.STORAGE_PERMISSION_CODE, AppUtils.StoragePermissionPerms);
        }
    }

    private void getCategoriesFromFirebase() {
        // Clearing first keeps the lists from doubling when the method runs again.
        catList.clear();
        subCatList.clear();
        categoryList.clear();

        if (MyApp.categoryMap != null) {
            for (Map.Entry<String, List<Category>> entry : MyApp.categoryMap.entrySet())
                catList.add(entry.getKey());
        } else {
            loadingDialog.showDialog();
            // onSuccess reads MyApp.categoryMap, so the service must have filled it before
            // reporting success. On failure the lists stay empty.
            firebaseDatabaseService.getCategoriesFromFirebase(new Callbacks() {
                @Override
                public void onSuccess() {
                    loadingDialog.dismissDialog();

                    for (Map.Entry<String, List<Category>> entry : MyApp.categoryMap.entrySet())
                        catList.add(entry.getKey());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    loadingDialog.dismissDialog();
                }
            });
        }
    }

    private void uploadFactImageInStorage() {
        if (photoFile == null)
            return;

        loadingDialog.showDialog();

        // Upload comes first because the record needs the returned Uri. The loading dialog stays
        // up through both steps and is closed on either failure or when the write finishes.
        MyApp.getApp().getFirebaseStorageService().uploadFactImage(categoryList.get(selectedSubCategoryPosDialog).getName(), Uri.fromFile(photoFile), new CallbacksT<Uri>() {
            @Override
            public void onSuccess(Uri result) {
                addFactRequestToFirebase(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
            }
        });
    }

    private void addFactRequestToFirebase(Uri imgUrl) {
        HashMap<String, Object> map = new HashMap<>();
        // The category comes from the field's text, while the sub-category's en and name values
        // come from the selected Category.
        map.put("category", binding.etCategory.getText().toString());
        map.put("subCategoryEn", categoryList.get(selectedSubCategoryPosDialog).getEn());
        map.put("subCategoryName", categoryList.get(selectedSubCategoryPosDialog).getName());
        map.put("en", binding.etFact.getText().toString().trim());
        map.put("status", AddFactRequestStatus.Pending.name());

        // The image key is added only when the Uri's text is not empty.
        if (!TextUtils.isEmpty(imgUrl.toString()))
            map.put("image", imgUrl.toString());

        firebaseDatabaseService.addFactRequestDataToFirebaseWithListener(map, task -> {
            loadingDialog.dismissDialog();
            // A refused write keeps the form open, so the request can be sent again.
            if (!task.isSuccessful()) {
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
                return;
            }
            ToastUtils.showToastShort("Add fact request submitted successfully");
            // On success the screen is closed through the normal back handling.
            onBackPressed();
        });
    }

    private void setImage() {
        if (photoFile == null)
            return;

        GlideApp.with(activity)
                .load(photoFile)
                .into(binding.ivFact);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled camera, picker or crop changes nothing, so the current image stays.
        if (resultCode != AppCompatActivity.RESULT_OK)
            return;

        switch (requestCode) {
            case AppConstants.PICK_IMAGE_CAMERA:
                // The camera wrote into cameraFile, so cropping starts from that file.
                CropImage.activity(Uri.fromFile(cameraFile)).setFixAspectRatio(true).setAspectRatio(9, 16).start(this);
                break;
            case AppConstants.PICK_IMAGE_GALLERY:
                if (data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        // The picker returns a content Uri; it is resolved to a file path for the
                        // crop, and any failure while resolving shows an error.
                        String realPathFromURI = AppUtils.getRealPathFromURI(activity, selectedImage);
                        // The picked original is only the crop's source; the crop result becomes
                        // photoFile.
                        CropImage.activity(Uri.fromFile(new File(realPathFromURI))).setFixAspectRatio(true).setAspectRatio(9, 16).start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_3);
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropped image's Uri is resolved to a file, which becomes photoFile and is
                // shown right away.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                String path = AppUtils.getRealPathFromURI(activity, resultUri);
                photoFile = new File(path);
                setImage();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera target survives recreation; photoFile is not saved, so a rebuilt screen
        // starts without an image.
        if (cameraFile != null)
            outState.putString("cameraFile", cameraFile.getPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reruns the matching @AfterPermissionGranted method once every requested
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
