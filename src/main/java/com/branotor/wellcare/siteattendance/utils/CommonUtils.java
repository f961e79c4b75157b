/*
 * Static helpers shared across the app: they format today's date in two patterns, set an
 * activity's status bar color, store and read small values in several private SharedPreferences
 * files, check for empty input, look up month names and reformat a date string. Each preference
 * file is named by a string literal, so a getter only sees values written by a setter that uses
 * the same file name and key. Setters that call commit block until the write finishes and return
 * whether it succeeded, while setSiteDetail uses apply and returns nothing. Getters return "" or 0
 * when a key is absent.
 */
package com.branotor.wellcare.siteattendance.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class CommonUtils {

    /**
     * Get the current system date
     */
    public static String getDateFormat() {
        // The MMM field prints the short month name in the device's default locale, so the output
        // text depends on that locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        String date = dateFormat.format(new Date());
        return date;
    }

    public static String getCurrentDate() {
        // All numeric fields, so unlike getDateFormat the result carries no locale-dependent month
        // names.
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());

        return date;
    }

    @TargetApi(21)
    public static void setStatusBarColorSplash(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The system bar background must be drawn and translucent status cleared, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#03132e"));
            }
        }
    }

    /**
     * Same body and color as setStatusBarColorSplash.
     */
    @TargetApi(21)
    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#03132e"));
            }
        }
    }

    /**
     *Shared Preference for Employee Details
     */
    public static boolean setPrefEmployee(Context context, String lstEmployeeDetails, String key) {
        // Values go to "pref_EMP_DETAILS" under the caller's key and are read back with
        // getPreference.
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE).edit();
        editor.putString(key, lstEmployeeDetails);
        return editor.commit();
    }

    public static boolean setUsernamePassword(Context context, String lstEmployeeDetails, String key) {
        // Uses the separate file "pref_EMP_DETAILS_UP", so these values are read with
        // getUsernamePassword, not getPreference.
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE).edit();
        editor.putString(key, lstEmployeeDetails);
        return editor.commit();
    }

    public static void setSiteDetail(Context context, String siteName,String siteDetails, int siteId, String key){
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE).edit();
        // The siteDetails argument is the key and siteName the stored value, so getSiteName must
        // be called with the same siteDetails string.
        editor.putString(siteDetails, siteName);
        editor.putInt(key,siteId);
        // apply writes in the background and reports no result, unlike the commit-based setters.
        editor.apply();
    }

    public static String getSiteName(Context context, String siteDetails){
        return context.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE).getString(siteDetails, "");
    }

    public static int getSiteID(Context context, String key){
        // "pref_SITE_DETAILS_UP" differs from the "pref_SITE_DETAILS" file used by getSiteId, so
        // the two site-id getters never see each other's values.
        return context.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getUsernamePassword(Context context, String key){
        return context.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean clearPrefEmployee(Context context, String lstEmployeeDetails, String key) {
        // Same file and steps as setPrefEmployee: the key is overwritten with whatever value is
        // passed in.
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE).edit();
        editor.putString(key, lstEmployeeDetails);
        return editor.commit();
    }

    public static String getPreference(Context context, String key) {
        return context.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean setScannerType(Context context, String scannerType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE).edit();
        editor.putString("scanner_TYPE", scannerType);
        return editor.commit();
    }

    public static String getScannerType(Context context) {
        return context.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE).getString("scanner_TYPE", "");
    }

    public static boolean setPageType(Context context, String pageType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_PAGE_DETAILS", Context.MODE_PRIVATE).edit();
        editor.putString("page_TYPE", pageType);
        return editor.commit();
    }

    public static String getpageType(Context context) {
        return context.getSharedPreferences("pref_PAGE_DETAILS", Context.MODE_PRIVATE).getString("page_TYPE", "");
    }

    public static boolean setSiteId(Context context, Integer siteId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_SITE_DETAILS", Context.MODE_PRIVATE).edit();
        // siteId is unboxed to int here, so passing a null Integer throws NullPointerException.
        editor.putInt("page_SITE_ID", siteId);
        return editor.commit();
    }

    public static Integer getSiteId(Context context) {
        // Returns 0 when nothing was stored, so a stored 0 and a missing value look the same.
        return context.getSharedPreferences("pref_SITE_DETAILS", Context.MODE_PRIVATE).getInt("page_SITE_ID", 0);
    }

    /**
     * Check if editexts are empty
     */
    public static boolean isEditextEmpty(EditText etText) {
        // Whitespace-only text counts as empty: "   " trims to length 0 and the method returns
        // true.
        if (etText.getText().toString().trim().length() > 0)
            return false;

        return true;
    }

    public static boolean isNullOrEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(String fieldValue) {
        // null, "" and whitespace-only strings all return true.
        if (fieldValue == null || fieldValue.trim().length() == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Full month name for a zero-based month index
     */
    public static String theMonth(int month) {
        String[] monthNames = {"January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"};
        // month must be 0 to 11, with 0 giving "January" and 11 "December"; any other index throws
        // ArrayIndexOutOfBoundsException.
        return monthNames[month];
    }

    public static String theMonthValue(int month) {
        String[] monthValues = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Same 0 to 11 range as theMonth, returning three-letter names, with 4 giving "May".
        return monthValues[month];
    }
    /**
     * Null-safe string equality check
     */
    public static boolean checkMatchString(String fStr, String sStr){
        // Returns true when both are null and false when only one is null.
        return  TextUtils.equals(fStr, sStr);
    }

    public static String convertDate(String strDate){
        // Expects a local date-time with a literal T and seconds and no zone; parse reads from the
        // start of the string, so text after the seconds is not checked.
        SimpleDateFormat formatter1=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date=null;
        try {
            date=formatter1.parse(strDate);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and date remains null.
            e.printStackTrace();
        }
        SimpleDateFormat formatter2=new SimpleDateFormat("dd-MM-yyyy");
        // Only day, month and year survive; the time part of the input is dropped.
        String cd=formatter2.format(date);
        return cd;
    }
}
