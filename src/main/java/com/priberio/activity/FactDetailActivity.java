/*
 * Shows one fact request passed as the "MODEL" extra, with its image, palette-based colours and a
 * status badge, and lets an admin accept or decline a pending request. Accept and decline write
 * the new status to Firebase, redraw through setData and then call getOtherUserData to notify the
 * request's author. The LoadingDialog is shared across these steps: it is shown at the start,
 * passed to addFactInFirebase and ApiClient.sendPush, and dismissed by several branches of
 * getOtherUserData. onCreate returns before init unless both the model and MyApp.appConstantsModel
 * are present.
 */
package com.priberio.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.palette.graphics.Palette;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.ActivityFactDetailBinding;
import com.priberio.enums.AddFactRequestStatus;
import com.priberio.extras.ApiClient;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.priberio.model.AddFactRequestModel;
import com.priberio.model.UserModel;

import java.util.HashMap;

public class FactDetailActivity extends AppCompatActivity
{
    private Activity activity=FactDetailActivity.this;
    private ActivityFactDetailBinding binding;
    private LoadingDialog loadingDialog;
    private FirebaseDatabaseService firebaseDatabaseService;
    private FirebaseAuthService firebaseAuthService;

    /**
     * Stays null unless the intent carries "MODEL", which onCreate checks before going on.
     */
    private AddFactRequestModel addFactRequestModel=null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(activity, R.layout.activity_fact_detail);
        loadingDialog=new LoadingDialog(activity);
        firebaseDatabaseService= MyApp.getApp().getFirebaseDatabaseService();
        firebaseAuthService=MyApp.getApp().getFirebaseAuthService();
        if(getIntent().hasExtra("MODEL"))
        {
            addFactRequestModel=(AddFactRequestModel)getIntent().getSerializableExtra("MODEL");
        }

        if(addFactRequestModel==null)
        {
            // Returning right after leaving means init never runs with a null model.
            onBackPressed();
            return;
        }

        //App constants must be loaded, otherwise restart from the splash screen
        if(MyApp.appConstantsModel==null)
        {
            ToastUtils.showToastShort("Something went wrong. Please try again.");
            // Clears the task and restarts from SplashActivity, so appConstantsModel can be loaded
            // again.
            AppUtils.callActivityWithClearTask(activity, SplashActivity.class);
            return;
        }

        init();
    }

    private boolean isShowText=true;
    private void init()
    {
        // The detail row's speed dial is hidden, while the fact text and its frame are made
        // visible.
        binding.rowFactDetail.speedDial.hide();
        binding.rowFactDetail.tvFact.setVisibility(View.VISIBLE);
        binding.rowFactDetail.frame.setVisibility(View.VISIBLE);

        binding.layoutBack.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.rowFactDetail.ivFact.setOnClickListener(view ->
        {
        });

        binding.tvAccept.setOnClickListener(view -> {
            // The offline check runs before any field changes, so an offline tap writes nothing.
            if(!AppUtils.isOnline(activity))
            {
                ToastUtils.showNetworkErrorToast();
                return;
            }

            // Only accept shows the dialog here; decline relies on getOtherUserData to show it for
            // other users.
            loadingDialog.showDialog();
            // The status is stored as the enum name, which setData parses back with valueOf.
            addFactRequestModel.setStatus(AddFactRequestStatus.Accepted.name());
            addFactRequestModel.setModifiedDateTimeInMills(System.currentTimeMillis());
            firebaseDatabaseService.updateFactRequestInFirebase(addFactRequestModel);
            firebaseDatabaseService.addFactInFirebase(addFactRequestModel,loadingDialog);
            // Redrawing with the new status hides the accept/decline row and shows the badge.
            setData();
            getOtherUserData(addFactRequestModel.getUserId(),false);
        });

        binding.tvDecline.setOnClickListener(view ->
        {
            if(!AppUtils.isOnline(activity))
            {
                ToastUtils.showNetworkErrorToast();
                return;
            }

            addFactRequestModel.setStatus(AddFactRequestStatus.Declined.name());
            addFactRequestModel.setModifiedDateTimeInMills(System.currentTimeMillis());
            firebaseDatabaseService.updateFactRequestInFirebase(addFactRequestModel);
            setData();
            getOtherUserData(addFactRequestModel.getUserId(),true);
        });
        setData();
    }


    /**
     * Each call first hides the buttons and shows the badge; the switch brings the buttons back
     * only for a pending request viewed by an admin.
     */
    private void setData()
    {
        binding.llAcceptDecline.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.VISIBLE);

        binding.rowFactDetail.loader.show();
        // The callback does its UI work through runOnUiThread, and it casts a non-null drawable to
        // BitmapDrawable.
        AppUtils.loadImage(addFactRequestModel.getImage(), drawable ->
        {
            if(drawable!=null)
            {
                Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
                Palette palette = Palette.from(bitmap).generate();
                // Palette falls back to white text and a black shade when it finds no vibrant
                // swatch; the gradient runs from transparent (0) at the top to the dark colour at
                // the bottom, behind the text.
                int textColor=palette.getLightVibrantColor(Color.WHITE);
                int darkVibrantColor=palette.getDarkVibrantColor(Color.BLACK);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0, darkVibrantColor});

                activity.runOnUiThread(() -> {
                    binding.rowFactDetail.loader.hide();
                    binding.rowFactDetail.ivFact.setImageBitmap(bitmap);
                    binding.rowFactDetail.tvFact.setTextColor(textColor);
                    binding.rowFactDetail.tvFact.setText(addFactRequestModel.getEn());
                    binding.rowFactDetail.frame.setBackground(gradientDrawable);
                });
            }
            else
            {
                activity.runOnUiThread(() -> {
                    binding.rowFactDetail.loader.hide();
                    binding.rowFactDetail.tvFact.setText(addFactRequestModel.getEn());
                });
            }
        });


        int red=ContextCompat.getColor(activity, R.color.red);
        int green=ContextCompat.getColor(activity, R.color.green);
        int black=ContextCompat.getColor(activity, R.color.black);
        int white=ContextCompat.getColor(activity, R.color.white);
        int yellow=ContextCompat.getColor(activity, R.color.yellow);

        // valueOf needs the stored string to match an enum name exactly, and throws an exception
        // otherwise.
        AddFactRequestStatus factRequestStatus= AddFactRequestStatus.valueOf(addFactRequestModel.getStatus());
        switch (factRequestStatus)
        {
            case Pending:
                // With no userModel the viewer is treated as a non-admin and sees the yellow
                // Pending badge.
                if(MyApp.userModel!=null && MyApp.userModel.isAdmin())
                {
                    binding.llAcceptDecline.setVisibility(View.VISIBLE);
                    binding.tvStatus.setVisibility(View.GONE);
                }
                else
                {
                    binding.tvStatus.setText(R.string.Pending);
                    binding.tvStatus.setTextColor(black);
                    binding.tvStatus.setBackgroundColor(yellow);
                }
                break;
            case Accepted:
                binding.tvStatus.setText(R.string.Accepted);
                binding.tvStatus.setTextColor(white);
                binding.tvStatus.setBackgroundColor(green);
                break;
            case Declined:
                binding.tvStatus.setText(R.string.Declined);
                binding.tvStatus.setTextColor(white);
                binding.tvStatus.setBackgroundColor(red);
                break;
        }
    }

    /**
     * Loads the request author's data and, if they have a wallet key and a push token,
     * sends them a push about the accepted or declined request.
     */
    private void getOtherUserData(String userId,boolean isDecline)
    {
        // A request made by the current user gets no push; the dialog is dismissed here for a
        // decline or a user without a key, and otherwise stays up.
        if(userId.equals(firebaseAuthService.getUid()))
        {
            if(isDecline || MyApp.userModel==null || MyApp.userModel.getUserKeyStoreModel()==null || TextUtils.isEmpty(MyApp.userModel.getUserKeyStoreModel().getPkey()))
            {
                loadingDialog.dismissDialog();
            }
            return;
        }

        // Shown again so the decline path, which never opened it, also has a dialog during the
        // lookup.
        loadingDialog.showDialog();
        firebaseDatabaseService.getOtherUserDataFromFirebase(userId, new CallbacksT<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                // Both a non-empty key and a push token are needed; a user with a key but an empty
                // token gets no push, and the dialog is dismissed.
                boolean isShowable=model.getUserKeyStoreModel()!=null && !TextUtils.isEmpty(model.getUserKeyStoreModel().getPkey());
                if(isShowable && !TextUtils.isEmpty(model.getPushToken()))
                {
                    // The reward amount comes from appConstantsModel, which onCreate has already
                    // checked is non-null.
                    String message=isDecline?"Your fact request was rejected by "+getString(R.string.app_name)+" team.":"Your fact has been published successfully. You will get "+MyApp.appConstantsModel.getAddFactRewardsInKin()+" Kin soon in your wallet.";
                    sendPushToUser(model.getPushToken(),message);
                }
                else
                {
                    loadingDialog.dismissDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed lookup only dismisses the dialog; no push is sent and the lookup is not
                // retried.
                loadingDialog.dismissDialog();
            }
        });

    }
    /**
     * Sends an "Update" notification tagged NOTIFICATION_TYPE REQUEST; the send dismisses the
     * loading dialog when it ends.
     */
    private void sendPushToUser(String pushToken,String message)
    {
        // This extra data travels with the notification alongside the title and message built by
        // AppUtils.
        HashMap<String, String> data = new HashMap<>();
        data.put("NOTIFICATION_TYPE", "REQUEST");

        ApiClient.sendPush(AppUtils.getRequestNotificationHashMap(activity,"Update",message, pushToken, data), loadingDialog);
    }
}
