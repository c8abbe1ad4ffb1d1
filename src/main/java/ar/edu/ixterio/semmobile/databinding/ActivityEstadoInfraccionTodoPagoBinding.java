/*
 * Wraps the inflated payment-status layout and holds direct references to its LinearLayout root
 * and its one required ScrollView. Both inflate overloads end in bind, and callers can also pass
 * an existing view tree to bind directly. bind fails at once with a NullPointerException naming
 * the missing id, so it never returns a partly filled object.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityEstadoInfraccionTodoPagoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView pagoInfraccionForm;

    private ActivityEstadoInfraccionTodoPagoBinding(@NonNull LinearLayout rootView,
                                                    @NonNull ScrollView  pagoInfraccionForm
    ) {
        this.rootView = rootView;
        this.pagoInfraccionForm = pagoInfraccionForm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEstadoInfraccionTodoPagoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEstadoInfraccionTodoPagoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, while attachToRoot
        // stays false and attaching is done by hand below. When attachToParent is true, the parent
        // must not be null.
        View root = inflater.inflate(R_2.layout.activity_estado_infraccion_todo_pago, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEstadoInfraccionTodoPagoBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this labeled block with id still holding the lookup that failed. The
        // code after the block turns that id into a readable resource name.
        missingId: {
            id = R_2.id.pago_infraccion_form;
            ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
            if (pagoInfraccionForm == null) {
                break missingId;
            }
            return new ActivityEstadoInfraccionTodoPagoBinding((LinearLayout) rootView,
                                                        (ScrollView) pagoInfraccionForm
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
