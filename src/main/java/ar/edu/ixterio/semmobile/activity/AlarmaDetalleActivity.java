/*
 * Shows a read-only summary of an alarm passed in the intent as "alarma" JSON: plate, weekday
 * text, start, end and zone name, under a toolbar with an up button. onCreate sets up the toolbar,
 * then finds the views, then fills them, because configModel writes into views that configViews
 * must find first.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.Alarma;
import ar.edu.ixterio.semmobile.util.JsonUtils;

public class AlarmaDetalleActivity extends BaseEdgeToEdgeActivity {
    private View mFormView;

    private TextView matriculaView;
    private TextView diasView;
    private TextView inicioView;
    private TextView finView;
    private TextView zonaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_alarma_detalle);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        configToolbar();
        configViews();
        configModel();
    }

    private void configToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        toolbar.setTitle(getString(R_2.string.detalle_operacion));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void configViews() {
        mFormView = findViewById(R_2.id.form);
        matriculaView = (TextView) findViewById(R_2.id.matricula_view);
        diasView = (TextView) findViewById(R_2.id.dias_view);
        inicioView = (TextView) findViewById(R_2.id.inicio_view);
        finView = (TextView) findViewById(R_2.id.fin_view);
        zonaView = (TextView) findViewById(R_2.id.zona_view);
    }

    /**
     * Any exception while decoding or reading the alarm, such as a missing extra or a null zone,
     * is caught and ignored, so views not yet filled stay as the layout left them.
     */
    private void configModel() {
        try {
            String alarmaJson = getIntent().getStringExtra("alarma");
            Alarma alarma = JsonUtils.gson().fromJson(alarmaJson, Alarma.class);
            matriculaView.setText(alarma.getMatricula());
            diasView.setText(alarma.dias());
            inicioView.setText(alarma.getInicio());
            finView.setText(alarma.getFin());
            zonaView.setText(alarma.getZona().getName());
        } catch (Exception ex) {
        }
    }
}
