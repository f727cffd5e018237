// Stand-in for AutoSize's me.jessyan.autosize.internal.CustomAdapt (the library is not served by any registry).
package me.jessyan.autosize.internal;

/** An activity that names the design size its screen is scaled against. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
