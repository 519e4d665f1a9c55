/*
 * Concrete water-quality-info entity whose constructors only forward to
 * WaterQualityInfoModelGenerated; the static CREATOR gives Android a way to rebuild it and to
 * allocate typed arrays.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.WaterQualityInfoModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      WaterQualityInfoModel entity.
 * </p>
 */
public class WaterQualityInfoModel extends WaterQualityInfoModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<WaterQualityInfoModel> CREATOR = new Parcelable.Creator<WaterQualityInfoModel>()
    {
        public WaterQualityInfoModel createFromParcel(Parcel in)
        {
            // Restoring goes through the Parcel constructor, so the parent hierarchy controls the
            // read order.
            return new WaterQualityInfoModel(in);
        }


        public WaterQualityInfoModel[] newArray(int size)
        {
            // Allocates a null-filled array of exactly size elements.
            return new WaterQualityInfoModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public WaterQualityInfoModel() { super(); }

    public WaterQualityInfoModel(JSONObject json) throws JSONException
    {
        // A JSONException raised by parsing in the parent is passed on.
        super(json);
    }

	public WaterQualityInfoModel(Parcel in)
	{
		super(in);
	}

}
