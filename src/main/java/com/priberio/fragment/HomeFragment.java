/*
 * Shows the app's categories two ways, as a swipeable card stack and as a vertical list, and
 * switches between them with the floating button. Once the view exists, init wires listeners and
 * animations. Then the category map held in MyApp is turned into one entry per key for each view,
 * either at once when the map is already loaded or after the database service reports success. The
 * card listener recolours the button and the hosting activity from each card's image, and rebuilds
 * the cards when the last one leaves. A three-step tutorial runs once, tracked by a preference
 * flag.
 */
package com.priberio.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.HomeActivity;
import com.priberio.adapter.HomeCardAdapter;
import com.priberio.adapter.HomeListAdapter;
import com.priberio.callbacks.Callbacks;
import com.priberio.databinding.FragmentHomeBinding;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.MyPrefs;
import com.priberio.model.Category;
import com.priberio.widgets.cardstackview.CardStackLayoutManager;
import com.priberio.widgets.cardstackview.CardStackListener;
import com.priberio.widgets.cardstackview.Direction;
import com.priberio.widgets.cardstackview.StackFrom;
import com.github.florent37.tutoshowcase.TutoShowcase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private Activity activity;
    private FirebaseDatabaseService firebaseDatabaseService;
    private MyPrefs myPrefs;
    /**
     * Card entries. onCardAppeared reads this list by card position, so positions are expected to
     * line up with the entries given to HomeCardAdapter.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * List-view entries, built apart from the card entries, so each one holds its own random image
     * pick.
     */
    private List<Category> recyclerList = new ArrayList<>();
    /**
     * True when the list is the view being shown or switched to. The click handler flips it before
     * any animation starts, and both animation listeners read it to choose a view.
     */
    private boolean isList = false;
    /**
     * Shared by both views: one zoomOut listener and one zoomIn listener serve either direction of
     * the switch.
     */
    private Animation zoomIn, zoomOut;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Services and activity are taken here, before init and the load below, because both use
        // them.
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();
        myPrefs = MyApp.getApp().getMyPrefs();
        activity = getActivity();
        init();
        getCategoryListFromFirebase();
    }

    private void init() {
        zoomIn = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
        zoomOut = AnimationUtils.loadAnimation(activity, R.anim.zoomout);

        binding.fb.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
        binding.fb.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black)));

        // The flag is saved before the tutorial starts, so it shows only once even if the user
        // leaves midway.
        if (!myPrefs.getIsHomeTutorialShowed()) {
            myPrefs.setIsHomeTutorialShowed(true);
            displayTuto();
        }

        CardStackListener listener = new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float v) {

            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardCanceled() {

            }

            @Override
            public void onCardAppeared(View view, int position) {
                // Tint the FAB and the activity with the dominant dark colour of the card image
                AppUtils.loadImage(categories.get(position).getImage(), drawable -> {
                    // A null drawable leaves the current colours in place.
                    if (drawable == null)
                        return;
                    int defaultColor = activity.getResources().getColor(R.color.colorPrimaryDark);
                    // Palette returns defaultColor when the bitmap has no dark vibrant swatch. The
                    // cast expects the loader to deliver a BitmapDrawable.
                    int darkVibrantColor = Palette.from(((BitmapDrawable) drawable).getBitmap())
                            .generate()
                            .getDarkVibrantColor(defaultColor);
                    // The callback may run off the main thread, so view and activity updates are
                    // posted to it.
                    activity.runOnUiThread(() -> {
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).updateColor(darkVibrantColor);
                        }
                        binding.fb.setBackgroundTintList(ColorStateList.valueOf(darkVibrantColor));
                    });
                });
            }

            @Override
            public void onCardDisappeared(View view, int position) {
                // When the last card leaves, setCardView runs again. It appends a fresh set of
                // entries with new random images to categories and sets a new adapter, so with
                // three categories the list grows from three entries to six.
                if (position == categories.size() - 1) {
                    setCardView();
                }
            }
        };
        // Cards stack from the bottom, can be dragged in any direction, and may scroll both ways;
        // each card behind is offset by an interval of 12.
        CardStackLayoutManager manager = new CardStackLayoutManager(activity, listener);
        manager.setStackFrom(StackFrom.Bottom);
        manager.setDirections(Direction.FREEDOM);
        manager.setTranslationInterval(12f);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        binding.cardStackView.setLayoutManager(manager);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // First step of the switch: flip isList, then zoom out whichever view is showing now. For
        // example, from cards, isList becomes true and cardStackView zooms out.
        binding.fb.setOnClickListener(view -> {
            if (isList) {
                isList = false;
                binding.fb.setImageResource(R.drawable.ic_grid);
                binding.recyclerView.startAnimation(zoomOut);
            } else {
                isList = true;
                binding.fb.setImageResource(R.drawable.ic_card);
                binding.cardStackView.startAnimation(zoomOut);
            }
        });

        zoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second step: once the old view has zoomed out, the view that matches isList
                // zooms in.
                if (isList) {
                    binding.recyclerView.startAnimation(zoomIn);
                } else {
                    binding.cardStackView.startAnimation(zoomIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Third step: as zoom-in starts, the old view's animation is cleared and the
                // visibilities are swapped. This keeps the old view visible until its zoom-out has
                // finished.
                if (isList) {
                    binding.cardStackView.clearAnimation();
                    binding.cardStackView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.clearAnimation();
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.cardStackView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void getCategoryListFromFirebase() {
        // A map already loaded into MyApp is reused with no database call.
        if (MyApp.categoryMap != null) {
            setCardView();
            setListView();
        } else {
            // setCardView and setListView read MyApp.categoryMap, so this path relies on the map
            // being filled before onSuccess. If it is still null, both return without changes.
            firebaseDatabaseService.getCategoriesFromFirebase(new Callbacks() {
                @Override
                public void onSuccess() {
                    setCardView();
                    setListView();
                }

                // A failed load is ignored, and both views are left without adapters.
                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    private void setCardView() {
        // Each map key becomes one card named after the key, using the image of one randomly
        // picked item from that key's list. Cards follow the map's iteration order. An empty list
        // would make nextInt throw IllegalArgumentException.
        if (MyApp.categoryMap == null) return;
        for (Map.Entry<String, List<Category>> entry : MyApp.categoryMap.entrySet()) {
            Category category = new Category();
            category.setName(entry.getKey());
            List<Category> list = entry.getValue();
            category.setImage(list.get(new Random().nextInt(list.size())).getImage());
            categories.add(category);
        }
        HomeCardAdapter adapter = new HomeCardAdapter(activity, categories);
        binding.cardStackView.setAdapter(adapter);
    }

    /**
     * Built the same way as setCardView but into recyclerList, with its own random picks, so a
     * category's list image can differ from its card image.
     */
    private void setListView() {
        if (MyApp.categoryMap == null) return;
        for (Map.Entry<String, List<Category>> entry : MyApp.categoryMap.entrySet()) {
            Category category = new Category();
            category.setName(entry.getKey());
            List<Category> list = entry.getValue();
            category.setImage(list.get(new Random().nextInt(list.size())).getImage());
            recyclerList.add(category);
        }
        HomeListAdapter adapter = new HomeListAdapter(activity, recyclerList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * First of three chained tutorial steps: after 500 ms it shows a swipe hint over the card
     * stack. Its listener opens the button step, whose listener in turn opens the view-more step.
     */
    private void displayTuto() {
        TutoShowcase.from(activity)
                .setListener(this::showTutoForBtn)
                .setContentView(R.layout.tuto_showcase_tuto_sample)
                .setFitsSystemWindows(true)
                .on(R.id.cardStackView)
                .displaySwipableLeft()
                .animated(true)
                .delayed(500)
                .show();
    }

    private void showTutoForBtn() {
        TutoShowcase.from(activity)
                .setListener(this::showTutoForViewMore)
                .setContentView(R.layout.tuto_showcase_fab)
                .setFitsSystemWindows(false)
                .on(R.id.fb)
                .addCircle()
                .withBorder()
                .show();
    }

    /**
     * Final step: the empty listener ends the chain.
     */
    private void showTutoForViewMore() {
        TutoShowcase.from(activity)
                .setListener(() -> {
                })
                .setContentView(R.layout.tuto_showcase_viewmore)
                .setFitsSystemWindows(false)
                .on(R.id.tvViewMore)
                .addCircle()
                .show();
    }
}
