/*
 * Shows one card per category in a RecyclerView, loading each category's image with Glide and its
 * name into a row_home_list binding. Tapping a card looks the tapped category's name up in
 * MyApp.categoryMap and opens CategoryListActivity with the list it finds as the "categoryList"
 * extra. The adapter keeps the list reference it was given and only reads from it.
 */
package com.priberio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.CategoryListActivity;
import com.priberio.databinding.RowHomeListBinding;
import com.priberio.extras.GlideApp;
import com.priberio.model.Category;

import java.io.Serializable;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHolder> {
    private Activity activity;
    private List<Category> categoryList;

    public HomeListAdapter(Activity activity, List<Category> categoryList) {
        this.activity = activity;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        RowHomeListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_list, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categoryList.get(position);

        GlideApp.with(activity).load(category.getImage()).into(holder.binding.ivCatImg);
        holder.binding.tvCatName.setText(category.getName());

        holder.binding.cardView.setOnClickListener(view -> {
            // The position is read at click time through getAdapterPosition, not captured during
            // binding, so a row that has moved still maps to the category it now shows.
            List<Category> list = MyApp.categoryMap.get(categoryList.get(holder.getAdapterPosition()).getName());

            // The cast is checked only at run time: the list stored in the map must be
            // Serializable for putExtra to accept it.
            activity.startActivity(new Intent(activity, CategoryListActivity.class).putExtra("categoryList", (Serializable) list));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryList != null ? categoryList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowHomeListBinding binding;

        public MyViewHolder(RowHomeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
