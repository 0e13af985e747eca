package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Retrieves a view class using a cache. If the resource has not been loaded before, it calls {@link View#findViewById(int)} on the cachedView and
     * saves this view for later use. If the resource has been loaded before, it skips the View#findViewById() call and uses the cache.
     * 
     * @param cachedView
     *            the View to call findViewById on if no cache was found.
     * @param id
     *            the id of the resource to load.
     * @return the resulting view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View cachedView, int id) {
        // The view's tag holds the id cache. A tag of another type makes this cast throw, so that
        // tag must not be used elsewhere.
        SparseArray<View> holder = (SparseArray<View>) cachedView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            cachedView.setTag(holder);
        }

        View childView = holder.get(id);
        // A null lookup is cached as null and retried next time, because get() cannot tell it
        // apart from a missing id.
        if (childView == null) {
            childView = cachedView.findViewById(id);
            holder.put(id, childView);
        }
        // The unchecked cast fails at the call site if T does not match the view's real class.
        return (T) childView;
    }

    /**
     * inflate a layout resource and return the inflated View.
     * 
     * @param resource
     *            the resource id of the layout to inflate.
     * @param root
     *            a view group that will be the parent. Used to properly inflate the layout_* parameters.
     * @return the inflated View.
     */
    public static View inflateLayoutInGroup(int resource, ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // root only supplies layout_* params; the view is not attached.
        return inflater.inflate(resource, root, false);

    }

    /**
     * inflate a layout resource and return the inflated View.
     * 
     * @param resource
     *            the resource id of the layout to inflate.
     * @param context
     */
    public static View inflateLayoutWithContext(int resource, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With no root, the layout_* attributes of the top element are ignored.
        return inflater.inflate(resource, null, false);

    }

}
