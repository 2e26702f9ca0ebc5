/*
 * Uses the same binding flow as the ending rows but without a minimum: every edit, including an
 * empty field, is stored in the row's BitformModel as typed and reported through changeItemCount.
 * Each bind swaps the holder's watcher around the setText call, so filling a recycled row from its
 * model does not count as an edit. The hosting Context receives the callbacks and has to implement
 * OnPriceChaged.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.BitformModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

public class GuttiAdapter extends RecyclerView.Adapter<GuttiAdapter.MyViewHolder> {
    private ArrayList<BitformModel> result;
    private final OnPriceChaged onPriceChaged;

    public GuttiAdapter(Context mContext, ArrayList<BitformModel> result, String typescreen) {
        this.result = result;
        // A Context that does not implement OnPriceChaged makes this cast throw when the adapter
        // is created.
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


        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.lvParent.getLayoutParams();


        holder.lvParent.setLayoutParams(layoutParams);

        // Removed before setText so the watcher left from the row this holder showed last does not
        // receive the stored text and write it into that other row's model.
        holder.etPoint.removeTextChangedListener(holder.textWatcher);
        holder.etPoint.setText(model.getPoints());


        holder.textWatcher = new SimpleTextWatcher(s -> {
            // No filtering here, so "" or "5" is stored and passed on unchanged.
            model.setPoints(s);
            onPriceChaged.changeItemCount(position, model.getBit_id(), s);
        });

        holder.etPoint.addTextChangedListener(holder.textWatcher);
    }


    @Override
    public int getItemCount() {
        return result.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextWatcher textWatcher;
        View spacer;
        EditText etPoint = itemView.findViewById(R.id.etPoint);
        TextView tvDigit = itemView.findViewById(R.id.tvDigit);
        LinearLayout lvParent =itemView.findViewById(R.id.lvParent);


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


        }


    }

    /**
     * Scales by the screen density and truncates: 16 dp at density 2.75 gives 44.0, so 44 px,
     * while 15 dp gives 41.25, truncated to 41.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public interface OnPriceChaged {

        void changeItemCount(int position, String bid, String s);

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
            // Called for every change with the full current text.
            callback.accept(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
