/*
 * Holds a menu entry's name, description, sort order and visibility; the class declares no
 * accessors.
 */
package com.hzy.tvmao.utils;

import com.hzy.tvmao.TmApp;

public class MenuItem {
    private String name;
    private String description;
    private boolean visible;
    private int sortOrder;

    public MenuItem(String name, int resId, int sortOrder) {
        // Resolves the description from a string resource through TmApp's instance and leaves the
        // entry hidden.
        this(name, TmApp.getInstance().getResources().getString(resId), sortOrder, false);
    }

    public MenuItem(String name, String description, int sortOrder, boolean visible) {
        this.name = name;
        this.sortOrder = sortOrder;
        this.description = description;
        this.visible = visible;
    }

}
