package com.ixravia.maps.library.model;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map point of interest: its position, its state flags (active, visited, selected) and one icon
 * per state. It also caches the Google Maps options and holds the marker drawn from it.
 */
public class MapPoi {
    private MapPoiIcon mapPoiIcon;
    private float[] anchor;
    private MarkerOptions markerOptions;
    private Location location;
    private Marker marker;
    private double distance;
    private String title;
    private Long id;
    /**
     * Null means no radius was set; callers must check for null before unboxing.
     */
    private Float activationRadius = null;
    private boolean isActive = true;
    /**
     * Holds caller data only; nothing in this class reads it.
     */
    private Object Tag = null;
    private boolean isVisited;
    private boolean isSelected;
    private float[] infoWindowAnchor;
    private boolean containsInfoWindow;
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;

    /**
     * An icon descriptor set directly here takes priority over the resource id or bitmap stored in
     * mapPoiIcon for the same state.
     */
    private BitmapDescriptor unselectedIcon;
    private BitmapDescriptor selectedIcon;
    private BitmapDescriptor inactiveIcon;
    private BitmapDescriptor visitedIcon;
    private BitmapDescriptor selectedVisitedIcon;
    private BitmapDescriptor unselectedVisitedIcon;

    /**
     *
     * @return the specific implementation info that might be associated with the MapPoi, null if not set previously.
     * @see #setTag
     */
    public Object getTag() {
        return Tag;
    }

    /**
     * Sets the tag the associated object to the MapPoi. It is generally used to associate
     * application-specific information to the overlays.
     * @param tag the `Object` to store into the overlay
     */
    public void setTag(Object tag) {
        Tag = tag;
    }

    /**
     * Constructor to make a POI with only latitude and longitude;
     * @param latitude needed to create the object
     * @param longitude needed to create the object
     */
    public MapPoi(double latitude, double longitude){
        // Only latitude and longitude are set; every other Location field keeps its default.
        this.location = new Location("");
        this.location.setLatitude(latitude);
        this.location.setLongitude(longitude);
        mapPoiIcon = new MapPoiIcon();
    }

    /**
     * Constructor to make a POI with latitude, longitude and altitude;
     * @param latitude needed to create the object
     * @param longitude needed to create the object
     * @param altitude needed to create the object
     */
    public MapPoi(double latitude, double longitude, double altitude){
        this.location = new Location("");
        this.location.setAltitude(altitude);
        this.location.setLatitude(latitude);
        this.location.setLongitude(longitude);
        mapPoiIcon = new MapPoiIcon();
    }

    /**
     * Constructor to make a POI with a location object;
     * @param location the location to create this object
     */
    public MapPoi(Location location) {
        // The given Location is kept, not copied, so later changes to it move this POI. It must
        // not be null, because the latitude and longitude getters read it directly.
        this.location = location;
        mapPoiIcon = new MapPoiIcon();
    }

    /**
     * Constructor to make a POI with a latLng object;
     * @param latLng the location to create this object
     */
    public MapPoi(LatLng latLng) {
        this.location = new Location("");
        this.location.setLatitude(latLng.latitude);
        this.location.setLongitude(latLng.longitude);
        mapPoiIcon = new MapPoiIcon();
    }

    /**
     * Constructor to make a POI with a latLng and altitude objects;
     * @param latLng the location to create this object
     * @param altitude the altitude of this POI
     */
    public MapPoi(LatLng latLng, double altitude) {
        this.location = new Location("");
        this.location.setLatitude(latLng.latitude);
        this.location.setLongitude(latLng.longitude);
        this.location.setAltitude(altitude);
        mapPoiIcon = new MapPoiIcon();
    }


    /**
     * This method returns the marker options used to draw this POI on Google Maps
     * @return the marker options used on this POI,
     * if this is the first call, the object will be created and stored internally
     */
    public MarkerOptions getMarkerOptions() {
        if(markerOptions == null) {
            markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(getLatitude(), getLongitude()));
            markerOptions.title(getTitle());
        }
        return markerOptions;
    }

    /**
     * Defaults to (0.5, 1.0) in the map's anchor coordinates: horizontally centred, at the bottom
     * edge. The returned array is the stored one, so writing to it changes the anchor.
     */
    public float[] getAnchor() {
        if(anchor == null) {
            anchor = new float[2];
            anchor[0] = (float) 0.5;
            anchor[1] = (float) 1.0;
        }
        return anchor;
    }

    /**
     * Replaces the array instead of writing into it, so arrays handed out earlier by getAnchor
     * keep their old values.
     */
    public void setAnchor(float u, float v) {
        anchor = new float[2];
        anchor[0] = u;
        anchor[1] = v;
    }

    /**
     * This method returns the latitude of the POI's location
     * @return the latitude of the POI's location
     */
    public Double getLatitude(){
        return this.location.getLatitude();
    }

    /**
     * This method returns the longitude of the POI's location
     * @return the longitude of the POI's location
     */
    public Double getLongitude(){
        return this.location.getLongitude();
    }

    /**
     * This method returns the marker of this POI
     * @return the marker used to draw and update the POI on the map
     */
    public Marker getMarker() {
        return marker;
    }

    /**
     * This method allow the developer to draw the marker for this POI
     * @param marker the marker object used to draw the POI
     */
    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * This method returns the distance of this POI
     * @return the distance
     */
    public double getDistance() {
        return distance;
    }

    /**
     * This method allows the developer to set the distance of this POI
     * @param distance the distance
     */
    public void setDistance(double distance) {
        // Only stores the value. Nothing here computes it from the location.
        this.distance = distance;
    }

    /**
     * This method returns the ID of the POI
     * @return the id of this POI
     */
    public Long getId() {
        return id;
    }

    /**
     * This method allow the developer to set a new id value to the POI
     * @param id new id for the POI
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This method returns the title of this POI
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * This method allows the title to be changed on demand
     * @param title new title for the POI
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This method returns the location of the POI
     * @return the location of the POI
     */
    public Location getLocation() {
        return location;
    }

    /**
     * This method allows the location of the POi to be changed
     * @param location the new location of the POI
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * This method returns the activation radius of this POI
     * @return the value of the POI's activation radius, might be null if not set
     */
    public Float getActivationRadius() {
        return activationRadius;
    }

    /**
     * This method allows the developer to define the radius associated to this POI.
     * @param activationRadius the radius value
     */
    public void setActivationRadius(Float activationRadius) {
        this.activationRadius = activationRadius;
    }

    /**
     * This method returns the POI's active state
     * @return true if the POI is active
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * This method sets the active state of the POI.
     * @param active value of the active state
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * This method returns the visited state of the POI.
     * @return true if the POI was set as visited
     */
    public boolean isVisited() {
        return isVisited;
    }

    /**
     * This method sets the visited state of the POI.
     * @param visited the value of the visited state
     */
    public void setVisited(boolean visited) {
        isVisited = visited;
    }

    /**
     * This method returns the selected state of the POI.
     * @return true if the POI was set as selected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This method sets the selected state of the POI.
     * @param selected the value of the selected state
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * This method returns the anchor of the InfoWindow
     * @return the anchor of the InfoWindow
     */
    public float[] getInfoWindowAnchor() {
        return infoWindowAnchor;
    }

    /**
     * This method allows the developer to change the anchor of the InfoWindow
     * @param anchor the anchor value to move the InfoWindow from the Poi's marker
     */
    public void setInfoWindowAnchor(float[] anchor) {
        // The array is stored as given, and there is no default, so this can return null.
        this.infoWindowAnchor = anchor;
    }

    public GoogleMap.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    /**
     * Only works after setMarker has been given a non-null marker. Otherwise this throws.
     */
    public void showInfoWindow(){
        marker.showInfoWindow();
    }

    /**
     * Lookup order: a descriptor set directly, then a resource id, then a bitmap. Returns null if
     * none of them was set.
     */
    public BitmapDescriptor getUnselectedIcon() {
        return bitmapDescriptorBuilder(unselectedIcon, mapPoiIcon.getUnselectedResId(), mapPoiIcon.getUnselectedBitmap());
    }

    /**
     * @param unselectedIcon Resource id of the unselected icon
     */
    public void setUnselectedIcon(int unselectedIcon) {
        mapPoiIcon.setUnselectedResId(unselectedIcon);
    }

    public void setUnselectedIcon(Bitmap unselectedIcon) {
        // Used only when no descriptor and no resource id are set for this state.
        mapPoiIcon.setUnselectedBitmap(unselectedIcon);
    }

    public void setUnselectedIcon(BitmapDescriptor unselectedIcon) {
        // Passing null returns this state to the resource id or bitmap fallback.
        this.unselectedIcon = unselectedIcon;
    }

    public BitmapDescriptor getSelectedIcon() {
        return bitmapDescriptorBuilder(selectedIcon, mapPoiIcon.getSelectedResId(), mapPoiIcon.getSelectedBitmap());
    }

    /**
     * @param selectedIcon Resource id of the selected icon
     */
    public void setSelectedIcon(int selectedIcon) {
        mapPoiIcon.setSelectedResId(selectedIcon);
    }

    public void setSelectedIcon(Bitmap selectedIcon) {
        mapPoiIcon.setSelectedBitmap(selectedIcon);
    }

    public void setSelectedIcon(BitmapDescriptor selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public BitmapDescriptor getInactiveIcon() {
        return bitmapDescriptorBuilder(inactiveIcon, mapPoiIcon.getInactiveResId(), mapPoiIcon.getInactiveBitmap());
    }

    /**
     * @param inactiveIcon Resource id of the inactive icon
     */
    public void setInactiveIcon(int inactiveIcon) {
        mapPoiIcon.setInactiveResId(inactiveIcon);
    }

    public void setInactiveIcon(Bitmap inactiveIcon) {
        mapPoiIcon.setInactiveBitmap(inactiveIcon);
    }

    public void setInactiveIcon(BitmapDescriptor inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
    }

    public BitmapDescriptor getVisitedIcon() {
        return bitmapDescriptorBuilder(visitedIcon, mapPoiIcon.getVisitedResId(), mapPoiIcon.getVisitedBitmap());
    }

    /**
     * @param visitedIcon Resource id of the visited icon
     */
    public void setVisitedIcon(int visitedIcon) {
        mapPoiIcon.setVisitedResId(visitedIcon);
    }

    public void setVisitedIcon(Bitmap visitedIcon) {
        mapPoiIcon.setVisitedBitmap(visitedIcon);
    }

    public void setVisitedIcon(BitmapDescriptor visitedIcon) {
        this.visitedIcon = visitedIcon;
    }

    public BitmapDescriptor getSelectedVisitedIcon() {
        return bitmapDescriptorBuilder(selectedVisitedIcon, mapPoiIcon.getSelectedVisitedResId(), mapPoiIcon.getSelectedVisitedBitmap());
    }

    /**
     * @param selectedVisitedIcon Resource id of the selected visited icon
     */
    public void setSelectedVisitedIcon(int selectedVisitedIcon) {
        mapPoiIcon.setSelectedVisitedResId(selectedVisitedIcon);
    }

    public void setSelectedVisitedIcon(Bitmap selectedVisitedIcon) {
        mapPoiIcon.setSelectedVisitedBitmap(selectedVisitedIcon);
    }

    public void setSelectedVisitedIcon(BitmapDescriptor selectedVisitedIcon) {
        this.selectedVisitedIcon = selectedVisitedIcon;
    }

    public BitmapDescriptor getUnselectedVisitedIcon() {
        return bitmapDescriptorBuilder(unselectedVisitedIcon, mapPoiIcon.getUnselectedVisitedResId(), mapPoiIcon.getUnselectedVisitedBitmap());
    }

    /**
     * @param unselectedVisitedIcon Resource id of the unselected visited icon
     */
    public void setUnselectedVisitedIcon(int unselectedVisitedIcon) {
        mapPoiIcon.setUnselectedVisitedResId(unselectedVisitedIcon);
    }

    public void setUnselectedVisitedIcon(Bitmap unselectedVisitedIcon) {
        mapPoiIcon.setUnselectedVisitedBitmap(unselectedVisitedIcon);
    }

    public void setUnselectedVisitedIcon(BitmapDescriptor unselectedVisitedIcon) {
        this.unselectedVisitedIcon = unselectedVisitedIcon;
    }

    /**
     * Only a stored flag. The showInfoWindow method does not check it.
     */
    public boolean containsInfoWindow() {
        return containsInfoWindow;
    }

    public void setContainsInfoWindow(boolean containsInfoWindow) {
        this.containsInfoWindow = containsInfoWindow;
    }

    /**
     * Returns the given descriptor when it is not null. Otherwise it builds a new descriptor from
     * the resource id first and the bitmap second, so when both are set the resource wins.
     * Descriptors built from an id or bitmap are not cached; each call makes a fresh one.
     */
    private BitmapDescriptor bitmapDescriptorBuilder(BitmapDescriptor bitmapDescriptor, Integer resource, Bitmap bitmap) {
        if(bitmapDescriptor == null) {
            if(resource != null) {
                return BitmapDescriptorFactory.fromResource(resource);
            }
            if(bitmap != null) {
                return BitmapDescriptorFactory.fromBitmap(bitmap);
            }
        }
        return bitmapDescriptor;
    }
}
