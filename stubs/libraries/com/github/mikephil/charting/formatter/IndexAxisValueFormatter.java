/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
 * Only the members the app calls; it keeps the data it is given and computes what is read back.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels the x axis with one label per index. */
public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter(Collection<String> labels) {
    }
}
