/*
 * Concrete about-us entity that can be built empty, from a JSON object or from a Parcel, with each
 * path handing its input straight to AboutUsModelGenerated; the static CREATOR lets Android
 * rebuild instances from a Parcel.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.AboutUsModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      AboutUsModel entity.
 * </p>
 */
public class AboutUsModel extends AboutUsModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<AboutUsModel> CREATOR = new Parcelable.Creator<AboutUsModel>()
    {
        public AboutUsModel createFromParcel(Parcel in)
        {
            // Rebuilds through the Parcel constructor, so the read order is whatever the parent
            // classes define.
            return new AboutUsModel(in);
        }


        public AboutUsModel[] newArray(int size)
        {
            return new AboutUsModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public AboutUsModel() { super(); }

    public AboutUsModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public AboutUsModel(Parcel in)
	{
		super(in);
	}

}
