/*
 * Lists market cards with a title, first and second results (shown as "XX" while empty), their
 * times, the date and a status badge. The badge reads "Play Now" only when today is not one of the
 * market's off days, its market_status is not "0", and the close time and close result time have
 * not both passed today; otherwise it reads "Closed" on a red background. Card and chart taps are
 * forwarded to the Context, which must implement OnItemClickListener. reverseTimer is a separate
 * helper that counts a TextView down once per second.
 */
package com.bridenix.shilongfire.Teer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.HomeModel;
import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.utility.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeGalibhaiAdapter extends RecyclerView.Adapter<HomeGalibhaiAdapter.MyViewHolder> {
    Locale locale;
    private final ArrayList<HomeModel> categorylist;
    String rvstatus;
    private final Context context;
    private OnItemClickListener listener;

    public HomeGalibhaiAdapter(Context mContext, ArrayList<HomeModel> categorylist, String rvstatus) {
        this.categorylist = categorylist;
        this.rvstatus = rvstatus;
        context = mContext;
        // Casting here means a Context without OnItemClickListener fails as soon as the adapter is
        // built.
        this.listener = (OnItemClickListener) mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teer_home, parent, false);

        Resources resources = context.getResources();
        // Reassigned each time a holder is created, so the field holds whatever locale
        // LocaleManager returns for the current resources.
        locale = LocaleManager.getLocale(resources);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvtitle.setText(categorylist.get(position).getGame_name());

        holder.tvOpen.setVisibility(View.VISIBLE);
        // An empty result string shows the "XX" placeholder instead of a blank.
        if(categorylist.get(position).getOpen_result().equals("")){
            holder.tvOpenResult.setText("XX");
        }
        else
        {
            holder.tvOpenResult.setText(categorylist.get(position).getOpen_result()+"");
        }
        if(categorylist.get(position).getClose_result().equals("")){
            holder.tvCloseResult.setText("XX");
        }
        else
        {
            holder.tvCloseResult.setText(categorylist.get(position).getClose_result()+"");
        }
        holder.tvOpenTime.setText("FR (" + categorylist.get(position).getOpen_time() + ")");
        holder.tvCloseTime.setText("SR (" +categorylist.get(position).getOpen_result_time()+ ")");

        holder.card.setOnClickListener(view -> listener.onItemClickCard(categorylist.get(position), position));
        holder.tvClose.setOnClickListener(view -> listener.onItemClickChart(categorylist.get(position), position));

        holder.tvDate.setText(categorylist.get(position).getCurrentDate());

        String status = "";

        // Passes the close time and the close result time; both must be past for the market to
        // count as closed by time.
        boolean marketClosed = isMarketClosed(categorylist.get(position).getClose_time(), categorylist.get(position).getClose_result_time());
        // All three conditions must hold for Play Now; any one failing alone, such as an off day
        // at any hour, selects the Closed branch.
        if (!checkMarketCloseDay(categorylist.get(position).getMarket_off_day()) && !categorylist.get(position).getMarket_status().equals("0") && !marketClosed) {
            holder.tvOpen.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bar_design));
            holder.tvOpen.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            status = "Play Now";
            holder.tvOpen.setText(status);
        } else {
            holder.tvOpen.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bar_design_red));
            holder.tvOpen.setTextColor(ContextCompat.getColor(context, R.color.white));
            status = "Closed";
            holder.tvOpen.setText(status);
        }

    }

    @Override
    public int getItemCount() {
        return categorylist.size();
    }

    public void reverseTimer(int Seconds, TextView tv) {

        // The extra 1000 ms lengthens the run by one tick past the requested seconds; ticks arrive
        // every second until the timer finishes and shows "Completed".
        new CountDownTimer(Seconds * 1000 + 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining seconds into hours, minutes and seconds: 3725 gives hours
                // 1, tempMint 125, minutes 2, seconds 5, shown as "01:02:05".
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / (60 * 60);
                int tempMint = seconds - (hours * 60 * 60);
                int minutes = tempMint / 60;
                seconds = tempMint - (minutes * 60);

                tv.setText(String.format("%02d", hours) + ":"
                        + String.format("%02d", minutes) + ":"
                        + String.format("%02d", seconds));
            }

            public void onFinish() {
                tv.setText("Completed");
            }
        }.start();
    }

    private boolean checkMarketCloseDay(String marketOffDay) {
        // Get current day (e.g., "Monday", "Tuesday")
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the weekday name in English, such as "Saturday", whatever the
        // device language, so it can match the stored names.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String today = sdf.format(calendar.getTime());

        // If marketOffDay is null or empty, the market is not closed today
        if (marketOffDay == null || marketOffDay.isEmpty()) {
            return false;
        }

        // Split by comma (handles "Sunday,Saturday" or "Sunday, Saturday")
        String[] offDays = marketOffDay.split(",");
        for (String day : offDays) {
            // Trimming lets "Sunday, Saturday" match on a Saturday; the comparison also ignores
            // case, so "saturday" matches too.
            if (today.equalsIgnoreCase(day.trim())) {
                return true; // Today is a closed day
            }
        }

        // Today is not a closed day
        return false;
    }
    private boolean isMarketClosed(String frTime, String srTime) {
        boolean isFrOver = isTimeOver(frTime);
        boolean isSrOver = isTimeOver(srTime);
        return isFrOver && isSrOver; // Closed only when both are over
    }

    // Helper function to combine today's date with a time and check if now is after it
    private boolean isTimeOver(String targetTime) {
        try {
            // Expects 12-hour times such as "05:30 PM"; the AM/PM text is read in the device's
            // default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Calendar now = Calendar.getInstance();
            Calendar targetCal = Calendar.getInstance();

            // Parse target time
            Date d = sdf.parse(targetTime);
            // Parsing a time alone leaves the date at the formatter's default day, which is why
            // the year, month and day are replaced by today's below.
            targetCal.setTime(d);

            // Set today's date on targetCal
            targetCal.set(Calendar.YEAR, now.get(Calendar.YEAR));
            targetCal.set(Calendar.MONTH, now.get(Calendar.MONTH));
            targetCal.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

            // Return true if current time > target time
            return now.after(targetCal);

        } catch (Exception e) {
            e.printStackTrace();
            // A null or unparseable time counts as not over, so that time alone can never mark the
            // market closed.
            return false; // If parsing fails, assume market open
        }
    }

    public interface OnItemClickListener {
        void onItemClickCard(HomeModel item, int pos);
        void onItemClickChart(HomeModel item, int pos);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvtitle = itemView.findViewById(R.id.tvtitle);
        TextView tvOpenResult = itemView.findViewById(R.id.tvOpenResult);
        TextView tvCloseResult = itemView.findViewById(R.id.tvCloseResult);
        TextView tvOpenTime = itemView.findViewById(R.id.tvOpenTime);
        TextView tvCloseTime = itemView.findViewById(R.id.tvCloseTime);
        LinearLayout card = itemView.findViewById(R.id.card);
        TextView tvOpen = itemView.findViewById(R.id.tvOpen);
        TextView tvClose = itemView.findViewById(R.id.tvClose);
        TextView tvDate = itemView.findViewById(R.id.tvDate);


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


        }


    }

}
