/*
 * Shows a title and a message in a dialog whose single OK button only dismisses it. Callers build
 * it through newInstance, which stores both texts in the arguments Bundle. onCreate reads them
 * back, onCreateView puts them into the layout, and onStart widens the window to the full screen
 * width.
 */
package com.bridenix.shilongfire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Tells the member why the profile needs a mobile number, or its verification, before the app can
 * be used. The action itself is Profile's "add" or "verify" link under the number.
 */
public class NeedProfileUpdateDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    private String title;
    private String message;

    public NeedProfileUpdateDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The texts travel in the arguments rather than in constructor parameters because the system
     * rebuilds fragments through the empty constructor and restores only the arguments.
     */
    public static NeedProfileUpdateDialogFragment newInstance(String title, String message) {
        NeedProfileUpdateDialogFragment fragment = new NeedProfileUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both texts stay null and the two TextViews show empty text.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            message = getArguments().getString(ARG_MESSAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_need_profile_update, container, false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        Button btnOk = view.findViewById(R.id.btnOk);
        tvTitle.setText(title);
        tvMsg.setText(message);
        btnOk.setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as a plain view instead of a dialog. The
        // width is set here because the dialog's window exists by onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
