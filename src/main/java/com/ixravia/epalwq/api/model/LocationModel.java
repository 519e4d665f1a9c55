package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.LocationModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      LocationModel entity.
 * </p>
 */
public class LocationModel extends LocationModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>()
    {
        // Android restores a parcelled LocationModel through this public static CREATOR field,
        // which delegates to the Parcel constructor.
        public LocationModel createFromParcel(Parcel in)
        {
            return new LocationModel(in);
        }


        // Returns an array of the requested size with every slot null.
        public LocationModel[] newArray(int size)
        {
            return new LocationModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public LocationModel() { super(); }

    public LocationModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public LocationModel(Parcel in)
	{
		super(in);
	}

}
