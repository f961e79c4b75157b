/*
 * Holds one error code as a boxed Integer, so null is a possible value.
 */
package com.branotor.wellcare.siteattendance.rest.event;

public class NetworkErrorEvent {
    private final Integer errorCode;

    public NetworkErrorEvent(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
