/*
 * Holds identity and address values that Gson reads from a JSON object whose keys are in lower
 * camel case, unlike the keys of the server models. Each SerializedName gives the exact key, so a
 * key spelled differently leaves its field null.
 */
package com.branotor.wellcare.siteattendance.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Aadhaar details the onboarding pager is given as JSON in AADHAR_data.
 */
public class LstAadhaarDetail {

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("careOf")
    @Expose
    private String careOf;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * All values are strings, so numbers such as the post code keep their digits and any leading
     * zeros exactly as sent.
     */
    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("villageTehsil")
    @Expose
    private String villageTehsil;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * The date of birth stays the string the JSON held, with no parsing or format check here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getVillageTehsil() {
        return villageTehsil;
    }

    public void setVillageTehsil(String villageTehsil) {
        this.villageTehsil = villageTehsil;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
