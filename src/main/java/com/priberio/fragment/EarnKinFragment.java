/*
 * Shows one randomly chosen fact per user per 24 hours, and lets the viewer tip the fact's author.
 * When the view is created, the code compares the user's stored factOfTheDayTime with the clock.
 * If more than a day has passed, it stamps the new time locally and in Firebase, and loads the
 * category map unless it is cached. It then picks a random category group, a random category
 * inside it, and a random fact from that category. The fact is shown with colours taken from its
 * image. Otherwise, or when any step fails, it shows a countdown to the next allowed pick. Tip
 * actions on the speed dial look up the author and record a token transfer between the two users'
 * keys.
 */
package com.priberio.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.SplashActivity;
import com.priberio.callbacks.Callbacks;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.FragmentEarnKinBinding;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.priberio.model.Category;
import com.priberio.model.Facts;
import com.priberio.model.UserKeyStoreModel;
import com.priberio.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Facts Of The Day
public class EarnKinFragment extends Fragment {


    private Activity activity;

    private FragmentEarnKinBinding binding;
    private FirebaseDatabaseService firebaseDatabaseService;
    private LoadingDialog loadingDialog;

    /**
     * Epoch milliseconds of the last pick. The 24-hour check and the countdown in showError are
     * both measured from it.
     */
    private long factOfTheDayTime;
    /**
     * Stays null until a fact list is fetched and one entry is chosen. The tip actions read its
     * userId.
     */
    private Facts factOfTheDay = null;
    /**
     * Tracks whether the fact text and its gradient frame are visible. Tapping the image flips it.
     */
    private boolean isShowText = true;

    public static EarnKinFragment newInstance() {
        return new EarnKinFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn_kin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // The fragment relies on both globals. If either is missing, the user is sent back to the
        // splash screen in a cleared task and nothing else is set up.
        if (MyApp.appConstantsModel == null || MyApp.userModel == null) {
            ToastUtils.showToastShort("Something went wrong. Please try again.");
            AppUtils.callActivityWithClearTask(activity, SplashActivity.class);
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();
        factOfTheDayTime = MyApp.userModel.getFactOfTheDayTime();
        init();
        // A new fact is picked at most once per day
        if (System.currentTimeMillis() - factOfTheDayTime > 86400000L) {
            getCategoryListFromFirebase();
        } else {
            showError();
        }
    }

    private void init() {
        binding.rowFactDetail.loader.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);

        AppUtils.addTipFABMenuItems(binding.rowFactDetail.speedDial);

        // Hiding the text and the gradient frame reveals the full image; a second tap restores
        // them.
        binding.rowFactDetail.ivFact.setOnClickListener(v -> {
            if (isShowText) {
                isShowText = false;
                binding.rowFactDetail.tvFact.setVisibility(View.GONE);
                binding.rowFactDetail.frame.setVisibility(View.GONE);
            } else {
                isShowText = true;
                binding.rowFactDetail.tvFact.setVisibility(View.VISIBLE);
                binding.rowFactDetail.frame.setVisibility(View.VISIBLE);
            }
        });
        binding.rowFactDetail.speedDial.setOnActionSelectedListener(actionItem -> {
            // Each menu item maps to a fixed token count (1, 2, 5, 10 or 20) sent to the fact's
            // author. The thank-you toast appears before the tip is attempted, whatever its
            // outcome.
            binding.rowFactDetail.speedDial.close(true); // To close the Speed Dial with animation
            ToastUtils.showToastShort("Thanks for your contribution");
            switch (actionItem.getId()) {
                case R.id.action_1:
                    getOtherUserData(factOfTheDay.getUserId(), 1);
                    return true;
                case R.id.action_2:
                    getOtherUserData(factOfTheDay.getUserId(), 2);
                    return true;
                case R.id.action_5:
                    getOtherUserData(factOfTheDay.getUserId(), 5);
                    return true;
                case R.id.action_10:
                    getOtherUserData(factOfTheDay.getUserId(), 10);
                    return true;
                case R.id.action_20:
                    getOtherUserData(factOfTheDay.getUserId(), 20);
                    return true;
                default:
                    return false;
            }
        });
    }

    private void getCategoryListFromFirebase() {
        // The time is stamped and written to Firebase before any data is loaded. If the fetch
        // fails, reopening the screen within 24 hours still shows only the countdown.
        factOfTheDayTime = System.currentTimeMillis();
        MyApp.userModel.setFactOfTheDayTime(factOfTheDayTime);
        HashMap<String, Object> data = new HashMap<>();
        data.put("factOfTheDayTime", factOfTheDayTime);
        firebaseDatabaseService.updateUserDataToFirebase(data);

        // A cached category map skips the network call and the loading dialog.
        if (MyApp.categoryMap != null) {
            getCategoryName();
            return;
        }

        // Being offline only raises a toast; the request is still made and may end in onFailure.
        if (!AppUtils.isOnline(activity)) {
            ToastUtils.showNetworkErrorToast();
        }
        loadingDialog.showDialog();
        firebaseDatabaseService.getCategoriesFromFirebase(new Callbacks() {
            @Override
            public void onSuccess() {
                getCategoryName();
            }

            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
                showError();
            }
        });
    }

    private void getCategoryName() {
        try {
            // The map's keys are shuffled and the first is taken as a random group. Its category
            // list is then shuffled in place, which reorders the shared cached list, and the first
            // entry's name is used. Any exception, such as a null map, falls through to the error
            // view.
            List<String> categoryNames = new ArrayList<>(MyApp.categoryMap.keySet());
            if (categoryNames.size() > 0) {
                Collections.shuffle(categoryNames);
                List<Category> categoryList = MyApp.categoryMap.get(categoryNames.get(0));
                if (categoryList != null && categoryList.size() > 0) {
                    Collections.shuffle(categoryList);
                    getFactOfTheDay(categoryList.get(0).getName());
                } else {
                    loadingDialog.dismissDialog();
                    showError();
                }
            } else {
                loadingDialog.dismissDialog();
                showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismissDialog();
            showError();
        }
    }

    private void getFactOfTheDay(String categoryName) {
        if (!AppUtils.isOnline(activity)) {
            ToastUtils.showNetworkErrorToast();
        }
        loadingDialog.showDialog();
        firebaseDatabaseService.getFactListFromFirebase(categoryName, new CallbacksT<List<Facts>>() {
            @Override
            public void onSuccess(List<Facts> facts) {
                loadingDialog.dismissDialog();
                if (facts == null || facts.size() <= 0) {
                    showError();
                    return;
                }
                // Shuffling and taking index 0 picks one fact uniformly at random from the
                // non-empty list.
                Collections.shuffle(facts);
                factOfTheDay = facts.get(0);
                setData();
            }

            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
                showError();
            }
        });
    }

    private void setData() {
        binding.tvError.setVisibility(View.GONE);
        binding.rowFactDetail.clDetail.setVisibility(View.VISIBLE);
        binding.rowFactDetail.loader.show();
        // The view updates are posted with runOnUiThread, so they run on the main thread whatever
        // thread the image callback arrives on.
        AppUtils.loadImage(factOfTheDay.getImage(), drawable -> {
            if (drawable != null) {
                // Palette supplies a light vibrant colour for the text, white if none is found. It
                // also supplies a dark vibrant colour, black if none, for a gradient that runs
                // from transparent (0) at the top to that colour at the bottom, keeping the text
                // readable over the image.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Palette p = Palette.from(bitmap).generate();
                int textColor = p.getLightVibrantColor(Color.WHITE);
                int darkVibrantColor = p.getDarkVibrantColor(Color.BLACK);
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, darkVibrantColor});
                activity.runOnUiThread(() -> {
                    binding.rowFactDetail.loader.hide();
                    binding.rowFactDetail.ivFact.setImageBitmap(bitmap);
                    binding.rowFactDetail.tvFact.setTextColor(textColor);
                    binding.rowFactDetail.tvFact.setText(factOfTheDay.getEn());
                    binding.rowFactDetail.frame.setBackground(gradient);
                });
            } else {
                activity.runOnUiThread(() -> {
                    binding.rowFactDetail.loader.hide();
                    binding.rowFactDetail.tvFact.setText(factOfTheDay.getEn());
                });
            }
        });

        // Tipping is offered for every fact except the current user's own. A fact with no userId
        // still shows the dial, but getOtherUserData then returns at once.
        if (TextUtils.isEmpty(factOfTheDay.getUserId()) || !factOfTheDay.getUserId().equals(MyApp.getApp().getFirebaseAuthService().getUid())) {
            binding.rowFactDetail.speedDial.show();
        } else {
            binding.rowFactDetail.speedDial.hide();
        }
    }

    private void showError() {
        binding.rowFactDetail.loader.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.VISIBLE);

        // Remaining time equals 24 hours minus the time elapsed since the last pick, with integer
        // division choosing the unit. For example, 23.5h elapsed leaves 1,800,000 ms, shown as "30
        // minutes". A fetch that fails right after stamping leaves about 86,399,000 ms, shown as
        // "23 Hours".
        long timeDifference = 86400000L - (System.currentTimeMillis() - factOfTheDayTime);
        String errorMessage;
        if (timeDifference < AppConstants.MINUTE_1) {
            errorMessage = timeDifference / AppConstants.SECOND_1 + " seconds";
        } else if (timeDifference < 60 * 60 * 1000) {
            errorMessage = timeDifference / AppConstants.MINUTE_1 + " minutes";
        } else {
            errorMessage = timeDifference / (60 * 60 * 1000) + " Hours";
        }
        binding.tvError.setText(getString(R.string.Fact_Of_The_Day_error, errorMessage));
    }

    /**
     * The author's user record is fetched first. The tip is recorded only if both the author's and
     * the current user's key-store models have a non-empty pkey. A failed lookup is ignored
     * silently.
     */
    private void getOtherUserData(String userId, long tokenCount) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        firebaseDatabaseService.getOtherUserDataFromFirebase(userId, new CallbacksT<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                UserKeyStoreModel own = MyApp.userModel.getUserKeyStoreModel();
                if (userModel.getUserKeyStoreModel() != null && !TextUtils.isEmpty(userModel.getUserKeyStoreModel().getPkey())
                        && own != null && !TextUtils.isEmpty(own.getPkey())) {
                    firebaseDatabaseService.addTipDetailInFirebase(own.getPkey(), userModel.getUserKeyStoreModel().getPkey(), tokenCount);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
