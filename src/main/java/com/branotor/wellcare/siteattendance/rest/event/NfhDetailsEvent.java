/*
 * Wraps one NfhModel. Unlike most holders in this package, the field is not final and the setter
 * can replace it.
 */
package com.branotor.wellcare.siteattendance.rest.event;

import com.branotor.wellcare.siteattendance.rest.model.NfhModel;

public class NfhDetailsEvent {
    private NfhModel nfhModel;

    public NfhDetailsEvent(NfhModel nfhModel) {
        this.nfhModel = nfhModel;
    }

    public NfhModel getNfhModel() {
        return nfhModel;
    }

    /**
     * Replaces the held model; any code that already read the old reference keeps the old one.
     */
    public void setNfhModel(NfhModel nfhModel) {
        this.nfhModel = nfhModel;
    }
}
