/*
 * Plain in-memory item with no Gson annotations. It pairs a name with a Class reference, two int
 * values named icon and drawable, a boolean flag and a count, and every field can be changed after
 * construction.
 */
package com.branotor.wellcare.siteattendance.rest.model;

public class LandingItemModel {
    private String name;
    /**
     * Holds a class object rather than a string, and is declared with the raw Class type.
     */
    private Class activityName;
    private int icon;
    /**
     * The getter is isActivity and the setter is setActivity, so JavaBeans-style tools see a
     * property named activity.
     */
    private boolean isActivity;
    private int drawable;
    private int count;

    /**
     * Takes all six values in declaration order; icon, drawable and count are primitives and
     * cannot be null.
     */
    public LandingItemModel(String name, Class activityName, int icon, boolean isActivity, int drawable, int count) {
        this.name = name;
        this.activityName = activityName;
        this.icon = icon;
        this.isActivity = isActivity;
        this.drawable = drawable;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class getActivityName() {
        return activityName;
    }

    public void setActivityName(Class activityName) {
        this.activityName = activityName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isActivity() {
        return isActivity;
    }

    /**
     * Assigns without this. because the parameter name activity differs from the field name
     * isActivity.
     */
    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
