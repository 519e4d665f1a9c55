/*
 * Concrete timeline entity with no behaviour of its own; empty, JSON and Parcel construction all
 * delegate to TimelineModelGenerated, and CREATOR is the factory that Android's Parcel API calls.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.TimelineModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      TimelineModel entity.
 * </p>
 */
public class TimelineModel extends TimelineModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<TimelineModel> CREATOR = new Parcelable.Creator<TimelineModel>()
    {
        public TimelineModel createFromParcel(Parcel in)
        {
            return new TimelineModel(in);
        }


        public TimelineModel[] newArray(int size)
        {
            return new TimelineModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public TimelineModel() { super(); }

    /**
     * Declared to throw JSONException because the parent constructor can; nothing here catches it.
     */
    public TimelineModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public TimelineModel(Parcel in)
	{
		// Used by CREATOR; the parent chain decides what is read.
		super(in);
	}

}
