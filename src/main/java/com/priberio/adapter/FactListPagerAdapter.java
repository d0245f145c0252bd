/*
 * Supplies ViewPager pages that each show one fact's image and English text, with a speed-dial
 * menu for tipping the fact's author. Each page loads its image through AppUtils.loadImage,
 * derives a text colour and a background gradient from the image with Palette, and applies them on
 * the UI thread. Choosing a tip amount calls getOtherUserData, which fetches the author and
 * records a tip in Firebase from the current user's pkey to the author's. getItemPosition makes
 * every page rebuild when the data changes.
 */
package com.priberio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.PagerAdapter;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.RowFactDetailBinding;
import com.priberio.extras.AppUtils;
import com.priberio.extras.ToastUtils;
import com.priberio.model.Facts;
import com.priberio.model.UserKeyStoreModel;
import com.priberio.model.UserModel;

import java.util.List;

public class FactListPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    private List<Object> factsList;
    private boolean isShowText = true;

    public FactListPagerAdapter(Activity activity, List<Object> factsList) {
        this.activity = activity;
        this.factsList = factsList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // A null list yields zero pages.
        return factsList != null ? factsList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        isShowText = true;
        final RowFactDetailBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_fact_detail, container, false);
        // The list holds Object, but every item shown must be a Facts, because the cast throws for
        // anything else.
        Facts model = (Facts) factsList.get(position);

        // Hide the tip button on facts created by the current user
        if (!TextUtils.isEmpty(model.getUserId()) && model.getUserId().equals(MyApp.getApp().getFirebaseAuthService().getUid())) {
            binding.speedDial.hide();
        }

        AppUtils.addTipFABMenuItems(binding.speedDial);

        binding.loader.show();
        // The callback may arrive off the main thread, so all view changes go through
        // runOnUiThread. Palette work is done before switching threads.
        AppUtils.loadImage(model.getImage(), resource -> {
            if (resource != null) {
                // The cast assumes the loader delivers a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                Palette palette =  Palette.from(bitmap).generate();
                // White and black are the fallbacks when the image has no light-vibrant or
                // dark-vibrant swatch.
                int textColor = palette.getLightVibrantColor(Color.WHITE);
                int darkVibrantColor = palette.getDarkVibrantColor(Color.BLACK);

                // Runs from transparent at the top to the dark vibrant colour at the bottom, set
                // on the frame that holds the text.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, darkVibrantColor});

                activity.runOnUiThread(() -> {
                    binding.loader.hide();
                    binding.ivFact.setImageBitmap(bitmap);
                    binding.tvFact.setTextColor(textColor);
                    binding.tvFact.setText(model.getEn());
                    binding.frame.setBackground(gradientDrawable);
                });
            } else {
                // With no image, the text is still shown, in the layout's default colour.
                activity.runOnUiThread(() -> {
                    binding.loader.hide();
                    binding.tvFact.setText(model.getEn());
                });
            }
        });

        binding.ivFact.setOnClickListener(v -> {

        });

        // The menu closes and the thanks toast appears before any lookup, so the toast shows even
        // if no tip is recorded. Each item id maps to the tip amount used.
        binding.speedDial.setOnActionSelectedListener(actionItem -> {
            binding.speedDial.close(true);
            ToastUtils.showToastShort("Thanks for your contribution");

            switch (actionItem.getId()) {
                case R.id.action_1:
                    getOtherUserData(model.getUserId(), 1);
                    return true;

                case R.id.action_2:
                    getOtherUserData(model.getUserId(), 2);
                    return true;

                case R.id.action_5:
                    getOtherUserData(model.getUserId(), 5);
                    return true;


                case R.id.action_10:
                    getOtherUserData(model.getUserId(), 10);
                    return true;

                case R.id.action_20:
                    getOtherUserData(model.getUserId(), 20);
                    return true;

            }
            // An unrecognised item is reported as not handled.
            return false;
        });


        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((FrameLayout) object);
    }


    /**
     * A fact with no author id records no tip.
     */
    private void getOtherUserData(String factUserId, long amount) {
        if (TextUtils.isEmpty(factUserId))
            return;

        MyApp.getApp().getFirebaseDatabaseService().getOtherUserDataFromFirebase(factUserId, new CallbacksT<UserModel>() {
            @Override
            public void onSuccess(UserModel userModelOther) {
                boolean canProceed = userModelOther.getUserKeyStoreModel() != null && !TextUtils.isEmpty(userModelOther.getUserKeyStoreModel().getPkey());
                UserKeyStoreModel own = MyApp.userModel == null ? null : MyApp.userModel.getUserKeyStoreModel();
                // A tip is written only when both the author and the current user have a key with
                // a non-empty pkey; otherwise nothing happens.
                if (canProceed && own != null && !TextUtils.isEmpty(own.getPkey())) {
                    MyApp.getApp().getFirebaseDatabaseService().addTipDetailInFirebase(own.getPkey(), userModelOther.getUserKeyStoreModel().getPkey(), amount);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, notifyDataSetChanged destroys and re-instantiates every page.
        return POSITION_NONE; // forces pages to be recreated on data change
    }
}
