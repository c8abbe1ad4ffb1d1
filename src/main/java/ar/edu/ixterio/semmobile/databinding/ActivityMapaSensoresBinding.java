/*
 * Binds the sensor-map layout: a LinearLayout root and seven required child views of types
 * NestedScrollView, CoordinatorLayout, FrameLayout, ProgressBar, RecyclerView, SwitchCompat and
 * TextView. Both inflate overloads produce the view tree and delegate to bind. bind resolves the
 * seven ids in a fixed order and builds the binding only when all of them are found. The first
 * absent id stops bind with a NullPointerException carrying its resource name, so every public
 * field is non-null once an instance exists.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityMapaSensoresBinding implements ViewBinding {
    /**
     * Unlike the other fields, this root is not looked up. bind casts the passed view only in the
     * constructor call after all seven lookups, so a root of another class fails with
     * ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView bottomSheet;

    @NonNull
    public final CoordinatorLayout contenido;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ProgressBar mapProgressBar;

    @NonNull
    public final RecyclerView sensoresView;

    @NonNull
    public final SwitchCompat switchSensoresLibres;

    @NonNull
    public final TextView tituloSensoresEM;

    /**
     * Only bind calls this, always with seven non-null views, which keeps the NonNull field
     * annotations true.
     */
    private ActivityMapaSensoresBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView bottomSheet, @NonNull CoordinatorLayout contenido,
            @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar mapProgressBar,
            @NonNull RecyclerView sensoresView, @NonNull SwitchCompat switchSensoresLibres,
            @NonNull TextView tituloSensoresEM) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.contenido = contenido;
        this.fragmentContainer = fragmentContainer;
        this.mapProgressBar = mapProgressBar;
        this.sensoresView = sensoresView;
        this.switchSensoresLibres = switchSensoresLibres;
        this.tituloSensoresEM = tituloSensoresEM;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapaSensoresBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller receives a detached root and must add it to the view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapaSensoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R_2.layout.activity_mapa_sensores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapaSensoresBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are absent:
            // bottomSheet is checked first and tituloSensoresEM last.
            id = R_2.id.bottomSheet;
            // A match with a different class throws ClassCastException on this assignment instead
            // of taking the missing-id path.
            NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R_2.id.contenido;
            CoordinatorLayout contenido = ViewBindings.findChildViewById(rootView, id);
            if (contenido == null) {
                break missingId;
            }

            id = R_2.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R_2.id.map_progress_bar;
            ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mapProgressBar == null) {
                break missingId;
            }

            id = R_2.id.sensoresView;
            RecyclerView sensoresView = ViewBindings.findChildViewById(rootView, id);
            if (sensoresView == null) {
                break missingId;
            }

            id = R_2.id.switch_sensores_libres;
            SwitchCompat switchSensoresLibres = ViewBindings.findChildViewById(rootView, id);
            if (switchSensoresLibres == null) {
                break missingId;
            }

            id = R_2.id.tituloSensoresEM;
            TextView tituloSensoresEM = ViewBindings.findChildViewById(rootView, id);
            if (tituloSensoresEM == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The casts repeat the local types and
            // have no effect.
            return new ActivityMapaSensoresBinding((LinearLayout) rootView,
                    (NestedScrollView) bottomSheet, (CoordinatorLayout) contenido,
                    (FrameLayout) fragmentContainer, (ProgressBar) mapProgressBar,
                    (RecyclerView) sensoresView, (SwitchCompat) switchSensoresLibres,
                    (TextView) tituloSensoresEM);
        }
        // Example: if bottomSheet, contenido and fragment_container are found but map_progress_bar
        // is not, the break leaves id at R_2.id.map_progress_bar. The exception then names that
        // resource. getResourceName itself throws if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
