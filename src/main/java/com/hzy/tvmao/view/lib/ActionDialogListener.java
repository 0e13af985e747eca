package com.hzy.tvmao.view.lib;

/**
 * Answers of an ActionDialog: the option tapped (by index), and the dismissal (cancelled is true
 * when the dialog was closed by its cancel button or the back key, not by an option).
 */
public interface ActionDialogListener {
    void onOptionChosen(ActionDialog dialog, int index);

    void onSelectionDismissed(ActionDialog dialog, boolean cancelled);
}
