/*
 * Binds WithdrawTransactionModel items to rows from the withdrawtransactionlist layout. Each bind
 * turns the numeric status and payment-method codes into readable text, picks which account detail
 * to show for the method, and hides the remark line when there is none. RecyclerView creates rows
 * through onCreateViewHolder and fills them through onBindViewHolder.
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

import com.bridenix.shilongfire.Model.WithdrawTransactionModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

/**
 * Withdraw request rows: amount, request number, status, where the money goes, the admin's remark
 * and the date. payment_method is the code Withdrawpoint sends: 1 bank account, 2 Paytm,
 * 3 Google Pay, 4 PhonePe; request_status is 0 pending, 1 approved, 2 rejected.
 */
public class WithdrawTransactionAdapter extends RecyclerView.Adapter<WithdrawTransactionAdapter.MyViewHolder> {
    /**
     * The caller's list, held by reference and read on every bind and count.
     */
    private final ArrayList<WithdrawTransactionModel> result;

    public WithdrawTransactionAdapter(Context context, ArrayList<WithdrawTransactionModel> result) {
        this.result = result;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawtransactionlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WithdrawTransactionModel model = result.get(position);
        // Concatenation gives text such as "500 Points" for an amount of 500.
        holder.tvamount.setText(model.getRequest_amount() + " Points");
        holder.tvrequest.setText("Request#-" + model.getRequest_number());
        // Only "1" and "2" have their own labels; "0" and any other string fall to Pending.
        switch (model.getRequest_status()) {
            case "1":
                holder.tvstatus.setText("Approved");
                break;
            case "2":
                holder.tvstatus.setText("Rejected");
                break;
            default:
                holder.tvstatus.setText("Pending");
                break;
        }
        // Codes 1 to 3 are matched, and every other value, "4" included, is shown as PhonePe. For
        // example, "2" with Paytm number 98xxxx shows "Paytm: 98xxxx", and "1" joins the bank name
        // and account number.
        switch (model.getPayment_method()) {
            case "1":
                holder.tvpayment.setText("Bank: " + model.getBank_name() + " A/c " + model.getAc_number());
                break;
            case "2":
                holder.tvpayment.setText("Paytm: " + model.getPaytm_number());
                break;
            case "3":
                holder.tvpayment.setText("Google Pay: " + model.getGoogle_pay_number());
                break;
            default:
                holder.tvpayment.setText("PhonePe: " + model.getPhone_pay_number());
                break;
        }
        // Visibility is set on every bind because rows are recycled: a row that hid its remark
        // would otherwise stay hidden when reused for an item that has one, and the reverse.
        holder.tvmsg.setVisibility(TextUtils.isEmpty(model.getRemark()) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a recycled row never keeps an older
        // item's remark.
        holder.tvmsg.setText(model.getRemark());
        holder.tvdate.setText(model.getInsert_date());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvamount, tvrequest, tvstatus, tvpayment, tvmsg, tvdate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvrequest = itemView.findViewById(R.id.tvrequest);
            tvstatus = itemView.findViewById(R.id.tvstatus);
            tvpayment = itemView.findViewById(R.id.tvpayment);
            tvmsg = itemView.findViewById(R.id.tvmsg);
            tvdate = itemView.findViewById(R.id.tvdate);
        }
    }
}
