package ar.edu.ixterio.semmobile.fragment;

import G.b_2;
import G.c_2;

import I.m_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the lines from the "lines" argument, or from setmLines, to the given map and fits the
 * camera to all their points.
 */
public class MapPolylineFragment extends G.h_2 {

    private List<m_2> mLines;
    private Activity mActivity;

    public void armarMapa(final c_2 gMap) {
        // Null or empty lines, or a null map, leave the map untouched.
        if (mLines != null && mLines.size() > 0 && gMap != null) {
            LatLngBounds.a_2 builder = new LatLngBounds.a_2();
            for(m_2 polyline : mLines) {
                gMap.c(polyline);

                for(LatLng point : (List<LatLng>) polyline.t()) {
                    builder.b(point);
                }
            }

            // With an attached activity, the camera uses the display size in pixels and a padding
            // of 10. Otherwise it uses the first point of the first line at zoom 15, so that line
            // must have at least one point.
            if (mActivity != null) {
                int width = mActivity.getResources().getDisplayMetrics().widthPixels;
                int height = mActivity.getResources().getDisplayMetrics().heightPixels;

                gMap.d(b_2.b(builder.a(), width, height, 10));
            } else {
                gMap.d(b_2.a(new CameraPosition.a_2()
                    .c((LatLng) mLines.get(0).t().get(0))
                    .e(15f)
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
        // Retained, so the lines read here survive configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            // Lines from the arguments replace any list given earlier through setmLines.
            ArrayList<m_2> arrayList = getArguments().getParcelableArrayList("lines");
            if (arrayList != null) {
                mLines = new ArrayList<>(arrayList.size());
                for (Parcelable parcelable : arrayList) {
                    mLines.add((m_2)parcelable);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setmLines(List<m_2> mLines) {
        this.mLines = mLines;
    }
}
