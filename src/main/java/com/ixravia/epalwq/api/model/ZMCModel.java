/*
 * Concrete entity extending ZMCModelGenerated with no fields of its own; each constructor forwards
 * its input to the parent, and CREATOR is the entry point Android uses to recreate instances from
 * a Parcel.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.ZMCModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      ZMCModel entity.
 * </p>
 */
public class ZMCModel extends ZMCModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<ZMCModel> CREATOR = new Parcelable.Creator<ZMCModel>()
    {
        public ZMCModel createFromParcel(Parcel in)
        {
            // Goes through the Parcel constructor, so the parent hierarchy decides the read order.
            return new ZMCModel(in);
        }


        public ZMCModel[] newArray(int size)
        {
            return new ZMCModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public ZMCModel() { super(); }

    public ZMCModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public ZMCModel(Parcel in)
	{
		super(in);
	}

}
