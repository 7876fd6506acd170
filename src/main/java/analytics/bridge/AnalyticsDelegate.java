package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

/**
 * Adapts the zzdf instance to the MeasurementApi interface. Every method forwards its arguments unchanged to
 * the delegate and returns its result, with no checks or state of its own.
 */
public final class AnalyticsDelegate implements MeasurementApi {
    /**
     * Set once in the constructor. All calls on this wrapper go through this one delegate.
     */
    public final zzdf delegate;

    public AnalyticsDelegate(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String propertyPrefix) {
        return this.delegate.zza(origin, propertyPrefix);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.zza(origin, name, params);
    }

    @Override
    public final void setUserProperty(String origin, String propertyName, Bundle properties) {
        this.delegate.zzb(origin, propertyName, properties);
    }

    @Override
    public final void clearConditionalUserProperty(String propertyName) {
        this.delegate.zzb(propertyName);
    }

    @Override
    public final Map getUserProperties(String origin, String propertyPrefix, boolean includeInternal) {
        return this.delegate.zza(origin, propertyPrefix, includeInternal);
    }

    @Override
    public final int getMaxUserProperties(String originPackageName) {
        return this.delegate.zza(originPackageName);
    }

    @Override
    public final void setAppOrigin(String value) {
        this.delegate.zzc(value);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzf();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzg();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzh();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzi();
    }

    /**
     * Forwards the no-argument zza, which returns a long. It is a different method from zza(Bundle)
     * and zza(String), which share the name.
     */
    @Override
    public final long getCurrentTimeMillis() {
        return this.delegate.zza();
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultParams) {
        this.delegate.zza(defaultParams);
    }
}
