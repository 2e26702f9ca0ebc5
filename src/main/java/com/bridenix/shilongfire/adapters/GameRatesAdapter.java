/*
 * Lists game rates, one HomeModel per row, each with the game name and two bracketed rate lines.
 * Rows are bound from categorylist by position. The Context is kept so that onCreateViewHolder can
 * read its resources and resolve a Locale through LocaleManager each time a holder is made.
 */
package com.bridenix.shilongfire.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.HomeModel;
import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.utility.LocaleManager;

import java.util.ArrayList;
import java.util.Locale;

public class GameRatesAdapter extends RecyclerView.Adapter<GameRatesAdapter.MyViewHolder> {
    private final ArrayList<HomeModel> categorylist;
    private final Context context;
    String rvstatus;
    Locale locale;
    private GameRatesAdapter.OnItemClickListener listener;

    public GameRatesAdapter(Context activity, final ArrayList<HomeModel> categorylist, String rvstatus) {
        this.categorylist = categorylist;
        this.rvstatus = rvstatus;
        this.context = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rates, parent, false);
        Resources resources = context.getResources();
        // Recomputed on every holder creation and stored in the shared field, so it follows the
        // current resources configuration.
        locale = LocaleManager.getLocale(resources);
        return new MyViewHolder(view);
    }

    /**
     * Declares separate callbacks for a tap on the card and a tap on the chart, each given the
     * item and its position.
     */
    public interface OnItemClickListener {
        void onItemClickCard(HomeModel item, int position);

        void onItemClickChart(HomeModel item, int position);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull GameRatesAdapter.MyViewHolder holder, int position) {
        holder.tvGameName.setText(categorylist.get(position).getGame_name());
        // Each rate line joins two values with " KA ", e.g. FR values 9 and 80 give "[FR = 9 KA
        // 80]"; the SR line follows the same pattern.
        holder.tvGameRateFR.setText("[FR = " + categorylist.get(position).getFr_val_1() + " KA " + categorylist.get(position).getFr_val_2() + "]");
        holder.tvGameRateSR.setText("[SR = " + categorylist.get(position).getSr_val_1() + " KA " + categorylist.get(position).getSr_val_2() + "]");
    }

    @Override
    public int getItemCount() {
        return categorylist.size();
    }

    /**
     * Looks up the three text views once per inflated row so binding only sets their text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvGameName, tvGameRateFR, tvGameRateSR;
        LinearLayout card;


        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvGameRateFR = itemView.findViewById(R.id.tvGameRateFR);
            tvGameRateSR = itemView.findViewById(R.id.tvGameRateSR);

        }
    }
}
