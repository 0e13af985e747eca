package com.hzy.tvmao.utils.ui;

import android.view.View;

/**
 * View lookups cached on a list row (ViewUtils.findCachedView).
 */
public class ViewHolderUtils {

    public static <T extends View> T findCachedView(View cachedView, int id) {
        return ViewUtils.findCachedView(cachedView, id);
    }
}
