/*
 * Binds the WebView layout, whose LinearLayout root is exposed both as the root and as container,
 * plus one required WebView. The inflate overloads build the tree and call bind. bind resolves the
 * single id and throws a NullPointerException naming it when it is absent.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityMacroclickWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Identical to rootView, because bind assigns the root view itself here without any lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final WebView macroWebview;

    private ActivityMacroclickWebBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull WebView macroWebview) {
        this.rootView = rootView;
        this.container = container;
        this.macroWebview = macroWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMacroclickWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMacroclickWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R_2.layout.activity_macroclick_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMacroclickWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any id is set. A root of another class throws
            // ClassCastException instead of reaching the missing-id path, which only the WebView
            // lookup below can trigger.
            LinearLayout container = (LinearLayout) rootView;

            id = R_2.id.macro_webview;
            WebView macroWebview = ViewBindings.findChildViewById(rootView, id);
            if (macroWebview == null) {
                break missingId;
            }

            return new ActivityMacroclickWebBinding((LinearLayout) rootView,
                    (LinearLayout) container, (WebView) macroWebview);
        }
        // id can only be macro_webview here, since it is the sole lookup in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
