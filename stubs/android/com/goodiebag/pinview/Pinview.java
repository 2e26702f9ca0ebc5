// Stand-in for the Pinview library (com.goodiebag:pinview), which no registry serves.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pinview library, which no registry serves: a row of four one-digit boxes.
 * Typing a digit moves on to the next box, and once every box is filled the listener's
 * onDataEntered is called.
 */
public class Pinview extends LinearLayout {

    private static final int PIN_LENGTH = 4;

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final List<EditText> boxes = new ArrayList<>();
    private PinViewEventListener listener;
    private boolean filling;

    public Pinview(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout; the library's own attributes, such as the pin
     * length, are not read, so there are always four boxes.
     */
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(2);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (filling || s.length() == 0) {
                        return;
                    }
                    if (index < PIN_LENGTH - 1) {
                        boxes.get(index + 1).requestFocus();
                    }
                    notifyIfFilled(true);
                }
            });
            boxes.add(box);
            addView(box);
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    /**
     * Puts one character of the value in each box, leaving the rest empty.
     */
    public void setValue(String value) {
        filling = true;
        for (int i = 0; i < PIN_LENGTH; i++) {
            boxes.get(i).setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        filling = false;
        notifyIfFilled(false);
    }

    private void notifyIfFilled(boolean fromUser) {
        if (listener != null && getValue().length() == PIN_LENGTH) {
            listener.onDataEntered(this, fromUser);
        }
    }
}
