/*
 * Lists BitformModel rows in the bitlist layout and removes a row when its icon is tapped. The
 * Context passed in must also implement OnPriceChaged. On each removal the adapter first reports
 * the row's position, bit id and points to that callback, then deletes the item from the caller's
 * list and notifies the RecyclerView. typescreen picks the display mode: "1" and "1s" fill the
 * first card, with and without the session, and any other value fills the second card, which adds
 * close digits. All three modes share the same removal steps.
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

public class BitKBGAmesAdapter extends RecyclerView.Adapter<BitKBGAmesAdapter.MyViewHolder> {
    Locale locale;
    String typescreen;
    private ArrayList<BitformModel> result = new ArrayList<>();
    /**
     * Set once from the Context and called on every removal.
     */
    private final BitKBGAmesAdapter.OnPriceChaged onPriceChaged;

    public BitKBGAmesAdapter(Context c, ArrayList<BitformModel> bitformModels, String typescreen) {
        this.typescreen = typescreen;
        // The cast throws ClassCastException when the Context does not implement OnPriceChaged, so
        // a wrong host fails at construction rather than on the first tap.
        this.onPriceChaged=(BitKBGAmesAdapter.OnPriceChaged) c;
        this.result = bitformModels;
    }


    /**
     * Called once per removed row, before the item leaves the list, with its position, bit id and
     * points string.
     */
    public interface OnPriceChaged {
        void changeItemCount(int position, String id, String point);
    }

    @NonNull
    @Override
    public BitKBGAmesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bitlist, parent, false);
        return new BitKBGAmesAdapter.MyViewHolder(view);


    }


    @Override
    public void onBindViewHolder(@NonNull final BitKBGAmesAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The same typescreen value holds for every row, so all rows use one branch.
        if(typescreen.equals("1")){
            holder.tvpoints.setText(result.get(position).getPoints()+" Points");
            holder.tvtime.setText(result.get(position).getSession());
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvdigits.setText(result.get(position).getDigits());
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This shadows the bind-time position, which goes stale once an earlier
                    // removal shifts the rows up.
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;

                    // The callback runs before remove so that it still reads the tapped item; with
                    // the two steps swapped, it would report the next row's id and points.
                    onPriceChaged.changeItemCount(position,result.get(position).getBit_id(),result.get(position).getPoints());
                    result.remove(position);
                    // The click handler reads the holder's current position, so a second tap on a
                    // row already removed does nothing. The rows from the removed index on are
                    // rebound, e.g. removing index 1 of 4 rebinds the rows now at 1 and 2.
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, result.size());

                }
            });

        }else   if(typescreen.equals("1s")){
            // Same removal flow as mode "1", but the session text is not set.
            holder.tvdigits.setText(result.get(position).getDigits());
            holder.tvpoints.setText(result.get(position).getPoints()+" Points");
            holder.rllist.setVisibility(View.VISIBLE);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    onPriceChaged.changeItemCount(position,result.get(position).getBit_id(),result.get(position).getPoints());
                    result.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, result.size());
                }
            });

        }else{
            // Any other mode fills the second card, which adds close digits; the removal flow is
            // unchanged.
            holder.tvclosedigits1.setText(result.get(position).getDigitsclose());
            holder.tvpoints1.setText(result.get(position).getPoints()+" Points");
            holder.rllist1.setVisibility(View.VISIBLE);
            holder.tvdigits1.setText(result.get(position).getDigits());
            holder.tvtime1.setText(result.get(position).getSession());
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    onPriceChaged.changeItemCount(position,result.get(position).getBit_id(),result.get(position).getPoints());
                    result.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, result.size());
                }
            });
        }




    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Holds the views of both cards, so one holder type serves all three modes; rl is looked up
     * but never written.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdigits,tvpoints,tvtime;
        ImageView img;
        RelativeLayout rl;
        CardView rllist;
        TextView tvdigits1,tvpoints1,tvclosedigits1,tvtime1;
        ImageView img1;
        CardView rllist1;
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvdigits1= itemView.findViewById(R.id.tvdigits1);
            tvpoints1= itemView.findViewById(R.id.tvpoints1);
            tvtime1=itemView.findViewById(R.id.tvtime1);
            img= itemView.findViewById(R.id.img);
            rl= itemView.findViewById(R.id.relativ1);
            tvtime= itemView.findViewById(R.id.tvtime);
            rllist= itemView.findViewById(R.id.relatlist);
            tvclosedigits1= itemView.findViewById(R.id.tvclosedigits1);
            tvdigits= itemView.findViewById(R.id.tv_digits);
            tvpoints= itemView.findViewById(R.id.tv_points);
            img1= itemView.findViewById(R.id.img1);
            rllist1= itemView.findViewById(R.id.rllist1);




        }
    }
}
