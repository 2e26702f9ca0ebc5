/*
 * Binds a list of BitformModel entries to rows of the bitlist layout. The typescreen string picks
 * one of three display modes for every row. "1" fills the first card with session, digits and
 * points, "1s" fills it without the session, and any other value fills the second card, which adds
 * close digits. The holder looks up the views of both cards once, so binding only has to write
 * into the card its mode uses. The list is kept by reference, so the caller's changes to it appear
 * after a notify call.
 */
package com.bridenix.shilongfire.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.BitformModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;
import java.util.Locale;

public class Bit1Adapter extends RecyclerView.Adapter<Bit1Adapter.MyViewHolder> {
    Locale locale;
    /**
     * Fixed at construction, so every row takes the same branch; it must be non-null because
     * equals is called on it.
     */
    String typescreen;
    private ArrayList<BitformModel> result = new ArrayList<>();

    public Bit1Adapter(Context c, ArrayList<BitformModel> bitformModels, String typescreen) {
        this.typescreen = typescreen;
        this.result = bitformModels;
    }


    @NonNull
    @Override
    public Bit1Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every mode inflates the same layout; attachToRoot false leaves attaching the view to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bitlist, parent, false);
        return new Bit1Adapter.MyViewHolder(view);


    }


    @Override
    public void onBindViewHolder(@NonNull final Bit1Adapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (typescreen.equals("1")) {
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvtime.setText(result.get(position).getSession());
            holder.tvdigits.setText(result.get(position).getDigits());
            // Points get a " Points" suffix, e.g. a value of 50 reads "50 Points".
            holder.tvpoints.setText(result.get(position).getPoints() + " Points");
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinds every visible row without changing the list, so the tapped row stays
                    // where it is.
                    notifyDataSetChanged();
                }
            });

        } else if (typescreen.equals("1s")) {
            holder.tvdigits.setText(result.get(position).getDigits());
            holder.tvpoints.setText(result.get(position).getPoints() + " Points");
            holder.rllist.setVisibility(View.VISIBLE);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyDataSetChanged();
                }
            });

        } else {
            // Any typescreen other than "1" or "1s" lands here and writes only the second card's
            // views, which add close digits.
            holder.tvclosedigits1.setText(result.get(position).getDigitsclose());
            holder.tvpoints1.setText(result.get(position).getPoints() + " Points");
            holder.rllist1.setVisibility(View.VISIBLE);
            holder.tvdigits1.setText(result.get(position).getDigits());
            holder.tvtime1.setText(result.get(position).getSession());
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Holds the views of both cards, so one holder type serves all three modes; each mode writes
     * only its own card's fields.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvpoints, tvtime, tvdigits;
        ImageView img;
        RelativeLayout rl;

        CardView rllist;
        TextView tvdigits1, tvpoints1, tvclosedigits1, tvtime1;
        ImageView img1;
        CardView rllist1;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvpoints = itemView.findViewById(R.id.tv_points);
            tvtime = itemView.findViewById(R.id.tvtime);
            img = itemView.findViewById(R.id.img);
            rl = itemView.findViewById(R.id.relativ1);
            tvdigits = itemView.findViewById(R.id.tv_digits);

            tvdigits1 = itemView.findViewById(R.id.tvdigits1);
            tvpoints1 = itemView.findViewById(R.id.tvpoints1);
            rllist = itemView.findViewById(R.id.relatlist);
            tvclosedigits1 = itemView.findViewById(R.id.tvclosedigits1);
            rllist1 = itemView.findViewById(R.id.rllist1);
            tvtime1 = itemView.findViewById(R.id.tvtime1);
            img1 = itemView.findViewById(R.id.img1);


        }
    }
}
