/*
 * Concrete entity that adds no members of its own: each constructor forwards its input to
 * ReportParametresModelGenerated, and the static CREATOR lets Android recreate instances from a
 * Parcel.
 */
package com.ixravia.epalwq.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixravia.epalwq.api.model.generated.ReportParametresModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *      ReportParametresModel entity.
 * </p>
 */
public class ReportParametresModel extends ReportParametresModelGenerated
{
	//-----------------------------------------------
	// Static
	//-----------------------------------------------

    public static final Parcelable.Creator<ReportParametresModel> CREATOR = new Parcelable.Creator<ReportParametresModel>()
    {
        public ReportParametresModel createFromParcel(Parcel in)
        {
            // Recreation goes through the Parcel constructor, so fields come back in the order the
            // parent hierarchy reads them.
            return new ReportParametresModel(in);
        }


        public ReportParametresModel[] newArray(int size)
        {
            // The slots start as null; this only allocates an array of the requested length.
            return new ReportParametresModel[size];
        }
    };

	//-----------------------------------------------
	// Constructors
	//-----------------------------------------------

	public ReportParametresModel() { super(); }

    public ReportParametresModel(JSONObject json) throws JSONException
    {
        super(json);
    }

	public ReportParametresModel(Parcel in)
	{
		super(in);
	}

}
