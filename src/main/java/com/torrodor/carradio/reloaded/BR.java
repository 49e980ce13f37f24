/*
 * Fixed int ids that data binding passes instead of variable names; _all, which is 0, stands for
 * every property.
 */
package com.torrodor.carradio.reloaded;

/** Ids of the layouts' binding variables, as DataBinderMapperImpl names them. */
public class BR {
    public static final int _all = 0;
    public static final int country = 1;
    public static final int favourite = 2;
    public static final int station = 3;
}
