/*
 * Lists add-fact requests in a RecyclerView, each row showing a coloured status label, and gives
 * admins accept and decline buttons on pending rows. Accepting or declining changes the row's
 * status and modified time, updates the list and Firebase through updateAddFactRequestModel, and
 * on accept also adds the fact to Firebase. getOtherUserData then fetches the submitting user, and
 * sendPushToUser sends them a notification. A single LoadingDialog is shown during this chain and
 * dismissed by whichever step ends it.
 */
package com.priberio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.FactDetailActivity;
import com.priberio.activity.SplashActivity;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.RowAddFactRequestBinding;
import com.priberio.enums.AddFactRequestStatus;
import com.priberio.extras.ApiClient;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.GlideApp;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.priberio.model.AddFactRequestModel;
import com.priberio.model.UserModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AddFactRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<AddFactRequestModel> addFactRequestModelList;
    /**
     * Colours are resolved once in the constructor, so bind does no resource lookups per row.
     */
    private int redColor, greenColor, blackColor, whiteColor, yellowColor;
    private FirebaseDatabaseService firebaseDatabaseService;
    private FirebaseAuthService firebaseAuthService;
    private LoadingDialog loadingDialog;


    public AddFactRequestAdapter(Activity activity, List<AddFactRequestModel> addFactRequestModelList, LoadingDialog loadingDialog, FirebaseDatabaseService firebaseDatabaseService, FirebaseAuthService firebaseAuthService) {
        this.activity = activity;
        // Reverses the caller's list in place, so the caller sees the same reversed order that the
        // rows use.
        Collections.reverse(addFactRequestModelList);
        this.addFactRequestModelList = addFactRequestModelList;
        this.loadingDialog = loadingDialog;
        this.firebaseDatabaseService = firebaseDatabaseService;
        this.firebaseAuthService = firebaseAuthService;

        redColor = ContextCompat.getColor(activity, R.color.red);
        greenColor = ContextCompat.getColor(activity, R.color.green);
        blackColor = ContextCompat.getColor(activity, R.color.black);
        whiteColor = ContextCompat.getColor(activity, R.color.white);
        yellowColor = ContextCompat.getColor(activity, R.color.yellow);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAddFactRequestBinding rowAddFactRequestBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_add_fact_request, parent, false);
        return new MyViewHolder(rowAddFactRequestBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return addFactRequestModelList != null ? addFactRequestModelList.size() : 0;
    }


    private class MyViewHolder extends RecyclerView.ViewHolder {

        private RowAddFactRequestBinding binding;

        private MyViewHolder(@NonNull RowAddFactRequestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is read when the click happens, so a recycled holder opens the item it
            // currently shows.
            binding.cvMain.setOnClickListener(v -> {
                Intent intent = new Intent(activity, FactDetailActivity.class);
                intent.putExtra("MODEL", addFactRequestModelList.get(getAdapterPosition()));
                activity.startActivity(intent);
            });

            binding.tvAccept.setOnClickListener(v -> {
                // The network check comes before any state change, so an offline tap leaves the
                // row and Firebase untouched.
                if (!AppUtils.isOnline(activity)) {
                    ToastUtils.showNetworkErrorToast();
                    return;
                }

                // The accept message later reads the reward amount from MyApp.appConstantsModel,
                // so without it the app restarts at the splash screen instead of continuing.
                if (MyApp.appConstantsModel == null) {
                    ToastUtils.showToastShort("Something went wrong. Please try again.");
                    AppUtils.callActivityWithClearTask(activity, SplashActivity.class);
                    return;
                }

                // The dialog is handed to addFactInFirebase and to the notification steps, which
                // are where it gets dismissed.
                loadingDialog.showDialog();
                int adapterPosition = getAdapterPosition();
                // This is the same object that is stored in the list, so the setters below already
                // change the row; updateAddFactRequestModel copies the same values onto it.
                AddFactRequestModel addFactRequestModel = addFactRequestModelList.get(adapterPosition);

                // update request status to accepted
                addFactRequestModel.setStatus(AddFactRequestStatus.Accepted.name());
                addFactRequestModel.setModifiedDateTimeInMills(System.currentTimeMillis());
                updateAddFactRequestModel(addFactRequestModel, adapterPosition);

                // Runs after the status update, so Firebase holds the request as Accepted by the
                // time the fact is added.
                firebaseDatabaseService.addFactInFirebase(addFactRequestModel, loadingDialog);

                //send notification to user
                getOtherUserData(addFactRequestModel.getUserId(),false);
            });

            // Decline has no app-constants check because its message does not use the reward
            // amount. Its dialog is shown only inside getOtherUserData when another user is
            // notified.
            binding.tvDecline.setOnClickListener(v -> {
                if (!AppUtils.isOnline(activity)) {
                    ToastUtils.showNetworkErrorToast();
                    return;
                }
                int adapterPosition = getAdapterPosition();
                AddFactRequestModel addFactRequestModel = addFactRequestModelList.get(adapterPosition);

                // update request status to declined
                addFactRequestModel.setStatus(AddFactRequestStatus.Declined.name());
                addFactRequestModel.setModifiedDateTimeInMills(System.currentTimeMillis());
                updateAddFactRequestModel(addFactRequestModel, adapterPosition);

                // send push notification
                getOtherUserData(addFactRequestModel.getUserId(),true);
            });
        }

        private void bind(int position) {
            AddFactRequestModel model = addFactRequestModelList.get(position);
            // Both views are reset on every bind because holders are recycled, and a pending admin
            // row flips them.
            binding.llAcceptDecline.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvCategory.setText(model.getCategory() + " (" + model.getSubCategoryEn() + ")");
            binding.tvFact.setText(model.getEn());

            GlideApp.with(activity).load(model.getImage()).into(binding.ivFact);

            // The stored status must be exactly the name of one enum constant. Otherwise valueOf
            // throws and the row cannot be bound.
            switch (AddFactRequestStatus.valueOf(model.getStatus())) {
                case Pending:
                    // admins get accept/decline buttons instead of the status label
                    if (MyApp.userModel != null && MyApp.userModel.isAdmin()) {
                        binding.llAcceptDecline.setVisibility(View.VISIBLE);
                        binding.tvStatus.setVisibility(View.GONE);
                    } else {
                        binding.tvStatus.setText(R.string.Pending);
                        binding.tvStatus.setTextColor(blackColor);
                        binding.tvStatus.setBackgroundColor(yellowColor);
                    }
                    break;

                case Accepted:
                    binding.tvStatus.setText(R.string.Accepted);
                    binding.tvStatus.setTextColor(whiteColor);
                    binding.tvStatus.setBackgroundColor(greenColor);
                    break;

                case Declined:
                    binding.tvStatus.setText(R.string.Declined);
                    binding.tvStatus.setTextColor(whiteColor);
                    binding.tvStatus.setBackgroundColor(redColor);
                    break;
            }
        }
    }

    /**
     * notifyItemChanged rebinds the row, so an admin's buttons give way to the coloured Accepted
     * or Declined label.
     */
    private void updateAddFactRequestModel(AddFactRequestModel addFactRequestModel, int adapterPosition) {
        addFactRequestModelList.get(adapterPosition).setStatus(addFactRequestModel.getStatus());
        addFactRequestModelList.get(adapterPosition).setModifiedDateTimeInMills(addFactRequestModel.getModifiedDateTimeInMills());
        notifyItemChanged(adapterPosition);

        // update in firebase
        firebaseDatabaseService.updateFactRequestInFirebase(addFactRequestModel);
    }

    /**
     * isDecline picks the message text and decides how the dialog is closed when the request is
     * the current user's own.
     */
    private void getOtherUserData(String userId, boolean isDecline) {
        // no notification is sent when the request belongs to the current user
        if (userId.equals(firebaseAuthService.getUid())) {
            // For the current user's own request, a decline always closes the dialog here. An
            // accept closes it only when the user has no stored key with a non-empty pkey;
            // otherwise the dialog is left open.
            if (isDecline || MyApp.userModel == null || MyApp.userModel.getUserKeyStoreModel() == null || TextUtils.isEmpty(MyApp.userModel.getUserKeyStoreModel().getPkey())) {
                loadingDialog.dismissDialog();
            }
            return;
        }

        // On the decline path this is the first point where the dialog is shown.
        loadingDialog.showDialog();
        firebaseDatabaseService.getOtherUserDataFromFirebase(userId, new CallbacksT<UserModel>() {
            @Override
            public void onSuccess(UserModel otherUserModel) {
                // A push is sent only when the other user has a key with a non-empty pkey and a
                // non-empty push token. Any other case only closes the dialog.
                boolean canProceed = otherUserModel.getUserKeyStoreModel() != null && !TextUtils.isEmpty(otherUserModel.getUserKeyStoreModel().getPkey());
                if (canProceed && !TextUtils.isEmpty(otherUserModel.getPushToken())) {
                    // Example: on accept with a configured reward of 50, the body says the user
                    // will get 50 Kin soon.
                    String body = isDecline ? "Your fact request was rejected by " + activity.getString(R.string.app_name) + " team."
                            : "Your fact has been published successfully. You will get "+MyApp.appConstantsModel.getAddFactRewardsInKin()+" Kin soon in your wallet.";

                    sendPushToUser(otherUserModel.getPushToken(), body);
                } else {
                    loadingDialog.dismissDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed lookup sends nothing and only closes the dialog.
                loadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Marks the push with NOTIFICATION_TYPE REQUEST and the title "Update", and passes the dialog
     * on to ApiClient.sendPush.
     */
    private void sendPushToUser(String pushToken, String body) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("NOTIFICATION_TYPE", "REQUEST");

        ApiClient.sendPush(AppUtils.getRequestNotificationHashMap(activity, "Update", body, pushToken, hashMap), loadingDialog);
    }
}
