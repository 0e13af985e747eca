/*
 * Holds the data of one menu entry: an id, a title and an icon resource, all set once in the
 * constructor, with a getter only for the id.
 */
package com.hzy.tvmao.view.widget;

/**
 * Menu entries of the broken-key screens.
 */
public class PopMenu {

    public static class PopMenuItem {
        private final int id;
        private final String title;
        private final int iconRes;

        public PopMenuItem(int id, String title, int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }

        public int getId() {
            return id;
        }
    }
}
