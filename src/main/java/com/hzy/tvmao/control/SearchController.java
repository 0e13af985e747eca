/*
 * Starts a SearchTask and passes the given text both as the task key and as the search keyword.
 */
package com.hzy.tvmao.control;

public class SearchController extends ControlApiBase {
    public static String searchDataKey = "getsearchdata";

    public void search(String searchContent, ControlCallback controlCallback) {
        new SearchTask(this, controlCallback, searchContent, searchContent).start();
    }
}
