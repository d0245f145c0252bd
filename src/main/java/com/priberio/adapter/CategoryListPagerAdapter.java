/*
 * Supplies ViewPager pages, one per category, each inflated fresh in instantiateItem. Each page
 * shows the category's English label and a Glide-loaded image with a spinner. Its View More link
 * is made visible only once the image has loaded. Tapping the link or the frame opens
 * FactsListActivity with the category name under "categoryName". A page's key is its root view
 * itself: isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.priberio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.priberio.R;
import com.priberio.activity.FactsListActivity;
import com.priberio.databinding.RowCategoryListBinding;
import com.priberio.extras.GlideApp;
import com.priberio.model.Category;

import java.util.List;

public class CategoryListPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    private List<Category> categoryList;

    public CategoryListPagerAdapter(Activity activity, List<Category> categoryList) {
        this.activity = activity;
        this.categoryList = categoryList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // A null list yields zero pages.
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final RowCategoryListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_category_list, container, false);
        final Category category = categoryList.get(position);

        binding.tvCatName.setText(category.getEn());
        binding.avi2.show();
        // On failure Glide shows ic_placeholder. Both listener methods return false, so Glide
        // still places the loaded image or the error drawable into ivCatImg itself.
        GlideApp.with(activity).load(category.getImage()).error(R.drawable.ic_placeholder).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The spinner is hidden on failure too, but View More stays in the state the
                // layout gives it.
                binding.avi2.hide();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // View More appears only after a successful load.
                binding.tvViewMore.setVisibility(View.VISIBLE);
                binding.avi2.hide();
                return false;
            }
        }).into(binding.ivCatImg);

        // The extra carries getName(), not the English label shown on the page.
        binding.tvViewMore.setOnClickListener(v -> {
            Intent intent = new Intent(activity, FactsListActivity.class);
            intent.putExtra("categoryName", category.getName());
            activity.startActivity(intent);
        });

        // The whole frame opens the same screen as View More, with the same extra.
        binding.frame.setOnClickListener(v -> {
            Intent intent = new Intent(activity, FactsListActivity.class);
            intent.putExtra("categoryName", category.getName());
            activity.startActivity(intent);
        });

        // The page must be attached to the container before it is returned as its key.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the row layout's root to be a FrameLayout.
        container.removeView((FrameLayout) object);
    }
}
