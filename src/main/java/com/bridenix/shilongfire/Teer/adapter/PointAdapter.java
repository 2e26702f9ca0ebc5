/*
 * Shows a read-only list of PointModel entries, one row per entry with its key beside its value.
 */
package com.bridenix.shilongfire.Teer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.Teer.teerModel.PointModel;

import java.util.ArrayList;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointVH> {

    /**
     * Holds a reference to the caller's list; changes to it appear only after the owner notifies
     * the adapter.
     */
    private ArrayList<PointModel> list;

    public PointAdapter(ArrayList<PointModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PointVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_housing_teer_points, parent, false);
        return new PointVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointVH holder, int position) {
        PointModel model = list.get(position);
        holder.tvKey.setText(model.getKey());
        // String.valueOf turns the value into text, so setText receives a string rather than
        // hitting the overload that treats an int as a resource id.
        holder.tvValue.setText(String.valueOf(model.getValue()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PointVH extends RecyclerView.ViewHolder {
        TextView tvKey;
        TextView tvValue;

        public PointVH(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, here, and reused on every bind.
            tvKey = itemView.findViewById(R.id.tvKey);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
