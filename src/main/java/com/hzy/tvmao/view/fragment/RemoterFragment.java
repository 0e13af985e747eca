/*
 * Base remote panel that wraps the subclass layout in a ReplaceBadKeyHintFrameLayout and wires the
 * child action bar (back view, title, red dot, add and settings buttons). It can show a number pad
 * popup or an extension pad dialog to point at a requested key. When the static pendingHintKey is
 * set at resume, the matching tagged view is highlighted, showKeyHint opens the pad that holds the
 * key, and the hint layout records the key. Signal-light events are received only between onStart
 * and onStop and flash the red dot. Title-changed events, registered at activity creation, retitle
 * the panel.
 */
package com.hzy.tvmao.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.HighlightUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.view.widget.ExtPadDialog;
import com.hzy.tvmao.view.widget.NumPadPopupWindow;
import com.hzy.tvmao.view.widget.ReplaceBadKeyHintFrameLayout;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

public abstract class RemoterFragment extends BaseFragment {
    /**
     * Static, so one pending key is shared by every instance; it is cleared in onResume and when a
     * hint animation ends.
     */
    public static String pendingHintKey;
    private ImageView addButton;
    private TextView titleView;
    private View leftView;
    private ImageView leftMenuButton;
    private ImageView settingButton;
    /**
     * Package-visible so RedDotResetRunnable can switch it off.
     */
    ImageView redDot;
    /**
     * Created on the first showNumPad call and reused afterwards.
     */
    NumPadPopupWindow numPadPopup;
    ExtPadDialog extPadDialog;
    /**
     * Created in onCreateView; it is the fragment's root view, so tag lookups through it cover the
     * whole panel.
     */
    ReplaceBadKeyHintFrameLayout hintLayout;

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Registered before the base setup runs, so title events may arrive as soon as the action
        // bar views exist.
        NotificationCenter.getInstance().register(this, NotificationType.TITLE_CHANGED);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Signal-light events drive the red dot; they are unregistered again in onStop.
        NotificationCenter.getInstance().register(this, NotificationType.SIGNAL_LIGHT);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Paired with onStart, so the red dot only reacts while the fragment is started.
        NotificationCenter.getInstance().unregister(this, NotificationType.SIGNAL_LIGHT);
        super.onStop();
    }

    @Override
    protected void setTitleRes(int i) {
        super.setTitleRes(i);
        // The base call installs the action bar layout first, so its custom view exists when
        // onRetry looks up its children.
        onRetry();
    }

    private void onRetry() {
        // The custom action bar layout must contain all six ids, or setting the listeners below
        // throws a NullPointerException.
        leftView = getActionBarCustomView().findViewById(R.id.child_actionbar_leftview);
        leftMenuButton = (ImageView) getActionBarCustomView().findViewById(R.id.child_actionbar_leftmenu);
        redDot = (ImageView) getActionBarCustomView().findViewById(R.id.child_red_dot);
        titleView = (TextView) getActionBarCustomView().findViewById(R.id.child_actionbar_title);
        addButton = (ImageView) getActionBarCustomView().findViewById(R.id.child_add);
        settingButton = (ImageView) getActionBarCustomView().findViewById(R.id.child_setting);
        leftView.setOnClickListener(new ActionBarLeftClickListener(this));
        settingButton.setOnClickListener(new SettingClickListener(this));
        settingButton.setOnLongClickListener(new SettingLongClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
    }

    protected boolean handleLeftClick(View view) {
        return false;
    }

    protected boolean handleSettingClick(View view) {
        return false;
    }

    protected boolean handleAddClick(View view) {
        return false;
    }

    protected void setTitleText(String title) {
        // Ignored when the action bar is not set up yet or the title is empty. A title over 12
        // chars keeps 10 and gains "...", so 15 chars become 13, while exactly 12 chars stay as
        // they are.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            if (title.length() > 12) {
                title = new StringBuilder(String.valueOf(title.substring(0, 10))).append("...").toString();
            }
            titleView.setText(title);
        }
    }

    protected void setAddVisible(boolean visible) {
        // Does nothing until onRetry has found the add button; hiding uses INVISIBLE, so the
        // button keeps its space in the layout.
        if (addButton != null && visible) {
            addButton.setVisibility(View.VISIBLE);
        } else if (addButton != null && !visible) {
            addButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs leftMenuButton from onRetry. Padding 0 clears all sides; any other value, such as 8,
     * applies dp2px(8) to all four sides.
     */
    protected void setLeftIcon(int iconRes, int paddingDp) {
        leftMenuButton.setImageResource(iconRes);
        if (paddingDp == 0) {
            leftMenuButton.setPadding(0, 0, 0, 0);
        } else {
            leftMenuButton.setPadding(DensityUtils.dp2px(paddingDp), DensityUtils.dp2px(paddingDp), DensityUtils.dp2px(paddingDp), DensityUtils.dp2px(paddingDp));
        }
    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.layout_child_actionbar_title;
    }

    @Override
    public void handleNotification(NotificationEvent notificationEvent) {
        // Each signal posts its own reset after 1000 ms. With signals at 0 and 500 ms, the dot
        // goes dark at 1000 ms and the second reset repeats that at 1500 ms.
        if (notificationEvent.type == NotificationType.SIGNAL_LIGHT) {
            redDot.setImageResource(R.drawable.light_on);
            UiHandler.postDelayed(new RedDotResetRunnable(this), 1000L);
        } else if (notificationEvent.type == NotificationType.TITLE_CHANGED) {
            // Event data must be non-null, since it is converted with toString.
            setTitleText(notificationEvent.data.toString());
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    protected int getLayoutId() {
        // Subclasses return their panel layout here; onCreateView inflates it.
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), null, false);
        hintLayout = new ReplaceBadKeyHintFrameLayout(viewGroup.getContext());
        Drawable background = inflate.getBackground();
        // The inflated layout's background moves onto the wrapper and the inner layout's
        // background is cleared.
        hintLayout.setBackgroundDrawable(background);
        inflate.setBackgroundDrawable(null);
        // -1 for both sizes means MATCH_PARENT, so the wrapper fills its container.
        hintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        hintLayout.addView(inflate);
        hintLayout.setOnAnimationEndListener(new HintAnimationListener(this));
        return hintLayout;
    }

    void showKeyHint(String key) {
        if (key != null) {
            SlidingDrawer slidingDrawer = (SlidingDrawer) findViewSafe(R.id.remoter_slidingdrawer);
            Adapter adapter;
            GridView extPadGrid;
            Adapter listAdapter;
            boolean found;
            int i;
            // A single digit or "-/--" goes to the number pad, and the extension pad is closed
            // first so only one pad is up; for example, "5" opens the number pad hinting "5".
            if ((key.length() == 1 && '0' <= key.charAt(0) && key.charAt(0) <= '9') || "-/--".equals(key)) {
                if (isExtPadShowing()) {
                    hideExtPad();
                }
                showNumPad(key);
                return;
            }
            adapter = null;
            // Prefers the dialog's grid and falls back to the sliding drawer's grid when the
            // dialog has none.
            extPadGrid = getExtPadGrid();
            if (extPadGrid == null && slidingDrawer != null) {
                extPadGrid = (GridView) slidingDrawer.findViewById(R.id.remoter_extpad);
            }
            if (extPadGrid != null) {
                listAdapter = extPadGrid.getAdapter();
            } else {
                // adapter is always null here, so with no grid nothing is shown or hidden.
                listAdapter = adapter;
            }
            if (listAdapter != null) {
                found = false;
                int count = listAdapter.getCount();
                i = 0;
                // Linear search comparing each item's fkey; the adapter items must be IrKey.
                while (i < count) {
                    if (key.equals(((IrKey) listAdapter.getItem(i)).fkey)) {
                        hideNumPad();
                        if (!isExtPadShowing()) {
                            // If the dialog does not exist yet, it is created around the grid
                            // found above and hints this key.
                            showExtPad(key, extPadGrid);
                        }
                        // Scrolls the grid to the matching key's index.
                        extPadGrid.setSelection(i);
                        found = true;
                        break;
                    }
                    i++;
                }
                // A key on neither pad closes both pads.
                if (!found) {
                    hideNumPad();
                    if (isExtPadShowing()) {
                        hideExtPad();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("hint key:" + pendingHintKey);
        // The lookup runs through hintLayout, which wraps the whole panel, so any tagged button
        // can be highlighted.
        if (pendingHintKey != null) {
            View findViewWithTag = hintLayout.findViewWithTag(pendingHintKey);
            if (findViewWithTag != null) {
                HighlightUtils.highlight(findViewWithTag);
            }
            showKeyHint(pendingHintKey);
            hintLayout.setHintFkey(pendingHintKey);
            // Consumed once, so the hint is not repeated on the next resume.
            pendingHintKey = null;
            return;
        }
        // With no pending key, stale hints are cleared from the number pad and the hint layout.
        clearHintTarget();
        if (hintLayout.getHintFkey() != null) {
            hintLayout.setHintFkey(null);
        }
    }

    private void clearHintTarget() {
        if (numPadPopup != null && numPadPopup.getReplaceHintView() != null && numPadPopup.getReplaceHintView().getHintFkey() != null) {
            numPadPopup.getReplaceHintView().setHintFkey(null);
        }
    }

    public void showNumPadDefault() {
        showNumPad(null);
    }

    public void showNumPad(String key) {
        // The first call passes the key to the constructor; later calls reuse the popup and reset
        // its hint, where null clears it, as in showNumPadDefault.
        if (numPadPopup == null) {
            numPadPopup = new NumPadPopupWindow(getActivity(), key);
            numPadPopup.setOnClickListener(new NumPadClickForwarder(this));
            numPadPopup.show();
            return;
        }
        if (!numPadPopup.isShowing()) {
            numPadPopup.show();
        }
        numPadPopup.getReplaceHintView().setHintFkey(key);
    }

    public void hideNumPad() {
        if (numPadPopup != null && numPadPopup.isShowing()) {
            numPadPopup.dismiss();
        }
    }

    /**
     * Inflates a new grid with no parent each call.
     */
    public GridView createExtPadGrid() {
        return (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.extpad_gridview, null, false);
    }

    public boolean isExtPadShowing() {
        return extPadDialog != null && extPadDialog.isShowing();
    }

    public void showExtPad(String key, GridView gridView) {
        if (extPadDialog == null) {
            // Only the first call binds a grid to the dialog; later calls ignore the gridView
            // argument and only update the hint key.
            extPadDialog = new ExtPadDialog(getActivity(), gridView, key);
            extPadDialog.setOnClickListener(new ExtPadClickForwarder(this));
            extPadDialog.show();
            return;
        }
        if (!extPadDialog.isShowing()) {
            extPadDialog.show();
        }
        extPadDialog.getReplaceHintView().setHintFkey(key);
    }

    public void hideExtPad() {
        if (extPadDialog != null && extPadDialog.isShowing()) {
            extPadDialog.dismiss();
        }
    }

    public GridView getExtPadGrid() {
        // Null when no dialog has been created or it holds no grid.
        return (extPadDialog == null || extPadDialog.getGridView() == null) ? null : extPadDialog.getGridView();
    }
}
