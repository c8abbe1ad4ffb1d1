/*
 * Shows the introductory slides for the stored municipality. Its informacionInicial JSON string is
 * parsed with Gson into InfoInicial, and the getSemAndroid part feeds an InfoViewPagerAdapter
 * whose pages are tracked by a TabLayout of dots; cerrar only finishes the activity.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.InfoInicial;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.views.InfoViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class AppIntroActivity extends BaseEdgeToEdgeActivity {

    public void cerrar(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_app_intro);
        SharedPreference preference = new SharedPreference(this);
        Municipio municipio = preference.getMunicipio();

        // Requires a municipality already saved in SharedPreference, whose informacionInicial
        // holds JSON shaped like InfoInicial.
        InfoInicial infos = JsonUtils.gson().fromJson(municipio.getInformacionInicial(), InfoInicial.class);

        ViewPager viewPager = (ViewPager)findViewById(R_2.id.viewpager);
        viewPager.setAdapter( new InfoViewPagerAdapter( this, infos.getSemAndroid()) );
        TabLayout tabs = (TabLayout) findViewById(R_2.id.tabDots);
        // Passing true makes the tabs rebuild themselves when the adapter's data changes.
        tabs.setupWithViewPager(viewPager, true);

        edgeToEdgeCompat(findViewById(R_2.id.container));
    }
}
