package com.hzy.tvmao.view.widget;

/**
 * onTextChanged gets the text after every edit, including the empty text set by the clear button.
 */
public interface ProgramSearchView$SearchListener {
    void onTextChanged(String text);

    void onSearchStarted(String checkedTVType);
}
