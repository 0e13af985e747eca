/*
 * Base screen for picking a broken remote key to replace. Tapping a view whose tag is a String key
 * starts a replacement query. toTestKeyActivityByTagedView resolves position tags to stored custom
 * keys and takes a name and a drawable from the view. testKey then shows a loading dialog, stores
 * the drawable in the static keyDrawable and asks IrRequester for replacement keys through a
 * ReplaceKeyCallback. The activity registers on EventBus in onCreate and unregisters in onDestroy.
 * It closes itself on a ReplaceFinishedEvent, or when it resumes while a hint key is pending.
 * Every setContentView overload re-enables the whole view tree.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.control.IrRequester;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.hzy.tvmao.view.fragment.RemoterFragment;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseChooseBrokenKeyActivity extends BaseActivity {

    /**
     * Static and shared by every instance. Each testKey call sets it, and it becomes null when the
     * key comes from testIrKey or from a view without a drawable.
     */
    public static Drawable keyDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.broken_key_replace);
        EventBus.getDefault().register(this);
    }

    /**
     * Walks the tree depth-first and enables every leaf view. ViewGroups are recursed into, but
     * their own enabled flag is left as it is.
     */
    void enableViews(ViewGroup target) {

        final int cCount = target.getChildCount();

        for(int index = 0; index < cCount; ++ index) {

            final View child = target.getChildAt(index);

            if (child instanceof ViewGroup) {
                enableViews((ViewGroup) child);
            } else {
                // enabled children
                if (!child.isEnabled())
                    child.setEnabled(true);
            }

        }
    }

    /**
     * Shows the number pad only if the current code's key list has number keys, and sets it to
     * GONE otherwise. Nothing changes when there is no IR data or the layout has no number pad.
     */
    public final void updateNumpadVisibility() {

        // getCurrentCode() is dereferenced without a check, so this must be called only once a
        // code is current.
        final IrData ir = IrController.getInstance().getCurrentCode().getIrData();

        final View numpad = findViewById(R.id.remote_numpad);
        final View extpad = findViewById(R.id.remoter_extpad);

        if (ir != null && numpad != null) {

            RemoteKeyStateHelper hepler = new RemoteKeyStateHelper(ir.keys);

            numpad.setVisibility(hepler.hasNumberKey() ? View.VISIBLE : View.GONE);
        }
    }

    public void enableContentViews() {

        // re-enable every view in the content tree
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);

        enableViews(content);
    }

    /**
     * Each overload re-enables the tree right after the layout is set, so views that the layout
     * starts out disabled become tappable on this screen.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        enableContentViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        enableContentViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        enableContentViews();
    }

    /**
     * Needs a current remote, because its room id and its remote info rid are read without null
     * checks. Both ids are sent as strings; for example, a roomId of 3 goes out as "3". The
     * callback receives the name, the fkey, the custom position and both ids.
     */
    private final void testKey(final String fkey , final String fname, final String customKeyPosition, final Drawable drawable) {

        AppLog.debug("fkey:" + fkey + "," + "fanme:" + fname);

        showLoadingDialog();
        keyDrawable = drawable;

        final Device session = IrController.getInstance().getCurrentRemote();

        final int categoryId = session.findRemote().getRemoteInfo().rid;
        final int roomId = session.getRoomId();

        AnalyticsUtils.logKeyTest(categoryId, fkey);
        final IrRequester requester = new IrRequester();

        // The fkey is translated to an fid through the current code before the query, and the log
        // shows both values.
        String fid = IrController.getFidFromCurrent(fkey);

        AppLog.debug("find fid by fkey:" + fkey + "," + fid);

        requester.queryReplaceKeys( roomId+"", categoryId+"", fid, new ReplaceKeyCallback(this, fname, fkey, customKeyPosition, roomId, categoryId));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this screen while RemoterFragment has a pending hint key closes the chooser
        // instead of showing it again.
        if (RemoterFragment.pendingHintKey != null ) {
            finish();
        }
    }

    /**
     * Any posted ReplaceFinishedEvent closes every chooser registered in onCreate.
     */
    @Subscribe
    public void onEventMainThread(final ReplaceFinishedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tests a key taken straight from the IR data, with no custom position and no drawable.
     */
    public final void testIrKey(final IrData.IrKey key) {
        testKey(key.fkey, key.fname, null, null);
    }

    /**
     * Only views tagged with a String are handled; any other tag is ignored silently. A tag that
     * starts with POS_PREFIX names a custom key slot. If that slot maps to a key with an fkey,
     * that fkey is used and the original tag is kept as customKeyPosition; otherwise the tag
     * itself is sent as the fkey.
     */
    public final void toTestKeyActivityByTagedView(final View v) {

        Object tag;
        Drawable drawable = null;

        if (!((tag = v.getTag()) instanceof  String)) {
            return;
        }

        String fkey = (String)tag;

        AppLog.debug("fkey before filter custome:" + fkey);

        String customKeyPosition = null;

        // a position tag is replaced by the key stored at that position
        if (fkey.startsWith(RemoteKeyUtils.POS_PREFIX)) {

            AppLog.debug("fkey fixable:" + fkey);

            final DualKeyMap<String, String, CustomKeyBean> keysMap = RemoteKeyUtils.buildCustomKeys(IrController.getInstance().getCurrentRemote(), false);
            final CustomKeyBean customKey = keysMap.lookup(fkey);

            if(customKey != null && customKey.getFkey() != null) {
                fkey = customKey.getFkey();
                customKeyPosition = (String) tag;
            }

            AppLog.debug("fkey ater filter custome:" + fkey);
        }

        // Views that are neither a TextView nor an ImageView end here and nothing is tested.
        if (v instanceof TextView) {
            // use the button text as the key name
            final TextView tv = (TextView) v;
            String fname = tv.getText().toString();

            // An empty label falls back to the content description, which may itself be null.
            if (fname.isEmpty()) {
                fname = toStringOrNull(tv.getContentDescription());
            }

            // getCompoundDrawables returns four entries in left, top, right, bottom order, so
            // index 1 is the icon on top.
            final Drawable[] drawables = tv.getCompoundDrawables();

            if (drawables != null) {
                // the drawable at top
                drawable = drawables[1];
            }

            testKey(fkey, fname, customKeyPosition ,drawable);

        } else if (v instanceof ImageView) {

            final ImageView imgView = (ImageView) v;
            CharSequence fname = null;

            if (imgView instanceof TouchImageView) {
                final TouchImageView touchImageView = (TouchImageView) imgView;

                fname = touchImageView.getText();
            }

            // An image key takes a drawable only when it has no text, trying the image first and
            // then the background. A TouchImageView that has text is tested with a null drawable.
            if (TextUtils.isEmpty(fname)) {

                fname = imgView.getContentDescription();
                drawable = imgView.getDrawable();

                if (drawable == null) {
                    drawable = imgView.getBackground();
                }
            }

            testKey(fkey, toStringOrNull(fname), customKeyPosition, drawable);
        }
    }

    public void onFragmentClick(final View v) {
        toTestKeyActivityByTagedView(v);
    }

    String toStringOrNull(final CharSequence s) {
        return s == null ? null : s.toString();
    }
}
