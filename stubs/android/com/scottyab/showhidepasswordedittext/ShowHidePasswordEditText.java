// Stand-in for the ShowHidePasswordEditText library (com.scottyab), which no registry serves.
package com.scottyab.showhidepasswordedittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the ShowHidePasswordEditText library, which no registry serves: a password field
 * with an eye at its end; tapping the eye shows the text, tapping it again hides it.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private boolean visible;

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable eye = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && eye != null
                && event.getX() >= getWidth() - getPaddingRight() - eye.getBounds().width()) {
            visible = !visible;
            showState();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showState() {
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visible
                ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_view, 0);
        if (selection >= 0) {
            setSelection(selection);
        }
    }
}
