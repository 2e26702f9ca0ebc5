/*
 * Displays enquiry rows with name, email, mobile, message, an optional date and an optional reply.
 * Each message can be collapsed to two lines or expanded. The expanded flag lives on each
 * EnquiryModel, so the state survives recycling. Tapping the toggle flips the flag and rebinds
 * that one row, and binding reads the flag to choose full or two-line display. In the collapsed
 * state, a check posted to the message view decides whether the toggle is shown.
 */
package com.bridenix.shilongfire.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.EnquiryModel;
import com.bridenix.shilongfire.R;

import java.util.ArrayList;

public class EnquiryAdapter extends RecyclerView.Adapter<EnquiryAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<EnquiryModel> result;

    public EnquiryAdapter(Context context, ArrayList<EnquiryModel> result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final EnquiryModel model = result.get(position);

        holder.tvname.setText(model.getName());

        // A null or empty email shows "N/A"; the other text fields are set exactly as given.
        if (TextUtils.isEmpty(model.getEmail())) {
            holder.tvemail.setText("N/A");
        } else {
            holder.tvemail.setText(model.getEmail());
        }

        holder.tvmobile.setText(model.getMobile());
        holder.tvmessage.setText(model.getMessage());

        // Visibility is set on both paths, so a recycled row never keeps another item's date
        // state.
        if (model.getDate() != null && !model.getDate().isEmpty()) {
            holder.tvdate.setText(model.getDate());
            holder.tvdate.setVisibility(View.VISIBLE);
        } else {
            holder.tvdate.setVisibility(View.GONE);
        }

        // Handle Reply visibility and text
        if (TextUtils.isEmpty(model.getReply())) {
            holder.tvreply.setVisibility(View.GONE);
        } else {
            holder.tvreply.setVisibility(View.VISIBLE);
            holder.tvreply.setText("Reply: " + model.getReply());
        }

        // --- View More Logic ---
        if (model.isExpanded()) {
            // Expanded means no line limit and no ellipsis, and the toggle always shows "Less" so
            // the row can collapse again.
            holder.tvmessage.setMaxLines(Integer.MAX_VALUE);
            holder.tvmessage.setEllipsize(null);
            holder.tvviewmore.setText("Less");
            holder.tvviewmore.setVisibility(View.VISIBLE);
        } else {
            holder.tvmessage.setMaxLines(2);
            holder.tvmessage.setEllipsize(TextUtils.TruncateAt.END);
            // Visibility is left to the posted check, so until it runs the toggle keeps whatever
            // visibility the recycled view had.
            holder.tvviewmore.setText("View More");

            // We need to check if text is actually truncated to show "View More"
            // This must be done after layout is measured
            holder.tvmessage.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tvmessage.getLayout() != null) {
                        int lineCount = holder.tvmessage.getLayout().getLineCount();
                        // More than two laid-out lines shows the toggle at once; otherwise the
                        // ellipsis count on the last line decides.
                        if (lineCount > 2) {
                            holder.tvviewmore.setVisibility(View.VISIBLE);
                        } else {
                            // Check for an ellipsis on the last laid-out line
                            int ellipsisCount = (lineCount > 0)
                                    ? holder.tvmessage.getLayout().getEllipsisCount(lineCount - 1)
                                    : 0;

                            // An empty message gives lineCount 0 and so an ellipsisCount of 0,
                            // which hides the toggle; a two-line message cut at the end has a
                            // count above 0 on line index 1.
                            if (ellipsisCount > 0) {
                                holder.tvviewmore.setVisibility(View.VISIBLE);
                            } else {
                                holder.tvviewmore.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Fallback if layout not ready
                        if (holder.tvmessage.getLineCount() > 2) {
                            holder.tvviewmore.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvviewmore.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        // Toggle click listener
        holder.tvviewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; NO_POSITION, for example while the row is
                // being removed, skips the toggle.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    EnquiryModel item = result.get(pos);
                    // The flag is flipped on the model, not the holder, so it persists when the
                    // row scrolls away and back.
                    item.setExpanded(!item.isExpanded());
                    // This reruns onBindViewHolder for this row only, which applies the new line
                    // limit and toggle text.
                    notifyItemChanged(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return result != null ? result.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvname, tvemail, tvmobile, tvmessage, tvdate, tvreply, tvviewmore;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvname);
            tvemail = itemView.findViewById(R.id.tvemail);
            tvmobile = itemView.findViewById(R.id.tvmobile);
            tvmessage = itemView.findViewById(R.id.tvmessage);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvreply = itemView.findViewById(R.id.tvReply);
            tvviewmore = itemView.findViewById(R.id.tvviewmore);
        }
    }
}
