package ar.edu.ixterio.semmobile.fragment;

import G.b_2;
import G.c_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the markers from the "markers" argument, or from setmMarkers, to the given map and moves
 * the camera to them.
 */
public class MapFragment extends G.h_2 {

    private List<I.h_2> mMarkers;
    private Activity mActivity;

    public void armarMapa(final c_2 gMap) {
        // The zoom of 15 is used only when no activity is attached.
        armarMapa(gMap, 15f);
    }

    public void armarMapa(final c_2 gMap, final float zoom) {
        // Null or empty markers, or a null map, leave the map untouched.
        if (mMarkers != null && mMarkers.size() > 0 && gMap != null) {
            gMap.e();

            LatLngBounds.a_2 builder = new LatLngBounds.a_2();
            for (I.h_2 marker : mMarkers) {
                gMap.a(marker);
                builder.b(marker.s());
            }

            // With an attached activity, the camera uses the display size in pixels and a padding
            // of 10. Otherwise it is built from the first marker and the zoom.
            if (mActivity != null) {
                int width = mActivity.getResources().getDisplayMetrics().widthPixels;
                int height = mActivity.getResources().getDisplayMetrics().heightPixels;

                gMap.d(b_2.b(builder.a(), width, height, 10));
            } else {
                gMap.d(b_2.a(new CameraPosition.a_2()
                    .c(mMarkers.get(0).s())
                    .e(zoom)
                    .b()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity. Any other Context throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the markers read here survive configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            // Markers from the arguments replace any list given earlier through setmMarkers.
            ArrayList<I.h_2> arrayList = getArguments().getParcelableArrayList("markers");
            if (arrayList != null) {
                mMarkers = new ArrayList<>(arrayList.size());
                for (Parcelable parcelable : arrayList) {
                    mMarkers.add((I.h_2)parcelable);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setmMarkers(List<I.h_2> mMarkers) {
        this.mMarkers = mMarkers;
    }
}
