/*
 * Concrete filter model that adds the Parcelable CREATOR Android uses to rebuild instances from a
 * Parcel, and forwards each constructor to the base class, which holds the fields and the JSON
 * mapping.
 */
package com.ixravia.epalwq.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.business.model.generated.FilterModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class used to represent a filter
 */
public class FilterModel extends FilterModelGenerated {

    /**
     * Both methods produce FilterModel rather than the abstract base type, so unparcelled objects
     * have the concrete class.
     */
    public static final Parcelable.Creator<FilterModel> CREATOR = new Parcelable.Creator<FilterModel>() {

        @Override
        public FilterModel createFromParcel(final Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(final int size) {
            return new FilterModel[size];
        }
    };

    public FilterModel() {
        super();
    }

    public FilterModel(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Called by CREATOR.createFromParcel to rebuild an instance from a Parcel.
     */
    public FilterModel(final Parcel in) {
        super(in);
    }
}
