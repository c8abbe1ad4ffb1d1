/*
 * Builds a payment form from the parameters stored in SharedPreference and shows it in a WebView.
 * It submits the form automatically once the page has loaded. The parameters are read once in
 * onCreate, and onCreateView formats them into the form_decidir HTML template before loading it.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Decidir;

public class DecidirWebFragment extends Fragment {

    private Decidir decidir;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained, so these parameters are read only once, not on every rotation.
        setRetainInstance(true);
        SharedPreference sharedPreference = new SharedPreference(getActivity());
        decidir =  sharedPreference.getDecidir();

        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_decidir_web, container, false);
        WebView webViewDecidir = view.findViewById(R_2.id.web_view_decidir);
    
        // The seven values fill the template's format placeholders by position, so their order
        // must match the string resource.
        String newDecidir=String.format(getString(R_2.string.form_decidir),
            decidir.getPostUrl(),
            decidir.getNroComercio(),
            decidir.getNroOp(),
            decidir.getMedioPago(),
            decidir.getMonto(),
            decidir.getCuota(),
            decidir.getUrlDinamica());
        // JavaScript must be enabled, or the auto-submit script loaded in onPageFinished would not
        // run.
        webViewDecidir.getSettings().setJavaScriptEnabled(true);
        webViewDecidir.getSettings().setDomStorageEnabled(true);
        webViewDecidir.setWebChromeClient(new WebChromeClient());
        // When the page finishes loading, the script submits the element with id "myForm", so the
        // user does not need to press anything.
        webViewDecidir.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Submit the payment form automatically once the page is loaded
                view.loadUrl("javascript:document.getElementById(\"myForm\").submit();");
            }
        });
        // The formatted HTML is loaded directly as page content, not fetched from a URL.
        webViewDecidir.loadData(newDecidir, "text/html", "UTF-8");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
