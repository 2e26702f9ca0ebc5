/*
 * Feeds the banner pager with image names. Each page is inflated from slider_item, and its
 * ImageView is handed to Glide with a URL built from a shared base address. The page count is the
 * size of the name list.
 */
package com.bridenix.shilongfire.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.utility.AppConstent;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of Home's banner slider: one image per name, loaded from AppConstent.imgUrl.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.MyViewHolder> {
    /**
     * The names are relative: each one becomes a full URL only when it is joined to
     * AppConstent.imgUrl at bind time.
     */
    private final ArrayList<String> images;

    public SliderAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The URL is plain concatenation, base plus name, so a name such as "a.jpg" loads imgUrl +
        // "a.jpg". Glide.with(view) ties the request to that view, and a later into() on the same
        // recycled view replaces its earlier load.
        Glide.with(holder.image).load(AppConstent.imgUrl + images.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
