/*
 * Binds WinningHistoryModel items to rows from the winningresquesthistorylist layout.
 * onCreateViewHolder inflates a row and caches four text views. onBindViewHolder fills them from
 * the model at that position, adding fixed labels to the amount and the transaction number.
 */
package com.bridenix.shilongfire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.WinningHistoryModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

/**
 * Winning rows: the amount won, what it was won on, the transaction number and the date.
 */
public class WinningHistoryAdapter extends RecyclerView.Adapter<WinningHistoryAdapter.MyViewHolder> {
    /**
     * The caller's list, held by reference and read on every bind and count.
     */
    private final ArrayList<WinningHistoryModel> result;

    public WinningHistoryAdapter(Context context, ArrayList<WinningHistoryModel> result) {
        this.result = result;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winningresquesthistorylist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WinningHistoryModel model = result.get(position);
        // String concatenation, so an amount of 50 shows "50 Points" and a null amount shows "null
        // Points".
        holder.tvamount.setText(model.getAmount() + " Points");
        // The tvnumber view shows the transaction note, not a number field of the model.
        holder.tvnumber.setText(model.getTransaction_note());
        // Prefixes the request number, for example 123 becomes "Tx#-123".
        holder.tvtxid.setText("Tx#-" + model.getTx_request_number());
        holder.tvdate.setText(model.getWining_date());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cached once per row so that binding never repeats findViewById.
         */
        TextView tvamount, tvnumber, tvtxid, tvdate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            tvtxid = itemView.findViewById(R.id.tvtxid);
            tvdate = itemView.findViewById(R.id.tvdate);
        }
    }
}
