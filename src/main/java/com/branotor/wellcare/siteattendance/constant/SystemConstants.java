package com.branotor.wellcare.siteattendance.constant;

/**
 * Error codes carried by NetworkErrorEvent.
 */
public class SystemConstants {

    /** The server answered with a non-2xx status. */
    public static final int STATUS_INVALID_DATA = 1;

    /** The call failed: no connection, a timeout or a reply that could not be read. */
    public static final int STATUS_FAILURE = 2;
}
