/*
 * Concrete app entity with three construction paths that each delegate to AppModelGenerated;
 * CREATOR is the hook that Android's Parcel machinery uses to recreate it.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.AppModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      AppModel entity.
 * </p>
 */
public class AppModel extends AppModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<AppModel> CREATOR = new Parcelable.Creator<AppModel>()
    {
        public AppModel createFromParcel(Parcel in)
        {
            return new AppModel(in);
        }


        public AppModel[] newArray(int size)
        {
            // The array slots start as null; this only allocates an array of the requested length.
            return new AppModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public AppModel() { super(); }

    /**
     * Passes on JSONException from the parent rather than catching it.
     */
    public AppModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public AppModel(Parcel in)
	{
		super(in);
	}

}
