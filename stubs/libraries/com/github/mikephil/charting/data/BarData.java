/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
 * Only the members the app calls; it keeps the data it is given and computes what is read back.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.List;

/** The data sets of a bar chart and the geometry of their grouped bars. */
public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The width one group takes: a bar and its space per data set, plus the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entry of every data set side by side in group i, which starts at
     * fromX + i * group width; each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int set = 0; set < dataSets.size(); set++) {
            BarDataSet dataSet = dataSets.get(set);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float x = fromX + i * groupWidth + groupSpace / 2 + set * (barWidth + barSpace) + barSpace / 2 + barWidth / 2;
                dataSet.getEntryForIndex(i).setX(x);
            }
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
