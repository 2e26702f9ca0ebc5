/*
 * Binds a list of BitformModel rows to editable rows, each showing a digit label and a points
 * field, and pushes every edit back into the row's model and out to the hosting Context through
 * OnPriceChaged. On each bind the holder's previous watcher is detached before the stored points
 * are written into the field, then a fresh watcher is attached, so a recycled row never reports
 * the programmatic fill as a user edit. Points under 10 are dropped before they are stored or
 * reported.
 */
package com.bridenix.shilongfire.Teer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.BitformModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

public class EndingAdapter extends RecyclerView.Adapter<EndingAdapter.MyViewHolder> {
    private ArrayList<BitformModel> result;
    private final OnPriceChaged onPriceChaged;

    public EndingAdapter(Context mContext, ArrayList<BitformModel> result, String typescreen) {
        this.result = result;
        // The Context must implement OnPriceChaged; any other Context fails this cast with a
        // ClassCastException when the adapter is built.
        this.onPriceChaged = (OnPriceChaged) mContext;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gutti_teer, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        BitformModel model = result.get(position);
        holder.tvDigit.setText(model.getDigits());
        // Detaching first matters because the holder may be recycled: without it, the next setText
        // would fire the watcher bound to the previous row and overwrite that row's points.
        holder.etPoint.removeTextChangedListener(holder.textWatcher);
        holder.etPoint.setText(model.getPoints());

        holder.textWatcher = new SimpleTextWatcher(s -> {
            // Only non-empty values of 10 or more are points; typing "5" or clearing the field
            // leaves the row with none. Either is stored and reported.
            String points = !s.isEmpty() && (Integer.parseInt(s) >= 10) ? s : "";
            model.setPoints(points);
            onPriceChaged.changeItemCount_ending(position, model.getBit_id(), points);
        });

        holder.etPoint.addTextChangedListener(holder.textWatcher);
    }


    @Override
    public int getItemCount() {
        return result.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextWatcher textWatcher;
        /**
         * Field initializers run after the super constructor call, so itemView is already set when
         * these lookups run.
         */
        EditText etPoint = itemView.findViewById(R.id.etPoint);


        TextView tvDigit = itemView.findViewById(R.id.tvDigit);


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


        }


    }


    public interface OnPriceChaged {

        void changeItemCount_ending(int position, String bid, String s);

    }


    public class SimpleTextWatcher implements TextWatcher {
        private final java.util.function.Consumer<String> callback;

        public SimpleTextWatcher(java.util.function.Consumer<String> callback) {
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every keystroke with the whole current text, not just the changed part.
            callback.accept(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
