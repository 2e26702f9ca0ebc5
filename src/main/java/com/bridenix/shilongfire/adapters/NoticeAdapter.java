/*
 * Binds a list of NoticeModel items to rows inflated from the noticelist layout. RecyclerView
 * calls onCreateViewHolder to inflate a row and look up its three text views once, then calls
 * onBindViewHolder to fill them for a position. getItemCount tells it how many rows the list
 * holds.
 */
package com.bridenix.shilongfire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.NoticeModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

/**
 * Notice rows: title, message and the notice's date.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    /**
     * The caller's own list, held by reference; rows reflect changes to it once the adapter is
     * notified.
     */
    private final ArrayList<NoticeModel> result;

    public NoticeAdapter(Context context, ArrayList<NoticeModel> result) {
        this.result = result;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position stays below getItemCount(), so get() reads an existing element.
        NoticeModel model = result.get(position);
        holder.tvtitle.setText(model.getNotice_title());
        holder.tvmsg.setText(model.getNotice_msg());
        holder.tvdate.setText(model.getNotice_date());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Looks up the row's views once at creation, so binding a recycled row only sets text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvtitle, tvmsg, tvdate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tvtitle);
            tvmsg = itemView.findViewById(R.id.tvmsg);
            tvdate = itemView.findViewById(R.id.tvdate);
        }
    }
}
