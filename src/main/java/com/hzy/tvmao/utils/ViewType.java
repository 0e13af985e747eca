/*
 * Tells the visitor whether the node was passed as a leaf view or as a view group.
 */
package com.hzy.tvmao.utils;

public enum ViewType {
    VIEW, VIEWGROP
}
