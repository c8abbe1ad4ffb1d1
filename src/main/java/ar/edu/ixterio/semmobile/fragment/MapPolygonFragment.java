/*
 * A map fragment that draws filled polygons and moves the camera to show all of their vertices.
 * The polygon options come either from a "lines" parcelable list in the arguments, read in
 * onCreate, or from setmLines. armarMapa adds each polygon to a ready GoogleMap and collects every
 * vertex into one bounds. The activity kept in onAttach supplies the screen size for fitting those
 * bounds, and without it the camera centers on the first vertex of the first polygon at zoom 15.
 */
package ar.edu.ixterio.semmobile.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.PolygonOptions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapPolygonFragment extends com.google.android.gms.maps.SupportMapFragment {

    private List<PolygonOptions> mLines;
    private Activity mActivity;

    public void armarMapa(final GoogleMap gMap) {
        // This does nothing when the list is null or empty or the map is null.
        if (mLines != null && mLines.size() > 0 && gMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(PolygonOptions polygon : mLines) {
                gMap.addPolygon(polygon);

                // Every vertex of every polygon is added, so the bounds cover all the shapes
                // together.
                for(LatLng point : (List<LatLng>) polygon.getPoints()) {
                    builder.include(point);
                }
            }

            if (mActivity != null) {
                int width = mActivity.getResources().getDisplayMetrics().widthPixels;
                int height = mActivity.getResources().getDisplayMetrics().heightPixels;

                // The bounds are fitted into the full screen width and height with 10 px of
                // padding.
                gMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 10));
            } else {
                // The fallback is used when no activity is attached, for example before onAttach.
                gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target((LatLng) mLines.get(0).getPoints().get(0))
                    .zoom(15f)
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
        // A retained instance keeps mLines across configuration changes without reading the
        // arguments again.
        setRetainInstance(true);
        if (getArguments() != null) {
            ArrayList<PolygonOptions> arrayList = getArguments().getParcelableArrayList("lines");
            if (arrayList != null) {
                // The parcelable list is copied into a new list, casting each element.
                mLines = new ArrayList<>(arrayList.size());
                for (Parcelable parcelable : arrayList) {
                    mLines.add((PolygonOptions)parcelable);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * This replaces the shapes for the next armarMapa call without redrawing.
     */
    public void setmLines(List<PolygonOptions> mLines) {
        this.mLines = mLines;
    }
}
