/*
 * Gson fills this page through reflection, since the fields have getters only.
 */
package com.miredor.smpwb.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paginated list. nextPageUrl is null on the last page.
 *
 * Kept as a Java bean because callers read it both as getData() and as the data property.
 */
public class ResponseList<T> {

    @SerializedName("data")
    private List<T> data;

    @SerializedName("next_page_url")
    private String nextPageUrl;

    /**
     * Null if the JSON omits the data key.
     */
    public List<T> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
