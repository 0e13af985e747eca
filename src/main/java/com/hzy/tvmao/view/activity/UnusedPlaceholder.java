/*
 * Declares an empty package-private class that has no members.
 */
package com.hzy.tvmao.view.activity;

class UnusedPlaceholder {
}
