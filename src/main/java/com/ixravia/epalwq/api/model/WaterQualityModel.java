/*
 * Concrete water-quality entity whose three constructors forward to WaterQualityModelGenerated;
 * CREATOR gives Android's Parcel system a factory for single instances and for arrays.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.WaterQualityModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      WaterQualityModel entity.
 * </p>
 */
public class WaterQualityModel extends WaterQualityModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<WaterQualityModel> CREATOR = new Parcelable.Creator<WaterQualityModel>()
    {
        public WaterQualityModel createFromParcel(Parcel in)
        {
            // Uses the Parcel constructor, leaving the read sequence to the parent classes.
            return new WaterQualityModel(in);
        }


        public WaterQualityModel[] newArray(int size)
        {
            return new WaterQualityModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public WaterQualityModel() { super(); }

    public WaterQualityModel(JSONObject json) throws JSONException
    {
        // Throws JSONException rather than swallowing it, so callers must handle malformed input.
        super(json);
    }

	public WaterQualityModel(Parcel in)
	{
		super(in);
	}

}
