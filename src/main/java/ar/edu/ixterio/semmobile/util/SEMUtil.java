package ar.edu.ixterio.semmobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Sensor;
import ar.edu.ixterio.semmobile.model.SensorState;
import ar.edu.ixterio.semmobile.model.Usuario;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers. Server amounts in cents are Long; amounts in currency units are Double and are
 * shown with two decimals and a point ("125.50"): the fine screens read such texts back with
 * Double.valueOf.
 */
public final class SEMUtil {

    /**
     * Taxpayer types in the order of the document type spinner (Bancard billing data).
     */
    public enum TipoContribuyente {
        NINGUNO, PERSONA_FISICA, PERSONA_JURIDICA, CEDULA;

        public String getNombre() {
            return name();
        }
    }

    private SEMUtil() {
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Ends the session: the stored user loses its token and password, and the login screen opens
     * on a new task showing the message.
     */
    public static void cerrarSesion(Activity activity, String mensaje) {
        SharedPreference preference = new SharedPreference(activity);
        Usuario usuario = preference.getUsuario();
        usuario.setToken(null);
        usuario.setRecordar(false);
        preference.guardarUsuario(usuario);
        preference.eliminarPasswordLogin();

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("mensajeError", mensaje);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static String doubleToString(Double monto) {
        return String.format(Locale.US, "%.2f", monto);
    }

    public static String doubleToString(Double monto, String simbolo) {
        return simbolo + " " + doubleToString(monto);
    }

    /**
     * A reply without balance gives null.
     */
    public static String doubleToStringSaldo(Double saldo, String simbolo) {
        return saldo == null ? null : doubleToString(saldo, simbolo);
    }

    public static String doubleToStringSinDecimales(Double monto) {
        return String.valueOf(Math.round(monto));
    }

    /**
     * Cents to currency units.
     */
    public static Double convertirMonto(Long monto) {
        return monto / 100.0;
    }

    /**
     * Currency units to cents.
     */
    public static Long montoSinDecimales(Double monto) {
        return Math.round(monto * 100);
    }

    /**
     * Cents to the decimal text of the e-Pagos form ("125.50").
     */
    public static String convertirMontoEpago(Long monto) {
        return String.format(Locale.US, "%.2f", convertirMonto(monto));
    }

    public static String convertirMontoEpago(String monto) {
        return convertirMontoEpago(Long.valueOf(monto));
    }

    /**
     * Reads an amount text such as "$ 1.250,50", "125,50" or "150.00". With a comma, the comma is
     * the decimal separator and dots group thousands.
     */
    public static Double stringToDouble(String texto) {
        String numero = texto.replaceAll("[^0-9,.-]", "");
        if (numero.contains(",")) {
            numero = numero.replace(".", "").replace(',', '.');
        }
        return Double.valueOf(numero);
    }

    public static String stringMonto(String monto) {
        return doubleToString(stringToDouble(monto));
    }

    /**
     * Amount of a field whose digits are cents (es-AR currency text); an empty field gives 0.
     */
    public static Double getAmountValueArgentina(TextInputEditText campo) {
        String digitos = campo.getText().toString().replaceAll("\\D", "");
        return digitos.isEmpty() ? 0.0 : Long.parseLong(digitos) / 100.0;
    }

    /**
     * Amount of a guaraní field (es-PY currency text, no decimals); an empty field gives 0.
     */
    public static Double getAmountValueParaguay(TextInputEditText campo) {
        String digitos = campo.getText().toString().replaceAll("\\D", "");
        return digitos.isEmpty() ? 0.0 : Double.parseDouble(digitos);
    }

    public static String dateToString(Date fecha, String formato) {
        return new SimpleDateFormat(formato).format(fecha);
    }

    /**
     * Returns null when the text does not match the format.
     */
    public static Date stringToDate(String fecha, String formato) {
        try {
            return new SimpleDateFormat(formato).parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date hoy() {
        return new Date();
    }

    public static long hoyInMillis() {
        return System.currentTimeMillis();
    }

    public static String getTime() {
        return dateToString(hoy(), "HH:mm");
    }

    public static String getAnioActual() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Integer hourToMinute(Integer horas) {
        return horas * 60;
    }

    public static Integer minuteToHour(Integer minutos) {
        return minutos / 60;
    }

    /**
     * True when more than the given minutes passed since inicio. inicio may lack the year ("dd/MM
     * HH:mm"), so it is taken as the latest such moment not after now.
     */
    public static boolean superoMinutos(Date inicio, int minutos) {
        Calendar ahora = Calendar.getInstance();
        Calendar desde = Calendar.getInstance();
        desde.setTime(inicio);
        desde.set(Calendar.YEAR, ahora.get(Calendar.YEAR));
        if (desde.after(ahora)) {
            desde.add(Calendar.YEAR, -1);
        }
        return ahora.getTimeInMillis() - desde.getTimeInMillis() > minutos * 60000L;
    }

    public static int cantFreeSensors(List<Sensor> sensores) {
        int libres = 0;
        for (Sensor sensor : sensores) {
            if (sensor.isFree()) libres++;
        }
        return libres;
    }

    public static String translateStatus(SensorState estado) {
        switch (estado) {
            case FREE:
                return "Libre";
            case OCCUPIED:
                return "Ocupado";
            default:
                return "Sin datos";
        }
    }

    /**
     * Text colour for a SensorState name: green free, red occupied, grey otherwise.
     */
    public static int statusColor(Context context, String estado) {
        switch (estado) {
            case "FREE":
                return Color.rgb(46, 125, 50);
            case "OCCUPIED":
                return ContextCompat.getColor(context, R_2.color.colorButtonRed);
            default:
                return Color.GRAY;
        }
    }

    public static Drawable drawCircle(int ancho, int alto, int color) {
        ShapeDrawable circulo = new ShapeDrawable(new OvalShape());
        circulo.setIntrinsicWidth(ancho);
        circulo.setIntrinsicHeight(alto);
        circulo.getPaint().setColor(color);
        return circulo;
    }

    /**
     * Keeps the first two characters before the @ and the domain: "juan.perez@mail.com" gives
     * "ju********@mail.com". The stored user has no e-mail (nothing sets it): that gives "".
     */
    public static String blurMail(String email) {
        if (email == null) return "";
        int arroba = email.indexOf('@');
        int visibles = Math.min(2, arroba);
        return email.substring(0, visibles) + email.substring(visibles, arroba).replaceAll(".", "*")
                + email.substring(arroba);
    }

    /**
     * Only the builds for municipalities near a border ask for the phone's country; this flavour
     * (posadas) takes local numbers.
     */
    public static boolean requiereComboPaises() {
        return false;
    }

    /**
     * Spinner positions: 0 none, 1 RUC of a person, 2 RUC of a company, 3 cédula. A form without
     * the spinner (RUC not required) gives NINGUNO.
     */
    public static TipoContribuyente getTipoContribuyente(Spinner tiposDocumento) {
        return TipoContribuyente.values()[tiposDocumento == null ? 0 : tiposDocumento.getSelectedItemPosition()];
    }

    public static void mostrarMensajeMigracionKotlin(Activity activity, Municipio municipio) {
        DialogUtils.createDialogDescargarAppKotlin(activity, activity.getString(R_2.string.kotlin_dialog_title),
                municipio.getKotlinMigrationConfig().getMessage(), null, true).show();
    }
}
