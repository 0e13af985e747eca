/*
 * A centred TextView, hidden until used, that shows the label for its state (pull, release or
 * refreshing), with the last-updated label on a second line. Every label setter stores its text
 * and re-runs setState, so a change shows at once.
 */
package com.hzy.tvmao.view.lib.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Header or footer of a pull-to-refresh view: one line of text showing the pull, release or
 * refreshing label, then the last-updated label.
 */
class LoadingLayout extends TextView implements ILoadingLayout {

    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    private CharSequence pullLabel = "";
    private CharSequence releaseLabel = "";
    private CharSequence refreshingLabel = "";
    private CharSequence lastUpdatedLabel;
    private int state;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp of padding, which is 24 pixels on a screen of density 2.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    void setState(int state) {
        this.state = state;
        // Any state other than refreshing or release shows the pull label.
        CharSequence label = state == STATE_REFRESHING ? refreshingLabel
                : state == STATE_RELEASE ? releaseLabel : pullLabel;
        // With no last-updated label only the state label is shown; otherwise the two are joined
        // by a newline.
        setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        setState(state);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        setState(state);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        setState(state);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        setState(state);
    }
}
