/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hzy.tvmao.view.lib.cropimage;

class EmptyPlaceholder {}
