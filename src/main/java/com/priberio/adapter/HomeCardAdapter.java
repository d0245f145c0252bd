/*
 * Shows category cards in a RecyclerView, each with a name and a Glide-loaded image. Tapping the
 * card or its View More link looks up the category's name in MyApp.categoryMap. The list found
 * there is passed to CategoryListActivity as the Serializable extra "categoryList".
 */
package com.priberio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.CategoryListActivity;
import com.priberio.databinding.RowHomeCardBinding;
import com.priberio.extras.GlideApp;
import com.priberio.model.Category;

import java.io.Serializable;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.MyViewHolder> {

    private Activity activity;
    private List<Category> categoryList;

    public HomeCardAdapter(Activity activity, List<Category> categoryList) {
        this.activity = activity;
        this.categoryList = categoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHomeCardBinding rowHomeCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_card, parent, false);
        return new MyViewHolder(rowHomeCardBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category category = categoryList.get(position);
        holder.binding.tvCatName.setText(category.getName());
        GlideApp.with(activity).load(category.getImage()).into(holder.binding.ivImage);

        // Listeners are set again on every bind and read the holder's position at click time, so a
        // recycled card opens its current category.
        holder.binding.cardView.setOnClickListener(v -> startActivity(categoryList.get(holder.getAdapterPosition())));
        holder.binding.tvViewMore.setOnClickListener(v -> startActivity(categoryList.get(holder.getAdapterPosition())));
    }

    private void startActivity(Category category) {
        // A name with no map entry passes null. The cast below requires that the stored list's
        // class implements Serializable.
        List<Category> catListOfSingle = MyApp.categoryMap.get(category.getName());
        activity.startActivity(new Intent(activity, CategoryListActivity.class).putExtra("categoryList", (Serializable) catListOfSingle));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return categoryList != null ? categoryList.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowHomeCardBinding binding;

        public MyViewHolder(RowHomeCardBinding rowHomeCardBinding) {
            super(rowHomeCardBinding.getRoot());
            this.binding = rowHomeCardBinding;
        }
    }
}
