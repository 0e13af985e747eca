/*
 * Walks a view tree with a ViewVisitor and reads key data from individual remote-control views.
 * traverseViews starts a pre-order walk in which each group is visited before its children, and
 * the visitor's return steers it: EXIT ends the walk, and IGNORE_CHILDREN skips one group's
 * subtree. applyTagEnabling runs that walk with a KeyStateVisitor. getViewText and getKeyInfo read
 * a key's label from text or content description. getKeyInfo also reads the key's tag, remaps
 * custom position tags through the current remote's custom keys, and picks an icon.
 */
package com.hzy.tvmao.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.CustomKey;
import com.hzy.tvmao.view.widget.TouchImageView;

public class ViewUtils {

    /**
     * A root that is not a ViewGroup is visited once at depth 0, and its return is ignored, so
     * this returns null. A group root starts the recursion at depth 0.
     */
    public static TraversalResult traverseViews(View view, ViewVisitor viewVisitor) {
        if (view instanceof ViewGroup) {
            return traverseGroup((ViewGroup) view, 0, viewVisitor);
        } else {
            viewVisitor.onTraversalView(view, ViewType.VIEW, 0);
            return null;
        }
    }

    private static TraversalResult traverseGroup(ViewGroup vg, int depth,
            ViewVisitor viewVisitor) {

        // The group itself is visited before any child. This lets the visitor stop the walk or
        // prune the subtree first.
        TraversalResult reto = viewVisitor.onTraversalView(vg, ViewType.VIEWGROP, depth);

        if (reto == TraversalResult.EXIT) {
            return TraversalResult.EXIT;
        } else if (reto == TraversalResult.IGNORE_CHILDREN) {
            // Returns null rather than IGNORE_CHILDREN, so the parent's loop goes on with the next
            // sibling. Only EXIT travels up.
            return null;
        } else {
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = vg.getChildAt(i);
                if (v instanceof ViewGroup) {
                    if (null == reto) {
                        if (TraversalResult.EXIT == traverseGroup((ViewGroup) v,
                                depth + 1, viewVisitor)) {
                            return TraversalResult.EXIT;
                        }
                    }
                } else {
                    // For a leaf, any return other than EXIT is ignored. Children of the root are
                    // visited at depth 1, their children at depth 2, and so on.
                    if (viewVisitor.onTraversalView(v, ViewType.VIEW, depth + 1) == TraversalResult.EXIT) {
                        return TraversalResult.EXIT;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 遥控器启禁用
     */
    public static void applyTagEnabling(ViewGroup rootView, String key) {
        // KeyStateVisitor never returns EXIT, so every view outside NavView subtrees is visited.
        traverseViews(rootView, new KeyStateVisitor(key));
    }

    
    /**
     * 获取按键名
     */
    public static final String getViewText(View view) {
        // Stays null for views that are neither TextView nor ImageView, and when both the text and
        // the content description are missing.
        String text = null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = tv.getText().toString();
            if (text.isEmpty()) {
                text = toStringOrNull(tv.getContentDescription());
            }
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            if (iv instanceof TouchImageView) {
                text = ((TouchImageView) iv).getText();
            }
            if (TextUtils.isEmpty(text)) {
                text = toStringOrNull(iv.getContentDescription());
            }
        }
        return text;
    }
    
    /**
     * 获取按键信息
     */
    public static final KeyInfo getKeyInfo(View view) {
        KeyInfo ret = null;
        if (view.getTag() instanceof String) {
            String fkey = (String) view.getTag();
            AppLog.debug("fkey before filter custome:" + fkey);
            String customeKey = null;
            // A tag with the position prefix is looked up among the current remote's custom keys.
            if (fkey.startsWith(RemoteKeyUtils.POS_PREFIX)) {
                AppLog.debug("fkey fixable:" + fkey);
                IrController controller = IrController.getInstance();
                CustomKey customKey = (CustomKey)
                        RemoteKeyUtils.buildCustomKeys(controller.getCurrentRemote(), false).lookup(fkey);
                if (customKey != null && customKey.getKey() != null) {
                    // keep the original tag as the custom key and use the mapped key
                    customeKey = fkey;
                    // If a custom key maps to a key name, that name becomes the key, and the
                    // original tag is kept as the custom key. For example, a prefixed tag mapped
                    // to "power" gives the key "power" with the tag as the custom key.
                    fkey = customKey.getKey();
                }
                AppLog.debug("fkey ater filter custome:" + fkey);
            }
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                String text = tv.getText().toString();
                if (text.isEmpty()) {
                    text = toStringOrNull(tv.getContentDescription());
                }

                Drawable drawable = null;

                // Compound drawables come in the order left, top, right, bottom, so index 1 is the
                // icon above the text.
                Drawable[] ds = tv.getCompoundDrawables();
                if (ds != null) {
                    drawable = ds[1];
                }
                if (drawable != null) {
                    Drawable.ConstantState cs = drawable.getConstantState();
                    if (cs != null) {
                        // newDrawable builds a separate Drawable from the shared constant state,
                        // so bounds or state later set on the KeyInfo's drawable do not move the
                        // view's own icon.
                        drawable = cs.newDrawable();
                    }
                }
                // The last argument is 0 for a TextView key and 1 for an ImageView key.
                ret = new KeyInfo(fkey, text, customeKey, drawable, 0);

            } else if (view instanceof ImageView) {
                ImageView iv = (ImageView) view;

                CharSequence text = null;
                Drawable drawable = null;

                if (iv instanceof TouchImageView) {
                    text = ((TouchImageView) iv).getText();
                }

                // The drawable is taken only when TouchImageView gives no text. If it does, the
                // KeyInfo carries that text and a null drawable. Otherwise, the image is used,
                // falling back to the background.
                if (TextUtils.isEmpty(text)) {
                    text = iv.getContentDescription();
                    drawable = iv.getDrawable();
                    if (drawable == null) {
                        drawable = iv.getBackground();
                    }
                }
                ret = new KeyInfo(fkey, toStringOrNull(text),
                        customeKey, drawable, 1);
            }
        }
        return ret;
    }

    static String toStringOrNull(CharSequence cs) {
        return (cs == null) ? null : cs.toString();
    }

}
