package stubhost;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PinConfig;

/**
 * Stand-in for the device's Maps renderer, which Google Play services supplies on a phone and which
 * Robolectric lacks: it gives BitmapDescriptorFactory its delegate, so the app can describe marker
 * icons; each descriptor wraps the icon's source (resource id, bitmap, asset, file, path, hue).
 */
public final class MapsRenderer extends Binder implements zzi {

    /** Done once per process, as the Maps SDK does when Play services first serves it. */
    public static void install() {
        BitmapDescriptorFactory.zza(new MapsRenderer());
    }

    @Override
    public IBinder asBinder() { return this; }

    @Override
    public IObjectWrapper zzd() { return ObjectWrapper.wrap(BitmapDescriptorFactory.HUE_RED); }

    @Override
    public IObjectWrapper zze(float hue) { return ObjectWrapper.wrap(hue); }

    @Override
    public IObjectWrapper zzf(String asset) { return ObjectWrapper.wrap(asset); }

    @Override
    public IObjectWrapper zzg(Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }

    @Override
    public IObjectWrapper zzh(String file) { return ObjectWrapper.wrap(file); }

    @Override
    public IObjectWrapper zzi(String path) { return ObjectWrapper.wrap(path); }

    @Override
    public IObjectWrapper zzj(PinConfig pin) { return ObjectWrapper.wrap(pin); }

    @Override
    public IObjectWrapper zzk(int resource) { return ObjectWrapper.wrap(resource); }
}
