/*
 * An EditText that shows a search icon on the left while empty or unfocused, and a clear icon on
 * the right while focused with text. A tap inside the clear icon's area empties the field. init
 * loads both icons and registers the view as its own focus and text listener. onFocusChange and
 * onTextChanged both go through setClearIconVisible, which swaps the left and right compound
 * drawables and keeps the top and bottom ones.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.seldeno.app.gionee.R;

/**
 * <p>
 * Summery: a clear edittext
 * <br>
 */
public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * clearIcon is the right drawable set in layout, or a default; searchIcon always comes from
     * resources.
     */
    private Drawable clearIcon, searchIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // get right padding drawable
        clearIcon = getCompoundDrawables()[2];
        // get left drawable: set to EditText.setCompoundDrawables
        searchIcon = getResources().getDrawable(R.drawable.gn_listbutton_search);
        // setCompoundDrawables draws with the bounds already set on each drawable, so without
        // these the icons would not size correctly.
        searchIcon.setBounds(0, 0,
                searchIcon.getMinimumWidth(), searchIcon.getMinimumHeight());
        // if clearIcon == null, set it explicitly
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_clear);
        }
        clearIcon.setBounds(0, 0,
                clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only checked while a right drawable is shown, that is, while the clear icon is visible.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With width 400, right padding 10 and an icon 40 wide, an ACTION_UP with x
                // between 350 and 390 clears the text.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {// Clear
                    // The empty text also fires onTextChanged, which again hides the clear icon
                    // and shows the search icon.
                    this.setText("");
                    //设置EditText左边的ico
                    setCompoundDrawables(searchIcon,
                            getCompoundDrawables()[1], null,
                            getCompoundDrawables()[3]);
                }
            }
        }

        // The event still goes to EditText, so cursor placement and focus behave as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // The two icons are exclusive: the search icon shows on the left only while the clear icon
        // is hidden.
        Drawable icon = visible ? clearIcon : null;
        if (visible) {//set left drawable to none
            setCompoundDrawables(null, getCompoundDrawables()[1],
                    icon, getCompoundDrawables()[3]);
        } else {//set left drawable to search ico
            setCompoundDrawables(searchIcon, getCompoundDrawables()[1],
                    icon, getCompoundDrawables()[3]);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Visibility here follows text length alone, whatever the focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
