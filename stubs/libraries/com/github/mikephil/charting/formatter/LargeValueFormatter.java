/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
 * Only the members the app calls; it keeps the data it is given and computes what is read back.
 */
package com.github.mikephil.charting.formatter;

/** Shows large values shortened. */
public class LargeValueFormatter extends ValueFormatter {
}
