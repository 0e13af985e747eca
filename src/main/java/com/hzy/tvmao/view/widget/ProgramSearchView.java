/*
 * Shows a search box built from an inflated layout with a text field and a clear icon.
 * ProgramSearchTextWatcher is attached to the field and reads this view's mSearchClear and
 * mSearchListener fields to toggle the icon and pass on text changes. Tapping the clear icon
 * empties the field and reopens the keyboard. The remaining methods pass focus, keyboard and hint
 * calls through to the text field.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.seldeno.app.gionee.R;

/**
 * 搜索频道
 *
 */
public final class ProgramSearchView extends LinearLayout {

    /**
     * Called by the text watcher with the full current text after each edit.
     */
    public interface SearchListener {
        void onTextChanged(String text);

        void onSearchStarted(String checkedTVType);
    }

    EditText mSearchEdt;
    private ImageButton mSearchBtn;

    private TextWatcher mTextWatcher;
    /**
     * Read directly by ProgramSearchTextWatcher; it may be null.
     */
    SearchListener mSearchListener;

    ImageView mSearchClear;

    public ProgramSearchView(Context context) {
        super(context);
        mTextWatcher = new ProgramSearchTextWatcher(this);
    }

    /**
     * This is the constructor used when the view is inflated from XML; it inflates the child
     * layout and wires the watcher and the clear button.
     */
    public ProgramSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTextWatcher = new ProgramSearchTextWatcher(this);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cn_search_view, this);

        mSearchEdt = (EditText) findViewById(R.id.search_text);
        mSearchEdt.addTextChangedListener(mTextWatcher);

        mSearchClear = (ImageView) findViewById(R.id.search_clear);
        mSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides the clear icon and reports ""
                // to the listener.
                mSearchEdt.setText("");
                showIME();
            }
        });
    }

    public void setSearchListener(SearchListener listener) {
        mSearchListener = listener;
    }

    /**
     * Only the inner text field gives up focus; the base clearFocus is not called for this layout.
     */
    @Override
    public void clearFocus() {
        mSearchEdt.clearFocus();
    }

    /**
     * Focus is requested first, so the keyboard opens for the text field.
     */
    public void showIME() {
        mSearchEdt.requestFocus();
        KeyboardUtils.showKeyboard(mSearchEdt);
    }

    public void setSearchHint(int resid) {
        mSearchEdt.setHint(resid);
    }

    public void setSearchHint(CharSequence resid) {
        mSearchEdt.setHint(resid);
    }

    public void hideSoftKeyboard() {
        KeyboardUtils.hideKeyboard(mSearchEdt);
    }
}
