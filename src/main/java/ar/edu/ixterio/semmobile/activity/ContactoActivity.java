/*
 * Builds a contact screen from the municipality saved in shared preferences, with phone, WhatsApp,
 * email, website and opening-hours entries. All the work happens once in onCreate: it inflates the
 * layout, reads the Municipio, then for each channel either hides its card or fills it and adds a
 * click listener that starts an external intent (dialer, browser or WhatsApp, mail client). The
 * listeners capture final locals or the municipio reference, so the values they use are fixed when
 * the screen is created.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.RedSocial;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ContactoActivity extends BaseEdgeToEdgeActivity {
	
	//----------------------------------------------------------------------------------------
	
	private MaterialCardView mWhatsappCardView;
	/**
	 * Card views whose visibility depends on whether the municipality has a phone number or a
	 * WhatsApp contact.
	 */
	private MaterialCardView mTelefonoCardView;
	
	//----------------------------------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_contacto);
		edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
		
		setSupportActionBar((Toolbar) findViewById(R.id.appbar));
		
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		SharedPreference pref = new SharedPreference(this);
		Municipio municipio = pref.getMunicipio();
		
		// The anonymous TypeToken subclass keeps the generic List<RedSocial> type at runtime, so
		// Gson builds RedSocial elements instead of generic maps.
		Type listType = new TypeToken<List<RedSocial>>() {}.getType();
		ArrayList<RedSocial> redesSociales = JsonUtils.gson().fromJson(municipio.getJsonSocialNetworks(),
				listType);
		
		final String telefono = municipio.getTelefonoConsulta();
		final TextView telefonoTextView = (TextView) findViewById(R.id.telefonoTextView);
		final View telefonoView = findViewById(R.id.telefonoView);
		
		// Same view id as telefonoView, kept here as a card-typed field for the visibility
		// changes.
		mTelefonoCardView = findViewById(R.id.telefonoView);
		mWhatsappCardView = findViewById(R.id.wpView);
		
		// A null or empty phone hides the whole card, so there is no listener and no dial attempt.
		if (telefono != null && !telefono.isEmpty()) {
			
			mTelefonoCardView.setVisibility(View.VISIBLE);
			
			telefonoTextView.setText(telefono);
			
			telefonoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					// ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in but
					// does not place the call.
					intent.setData(Uri.parse("tel:" + telefono));
					startActivity(intent);
				}
			});
		}
		else mTelefonoCardView.setVisibility(View.GONE);
		
		if (municipio.tieneContactoWhatsapp()) {
			
			mWhatsappCardView.setVisibility(View.VISIBLE);
			
			mWhatsappCardView.setOnClickListener((View view) ->
			{
				// The outer catch runs only if the fallback below also throws, for example when no
				// app can handle it, and then shows a warning dialog.
				try {
					String numero = municipio.getWhatsappNumeroContacto();
					
					try {
						// The first attempt lets any handler of the api.whatsapp.com link open it;
						// startActivity throws when no activity can take the intent.
						String url = "https://api.whatsapp.com/send?phone=" + numero;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					}
					catch (Exception e) {
						// Fall back to opening the WhatsApp app directly
						Intent W = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + numero));
						// Restricting the intent to the WhatsApp package makes it fail instead of
						// opening a browser when that app is missing.
						W.setPackage("com.whatsapp");
						startActivity(W);
						
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
				catch (Exception e) {
					DialogUtils.crearDialogo(getString(R.string.advertencia),
							getString(R.string.error_abrir_whatsapp), ContactoActivity.this);
				}
			});
		}
		else mWhatsappCardView.setVisibility(View.GONE);
		
		boolean tieneMail = (municipio.getMailConsulta() != null && !municipio.getMailConsulta().isEmpty());
		
		final String email = municipio.getMailConsulta();
		final TextView emailTextView = (TextView) findViewById(R.id.emailTextView);
		final View emailView = findViewById(R.id.emailView);
		
		if (tieneMail) {
			emailTextView.setText(email);
			emailView.setVisibility(View.VISIBLE);
			
			// Long addresses shrink the text in two steps: 35 characters gives size 15, and 45
			// characters passes both checks and ends at 12.
			if (email.length() > 28) emailTextView.setTextSize(15);
			
			if (email.length() > 40) emailTextView.setTextSize(12);
			
			emailView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					// ACTION_SENDTO with a "mailto:" URI is offered only to apps that handle
					// email.
					intent.setData(Uri.parse("mailto:" + email));
					startActivity(intent);
				}
			});
		}
		else emailView.setVisibility(View.GONE);
		
		View webView = findViewById(R.id.webView);
		
		final String url = municipio.getUrlMunicipio();
		
		// An empty URL leaves the web entry visible but with no click handler.
		if (!url.isEmpty()) {
			webView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}
			});
		}
		
		TextView horarioTextView = findViewById(R.id.horarioTextView);
		// Opening hours are set with no check, so whatever the municipality holds is shown.
		horarioTextView.setText(municipio.getDiasHorariosAtencion());
	}
}
