/*
 * Concrete report-data entity whose three constructors pass an empty start, a JSON object or a
 * Parcel straight up to ReportDataModelGenerated; CREATOR exposes the Parcel path to Android.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.ReportDataModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      ReportDataModel entity.
 * </p>
 */
public class ReportDataModel extends ReportDataModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<ReportDataModel> CREATOR = new Parcelable.Creator<ReportDataModel>()
    {
        public ReportDataModel createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor, so the read sequence is set entirely by the
            // parent classes.
            return new ReportDataModel(in);
        }


        public ReportDataModel[] newArray(int size)
        {
            return new ReportDataModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public ReportDataModel() { super(); }

    public ReportDataModel(JSONObject json) throws JSONException
    {
        // Any JSONException from the parent propagates unchanged.
        super(json);
    }

	public ReportDataModel(Parcel in)
	{
		super(in);
	}

}
