/*
 * Declares an empty final class that holds no state and cannot be subclassed.
 */
package com.seldeno.app.marker;

public final class Marker {
}
