/*
 * Shows add-fact requests live from Firebase and lets the user open the screen for adding a new
 * fact. A ChildEventListener is registered through the database service when the view is created
 * and removed when the view is destroyed. Added and changed children go through addOrUpdateData,
 * which rebuilds a model from the raw map. It then replaces the entry with the same request id, or
 * appends a new one: any request for admins, only their own for other users. Removed children drop
 * the matching entry. The adapter holds the same list instance, so every change to it is followed
 * by notifyDataSetChanged.
 */
package com.priberio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.AddFactActivity;
import com.priberio.adapter.AddFactRequestAdapter;
import com.priberio.databinding.FragmentFactsRequestBinding;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.LoadingDialog;
import com.priberio.model.AddFactRequestModel;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FactsRequestFragment extends Fragment {

    private Activity activity;

    private FragmentFactsRequestBinding binding;
    private AddFactRequestAdapter addFactRequestAdapter;
    private FirebaseDatabaseService firebaseDatabaseService;
    private LoadingDialog loadingDialog;
    private FirebaseAuthService firebaseAuthService;

    /**
     * The adapter receives this exact list, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old one.
     */
    private List<AddFactRequestModel> addFactRequestModelList = new ArrayList<>();

    public static FactsRequestFragment newInstance() {
        return new FactsRequestFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_facts_request, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        loadingDialog = new LoadingDialog(activity);
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();
        firebaseAuthService = MyApp.getApp().getFirebaseAuthService();
        init();
        getFactRequestListFromFirebase();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops Firebase callbacks from touching the adapter and list after
        // the view is gone. It must pair with the registration in getFactRequestListFromFirebase.
        firebaseDatabaseService.removeFactsRequestChildEventListener();
    }

    private void init() {
        binding.cvAddQuestion.setOnClickListener(v -> AppUtils.callActivity(activity, AddFactActivity.class));

        // The adapter gets the list, the loading dialog and both Firebase services, so its actions
        // work on the same shared state as this fragment.
        addFactRequestAdapter = new AddFactRequestAdapter(activity, addFactRequestModelList, loadingDialog, firebaseDatabaseService, firebaseAuthService);
        binding.recyclerView.setAdapter(addFactRequestAdapter);
    }

    private void getFactRequestListFromFirebase() {
        // A ChildEventListener first delivers every existing child through onChildAdded. Clearing
        // the list first keeps a recreated view from holding stale or duplicate entries.
        addFactRequestModelList.clear();
        firebaseDatabaseService.getFactRequestListFromFirebase(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (!snapshot.exists()) {
                    return;
                }
                addOrUpdateData(snapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (!snapshot.exists()) {
                    return;
                }
                addOrUpdateData(snapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    return;
                }
                // A value that is not a map fails the cast and is skipped along with the removal.
                HashMap<String, Object> data = null;
                try {
                    //noinspection unchecked
                    data = (HashMap<String, Object>) snapshot.getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                // Rows are matched by the snapshot key, which addOrUpdateData stores as the
                // request id. At most the first match is removed, and the adapter is refreshed
                // even if nothing matched.
                for (int i = 0; i < addFactRequestModelList.size(); i++) {
                    if (addFactRequestModelList.get(i).getRequestId().equals(snapshot.getKey())) {
                        addFactRequestModelList.remove(i);
                        break;
                    }
                }
                addFactRequestAdapter.notifyDataSetChanged();
            }

            // Moves are ignored, so the list keeps insertion order rather than the query's
            // ordering.
            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                error.toException().printStackTrace();
            }
        });
    }

    private void addOrUpdateData(DataSnapshot snapshot) {
        HashMap<String, Object> data = null;
        try {
            //noinspection unchecked
            data = (HashMap<String, Object>) snapshot.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            return;
        }

        // Each field is copied only when its key is present; absent keys leave the model's
        // default. Firebase delivers whole numbers as Long, which the two timestamp casts rely on.
        AddFactRequestModel addFactRequestModel = new AddFactRequestModel();
        addFactRequestModel.setRequestId(snapshot.getKey());
        if (data.containsKey("userId")) {
            addFactRequestModel.setUserId((String) data.get("userId"));
        }
        if (data.containsKey("category")) {
            addFactRequestModel.setCategory((String) data.get("category"));
        }
        if (data.containsKey("subCategoryEn")) {
            addFactRequestModel.setSubCategoryEn((String) data.get("subCategoryEn"));
        }
        if (data.containsKey("subCategoryName")) {
            addFactRequestModel.setSubCategoryName((String) data.get("subCategoryName"));
        }
        if (data.containsKey("en")) {
            addFactRequestModel.setEn((String) data.get("en"));
        }
        if (data.containsKey("image")) {
            addFactRequestModel.setImage((String) data.get("image"));
        }
        if (data.containsKey("status")) {
            addFactRequestModel.setStatus((String) data.get("status"));
        }
        if (data.containsKey("dateTimeInMills")) {
            addFactRequestModel.setDateTimeInMills((Long) data.get("dateTimeInMills"));
        }
        if (data.containsKey("modifiedDateTimeInMills")) {
            addFactRequestModel.setModifiedDateTimeInMills((Long) data.get("modifiedDateTimeInMills"));
        }
        // An update replaces the entry at its current position, so the row keeps its place.
        // Ownership is checked only for new entries.
        boolean isUpdate = false;
        for (int i = 0; i < addFactRequestModelList.size(); i++) {
            if (addFactRequestModelList.get(i).getRequestId().equals(addFactRequestModel.getRequestId())) {
                addFactRequestModelList.set(i, addFactRequestModel);
                isUpdate = true;
                break;
            }
        }
        if (!isUpdate) {
            // Admins see every request, other users only their own
            if (MyApp.userModel != null && MyApp.userModel.isAdmin()) {
                addFactRequestModelList.add(addFactRequestModel);
            } else {
                if (addFactRequestModel.getUserId().equals(firebaseAuthService.getUid())) {
                    addFactRequestModelList.add(addFactRequestModel);
                }
            }
        }
        addFactRequestAdapter.notifyDataSetChanged();
    }
}
