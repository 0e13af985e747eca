// Stand-in for the zbar Android library's Config constants (net.sourceforge.zbar, a native
// library no registry serves). The values are zbar's.
package net.sourceforge.zbar;

public class Config {
    public static final int X_DENSITY = 256;
    public static final int Y_DENSITY = 257;
}
