/*
 * Shows bid history rows from BidHistoryModel in the bidresquesthistorylist layout. Each bind
 * builds the row text from its model: the points, the game name with its type and, when present,
 * the getIs_housing_ending value, and a digits label chosen by the pana kind. It also fills in the
 * close digits or the bid id, plus the session and date. tvclosedigit, tvtxid and rl1 get a
 * visibility on every path, so a recycled row does not keep a previous item's state for them.
 */
package com.bridenix.shilongfire.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.BidHistoryModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;
import java.util.Locale;

public class BitHistorystarAdapter extends RecyclerView.Adapter<BitHistorystarAdapter.MyViewHolder> {
    Locale locale;
    private ArrayList<BidHistoryModel> result = new ArrayList<>();

    public BitHistorystarAdapter(Context cntx, ArrayList<BidHistoryModel> list) {
        this.result = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bidresquesthistorylist, parent, false);
        return new BitHistorystarAdapter.MyViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvamount.setText(result.get(position).getPoints() + " Points");
        // TextUtils.isEmpty treats null and "" alike; e.g. name "X", type "T" and ending "A" give
        // "X" then "(A - T)" on a second line.
        if (TextUtils.isEmpty(result.get(position).getIs_housing_ending())) {
            holder.tvnumber.setText(result.get(position).getGame_name() + "\n(" + result.get(position).getGame_type() + ")");
        } else {
            holder.tvnumber.setText(result.get(position).getGame_name() + "\n(" + result.get(position).getIs_housing_ending() + " - " + result.get(position).getGame_type() + ")");
        }

        // A switch on a String throws NullPointerException if getPana() is null. Single Digit and
        // Jodi Digit share the Guti label, and any kind not listed falls through to the Paana
        // label.
        switch (result.get(position).getPana()) {
            case "Single Digit":
            case "Jodi Digit":
                holder.tvdigit.setText("Guti: " + result.get(position).getDigits());
                break;
            case "Half Sangam":
                holder.tvdigit.setText("Digit: " + result.get(position).getDigits());
                break;
            case "Full Sangam":
                holder.tvdigit.setText("Open Paana: " + result.get(position).getDigits());
                break;
            default:
                holder.tvdigit.setText("Paana: " + result.get(position).getDigits());
                break;
        }


        // getClosedigits() must be non-null. When it is empty, tvclosedigit shows the bid id
        // instead of digits, and tvtxid is hidden.
        if (result.get(position).getClosedigits().equals("")) {
            holder.tvclosedigit.setText("Bid#-" + result.get(position).getBid_tx_id());
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            holder.tvtxid.setVisibility(View.GONE);
        } else {
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            // Only Full Sangam labels the close digits as Close Paana and moves the bid id into
            // tvtxid. Every other kind uses the Paana label and hides tvtxid.
            if (result.get(position).getPana().equals("Full Sangam")) {
                holder.tvtxid.setText("Bid#-" + result.get(position).getBid_tx_id());
                holder.tvtxid.setVisibility(View.VISIBLE);
                holder.tvclosedigit.setText("Close Paana: " + result.get(position).getClosedigits());
            } else {
                holder.tvclosedigit.setText("Paana: " + result.get(position).getClosedigits());
                holder.tvtxid.setVisibility(View.GONE);
            }

        }
        // getSession() must be non-null. An empty session hides the rl1 block, but the date is
        // still written into tvdate.
        if (result.get(position).getSession().equals("")) {
            holder.rl1.setVisibility(View.GONE);
            holder.tvdate.setText(result.get(position).getBid_date());
        } else {
            // Only an exact, case-sensitive "Close" is blanked; any other session, such as
            // "close", is shown as given.
            if (result.get(position).getSession().equals("Close")) {

                holder.tvsession.setText("");

            } else {

                holder.tvsession.setText(result.get(position).getSession());

            }
            holder.tvdate.setText(result.get(position).getBid_date());

            holder.rl1.setVisibility(View.VISIBLE);
            // This adapter sets no text on tvdate1; it only makes it visible here.
            holder.tvdate1.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Each view is looked up once per holder; onBindViewHolder never writes to rl or tvtxid1.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvnumber, tvclosedigit, tvdate1, tvamount, tvdigit, tvtxid1, tvtxid, tvsession, tvdate;
        RelativeLayout rl, rl1;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvdate1 = itemView.findViewById(R.id.tvdate1);
            tvclosedigit = itemView.findViewById(R.id.tvclosedigit);
            rl = itemView.findViewById(R.id.rl);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            tvamount = itemView.findViewById(R.id.tvamount);
            rl1 = itemView.findViewById(R.id.rl1);
            tvtxid1 = itemView.findViewById(R.id.tvtxid1);
            tvtxid = itemView.findViewById(R.id.tvtxid);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvsession = itemView.findViewById(R.id.tvsession);


            tvdigit = itemView.findViewById(R.id.tvdigit);
        }
    }
}
