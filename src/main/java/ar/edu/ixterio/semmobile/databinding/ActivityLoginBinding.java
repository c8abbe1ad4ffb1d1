/*
 * Binds the login layout to eighteen typed, final view references plus its CoordinatorLayout root,
 * so screen code reaches inputs and buttons without its own lookups. Both inflate overloads build
 * the view tree and delegate to bind. bind resolves seventeen ids one after another under the root
 * and uses the root itself as the eighteenth reference. A binding exists only when every lookup
 * succeeded, so the fields never need null checks. The first missing id aborts bind with a
 * NullPointerException, and the object holds no other state after construction.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton asistenciaButton;

    @NonNull
    public final TextView buttonOlvideClave;

    @NonNull
    public final MaterialButton buttonOlvideClaveWhatsApp;

    @NonNull
    public final LinearLayout contenedorAsistencia;

    /**
     * Not looked up by id. bind fills it with the root view cast to CoordinatorLayout, so it is
     * identical to rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialButton emailRegisterButton;

    @NonNull
    public final MaterialButton informationButton;

    @NonNull
    public final LinearLayout layoutEjemplo;

    @NonNull
    public final Spinner listPaises;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final Button tarifasButton;

    @NonNull
    public final MaterialTextView telefonoEjemplo;

    @NonNull
    public final TextView textTest;

    @NonNull
    public final TextInputEditText usuarioEditText;

    @NonNull
    public final TextInputLayout usuarioInputLayout;

    /**
     * Private and reached only through bind, which passes a non-null value for every parameter.
     * This keeps the NonNull annotations on the fields true for every instance.
     */
    private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton asistenciaButton, @NonNull TextView buttonOlvideClave,
            @NonNull MaterialButton buttonOlvideClaveWhatsApp,
            @NonNull LinearLayout contenedorAsistencia,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MaterialButton emailRegisterButton,
            @NonNull MaterialButton informationButton, @NonNull LinearLayout layoutEjemplo,
            @NonNull Spinner listPaises, @NonNull ScrollView loginForm,
            @NonNull TextInputEditText passwordEditText,
            @NonNull TextInputLayout passwordInputLayout, @NonNull Button signInButton,
            @NonNull Button tarifasButton, @NonNull MaterialTextView telefonoEjemplo,
            @NonNull TextView textTest, @NonNull TextInputEditText usuarioEditText,
            @NonNull TextInputLayout usuarioInputLayout) {
        this.rootView = rootView;
        this.asistenciaButton = asistenciaButton;
        this.buttonOlvideClave = buttonOlvideClave;
        this.buttonOlvideClaveWhatsApp = buttonOlvideClaveWhatsApp;
        this.contenedorAsistencia = contenedorAsistencia;
        this.coordinatorLayout = coordinatorLayout;
        this.emailRegisterButton = emailRegisterButton;
        this.informationButton = informationButton;
        this.layoutEjemplo = layoutEjemplo;
        this.listPaises = listPaises;
        this.loginForm = loginForm;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.signInButton = signInButton;
        this.tarifasButton = tarifasButton;
        this.telefonoEjemplo = telefonoEjemplo;
        this.textTest = textTest;
        this.usuarioEditText = usuarioEditText;
        this.usuarioInputLayout = usuarioInputLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root is detached, and the caller must add
        // it to the view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater produce layout params of the parent's type
        // while attachToRoot stays false. Attaching happens below so that bind always receives the
        // inflated root rather than the parent, which the inflater would return if attachToRoot
        // were true.
        View root = inflater.inflate(R_2.layout.activity_login, parent, false);
        // Passing true with a null parent throws a NullPointerException here, before any lookup
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the id of the failed lookup is still readable after
        // a break.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. Only the earliest missing
            // view is reported, even when several are absent.
            id = R_2.id.asistencia_button;
            // findChildViewById returns a generic type. A view with this id but a different class
            // therefore fails on this assignment with a ClassCastException instead of the
            // missing-id error.
            MaterialButton asistenciaButton = ViewBindings.findChildViewById(rootView, id);
            if (asistenciaButton == null) {
                break missingId;
            }

            id = R_2.id.buttonOlvideClave;
            TextView buttonOlvideClave = ViewBindings.findChildViewById(rootView, id);
            if (buttonOlvideClave == null) {
                break missingId;
            }

            id = R_2.id.buttonOlvideClaveWhatsApp;
            MaterialButton buttonOlvideClaveWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (buttonOlvideClaveWhatsApp == null) {
                break missingId;
            }

            id = R_2.id.contenedor_asistencia;
            LinearLayout contenedorAsistencia = ViewBindings.findChildViewById(rootView, id);
            if (contenedorAsistencia == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
            // No lookup can fail at this step, so id is left unchanged.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R_2.id.email_register_button;
            MaterialButton emailRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (emailRegisterButton == null) {
                break missingId;
            }

            id = R_2.id.information_button;
            MaterialButton informationButton = ViewBindings.findChildViewById(rootView, id);
            if (informationButton == null) {
                break missingId;
            }

            id = R_2.id.layout_ejemplo;
            LinearLayout layoutEjemplo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEjemplo == null) {
                break missingId;
            }

            id = R_2.id.listPaises;
            Spinner listPaises = ViewBindings.findChildViewById(rootView, id);
            if (listPaises == null) {
                break missingId;
            }

            id = R_2.id.login_form;
            ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
            if (loginForm == null) {
                break missingId;
            }

            id = R_2.id.password_edit_text;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R_2.id.password_input_layout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            id = R_2.id.sign_in_button;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R_2.id.tarifas_button;
            Button tarifasButton = ViewBindings.findChildViewById(rootView, id);
            if (tarifasButton == null) {
                break missingId;
            }

            id = R_2.id.telefono_ejemplo;
            MaterialTextView telefonoEjemplo = ViewBindings.findChildViewById(rootView, id);
            if (telefonoEjemplo == null) {
                break missingId;
            }

            id = R_2.id.text_test;
            TextView textTest = ViewBindings.findChildViewById(rootView, id);
            if (textTest == null) {
                break missingId;
            }

            id = R_2.id.usuario_edit_text;
            TextInputEditText usuarioEditText = ViewBindings.findChildViewById(rootView, id);
            if (usuarioEditText == null) {
                break missingId;
            }

            id = R_2.id.usuario_input_layout;
            TextInputLayout usuarioInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (usuarioInputLayout == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null. The casts repeat the
            // local types and change nothing.
            return new ActivityLoginBinding((CoordinatorLayout) rootView,
                    (MaterialButton) asistenciaButton, (TextView) buttonOlvideClave,
                    (MaterialButton) buttonOlvideClaveWhatsApp, (LinearLayout) contenedorAsistencia,
                    (CoordinatorLayout) coordinatorLayout, (MaterialButton) emailRegisterButton,
                    (MaterialButton) informationButton, (LinearLayout) layoutEjemplo,
                    (Spinner) listPaises, (ScrollView) loginForm, (TextInputEditText) passwordEditText,
                    (TextInputLayout) passwordInputLayout, (Button) signInButton,
                    (Button) tarifasButton, (MaterialTextView) telefonoEjemplo, (TextView) textTest,
                    (TextInputEditText) usuarioEditText, (TextInputLayout) usuarioInputLayout);
        }
        // Example: if every view up to login_form is found but password_edit_text is absent, id
        // still holds R_2.id.password_edit_text. The message then ends with that id's full
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null is dereferenced, so code that
        // handles a missing layout view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
