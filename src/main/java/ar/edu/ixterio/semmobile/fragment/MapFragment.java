/*
 * A map fragment that draws a list of marker options and moves the camera to show them. The
 * markers come either from a "markers" parcelable list in the arguments, read in onCreate, or from
 * setmMarkers. armarMapa, given a ready GoogleMap, clears the map, adds each marker, and then
 * moves the camera. The activity kept in onAttach supplies the screen size for fitting the bounds,
 * and without it the camera centers on the first marker at the given zoom.
 */
package ar.edu.ixterio.semmobile.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends com.google.android.gms.maps.SupportMapFragment {

    private List<com.google.android.gms.maps.model.MarkerOptions> mMarkers;
    private Activity mActivity;

    public void armarMapa(final GoogleMap gMap) {
        // The 15f zoom is used only on the fallback path, when no activity is attached.
        armarMapa(gMap, 15f);
    }

    public void armarMapa(final GoogleMap gMap, final float zoom) {
        // This does nothing when there are no markers or no map, which also keeps get(0) below
        // from running on an empty list.
        if (mMarkers != null && mMarkers.size() > 0 && gMap != null) {
            // Clearing first stops repeated calls from stacking duplicate markers.
            gMap.clear();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (com.google.android.gms.maps.model.MarkerOptions marker : mMarkers) {
                gMap.addMarker(marker);
                builder.include(marker.getPosition());
            }

            if (mActivity != null) {
                int width = mActivity.getResources().getDisplayMetrics().widthPixels;
                int height = mActivity.getResources().getDisplayMetrics().heightPixels;

                // The camera fits every marker's position into the full screen size with 10 px of
                // padding.
                gMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 10));
            } else {
                gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(mMarkers.get(0).getPosition())
                    .zoom(zoom)
                    .build()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise it throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mMarkers across configuration changes without reading the
        // arguments again.
        setRetainInstance(true);
        if (getArguments() != null) {
            ArrayList<com.google.android.gms.maps.model.MarkerOptions> arrayList = getArguments().getParcelableArrayList("markers");
            if (arrayList != null) {
                // The parcelable list is copied into a new list, casting each element.
                mMarkers = new ArrayList<>(arrayList.size());
                for (Parcelable parcelable : arrayList) {
                    mMarkers.add((com.google.android.gms.maps.model.MarkerOptions)parcelable);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * This only replaces the list. The map changes on the next armarMapa call.
     */
    public void setmMarkers(List<com.google.android.gms.maps.model.MarkerOptions> mMarkers) {
        this.mMarkers = mMarkers;
    }
}
