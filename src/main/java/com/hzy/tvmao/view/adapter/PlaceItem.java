/*
 * A place entry holding only its display name.
 */
package com.hzy.tvmao.view.adapter;

public class PlaceItem {

    public String name;

    public PlaceItem(String name) {
        this.name = name;
    }
}
