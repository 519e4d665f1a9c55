/*
 * Holds an optional drawable resource id and an optional Bitmap for each of six marker states, and
 * can travel through a Parcel. Every field starts as null, meaning not set, and each is
 * independent of the others. Nothing here chooses between the id and the bitmap for a state:
 * MapPoi's icon builder tries the resource id first and falls back to the bitmap. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, six Integers then six
 * Bitmaps, because Parcel reads are positional.
 */
package com.ixravia.maps.library.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MapPoiIcon implements Parcelable {
    /**
     * The type is Integer rather than int so that null can mark an unset id; an int would default
     * to 0 and look like a real value.
     */
    private Integer unselectedResId;
    private Integer selectedResId;
    private Integer inactiveResId;
    private Integer visitedResId;
    private Integer selectedVisitedResId;
    private Integer unselectedVisitedResId;
    private Bitmap unselectedBitmap;
    private Bitmap selectedBitmap;
    private Bitmap inactiveBitmap;
    private Bitmap visitedBitmap;
    private Bitmap selectedVisitedBitmap;
    private Bitmap unselectedVisitedBitmap;

    public Integer getUnselectedResId() {
        return unselectedResId;
    }

    public void setUnselectedResId(Integer unselectedResId) {
        this.unselectedResId = unselectedResId;
    }

    public Integer getSelectedResId() {
        return selectedResId;
    }

    public void setSelectedResId(Integer selectedResId) {
        this.selectedResId = selectedResId;
    }

    public Integer getInactiveResId() {
        return inactiveResId;
    }

    public void setInactiveResId(Integer inactiveResId) {
        this.inactiveResId = inactiveResId;
    }

    public Integer getVisitedResId() {
        return visitedResId;
    }

    public void setVisitedResId(Integer visitedResId) {
        this.visitedResId = visitedResId;
    }

    public Integer getSelectedVisitedResId() {
        return selectedVisitedResId;
    }

    public void setSelectedVisitedResId(Integer selectedVisitedResId) {
        this.selectedVisitedResId = selectedVisitedResId;
    }

    public Integer getUnselectedVisitedResId() {
        return unselectedVisitedResId;
    }

    public void setUnselectedVisitedResId(Integer unselectedVisitedResId) {
        this.unselectedVisitedResId = unselectedVisitedResId;
    }

    public Bitmap getUnselectedBitmap() {
        return unselectedBitmap;
    }

    public void setUnselectedBitmap(Bitmap unselectedBitmap) {
        this.unselectedBitmap = unselectedBitmap;
    }

    public Bitmap getSelectedBitmap() {
        return selectedBitmap;
    }

    public void setSelectedBitmap(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
    }

    public Bitmap getInactiveBitmap() {
        return inactiveBitmap;
    }

    public void setInactiveBitmap(Bitmap inactiveBitmap) {
        this.inactiveBitmap = inactiveBitmap;
    }

    public Bitmap getVisitedBitmap() {
        return visitedBitmap;
    }

    public void setVisitedBitmap(Bitmap visitedBitmap) {
        this.visitedBitmap = visitedBitmap;
    }

    public Bitmap getSelectedVisitedBitmap() {
        return selectedVisitedBitmap;
    }

    public void setSelectedVisitedBitmap(Bitmap selectedVisitedBitmap) {
        this.selectedVisitedBitmap = selectedVisitedBitmap;
    }

    public Bitmap getUnselectedVisitedBitmap() {
        return unselectedVisitedBitmap;
    }

    public void setUnselectedVisitedBitmap(Bitmap unselectedVisitedBitmap) {
        this.unselectedVisitedBitmap = unselectedVisitedBitmap;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are flagged for this
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null Integer is written and later read
        // back as null rather than failing.
        dest.writeValue(this.unselectedResId);
        dest.writeValue(this.selectedResId);
        dest.writeValue(this.inactiveResId);
        dest.writeValue(this.visitedResId);
        dest.writeValue(this.selectedVisitedResId);
        dest.writeValue(this.unselectedVisitedResId);
        // writeParcelable records the Bitmap's class before its contents, and a null Bitmap is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.unselectedBitmap, flags);
        dest.writeParcelable(this.selectedBitmap, flags);
        dest.writeParcelable(this.inactiveBitmap, flags);
        dest.writeParcelable(this.visitedBitmap, flags);
        dest.writeParcelable(this.selectedVisitedBitmap, flags);
        dest.writeParcelable(this.unselectedVisitedBitmap, flags);
    }

    /**
     * This no-argument constructor leaves all twelve fields null; MapPoi creates one of these per
     * point of interest.
     */
    public MapPoiIcon() {
    }

    protected MapPoiIcon(Parcel in) {
        // These reads must mirror writeToParcel line for line. Swapping two reads of the same type
        // would give values to the wrong state with no error.
        this.unselectedResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selectedResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inactiveResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.visitedResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selectedVisitedResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unselectedVisitedResId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unselectedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.selectedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.inactiveBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.visitedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.selectedVisitedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.unselectedVisitedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<MapPoiIcon> CREATOR = new Parcelable.Creator<MapPoiIcon>() {
        @Override
        public MapPoiIcon createFromParcel(Parcel source) {
            return new MapPoiIcon(source);
        }

        @Override
        public MapPoiIcon[] newArray(int size) {
            // Returns an array of nulls of the requested size, which is what Parcelable.Creator
            // requires for typed arrays.
            return new MapPoiIcon[size];
        }
    };
}
