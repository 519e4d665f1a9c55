package com.ixravia.appbase.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the models. Every constructor runs setDefaultValues first, then fills the model from
 * JSON or from a Parcel. Because that happens inside the super constructor, subclass fields must
 * not have initialisers.
 */
public abstract class ModelBase implements Parcelable {

    public ModelBase() {
        setDefaultValues();
    }

    public ModelBase(JSONObject json) throws JSONException {
        setDefaultValues();
        fromJson(json);
    }

    public ModelBase(Parcel in) {
        setDefaultValues();
        readFromParcel(in);
    }

    protected void setDefaultValues() {
    }

    public abstract void fromJson(JSONObject json) throws JSONException;

    public abstract JSONObject toJson() throws JSONException;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void readFromParcel(Parcel in) {
    }
}
