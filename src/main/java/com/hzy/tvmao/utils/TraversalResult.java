/*
 * Visitor results. EXIT stops the whole walk, IGNORE_CHILDREN skips the visited group's children,
 * and null continues the walk.
 */
package com.hzy.tvmao.utils;

public enum TraversalResult {
    EXIT, IGNORE_CHILDREN
}
