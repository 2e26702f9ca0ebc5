/*
 * Binds ResultsModel items to rows inflated from item_market_result_list, one row per result date.
 * Each bind writes the date as given and the two round numbers, replacing a missing number with a
 * placeholder. RecyclerView reads the row count from the same list.
 */
package com.bridenix.shilongfire.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.ResultsModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

/**
 * One row per result date with its FR and SR numbers; a round not yet declared shows "XX", as on
 * Home.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    /**
     * The caller's list, held by reference and read on every bind and count.
     */
    private final ArrayList<ResultsModel> result;

    public ResultAdapter(Context context, ArrayList<ResultsModel> result) {
        this.result = result;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_result_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResultsModel model = result.get(position);
        // The date is shown exactly as the model holds it, with no formatting.
        holder.tvDate.setText(model.getResult_date());
        // TextUtils.isEmpty is true for both null and "", so either case shows "XX". For example,
        // FR "45" with SR still null shows 45 and XX.
        holder.tvFR.setText(TextUtils.isEmpty(model.getFrNumber()) ? "XX" : model.getFrNumber());
        holder.tvSR.setText(TextUtils.isEmpty(model.getSrNumber()) ? "XX" : model.getSrNumber());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row in the constructor, so recycled rows skip findViewById.
         */
        TextView tvDate, tvFR, tvSR;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvFR = itemView.findViewById(R.id.tvFR);
            tvSR = itemView.findViewById(R.id.tvSR);
        }
    }
}
