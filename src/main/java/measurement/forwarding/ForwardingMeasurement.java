/*
 * Wrapper whose methods each pass their arguments unchanged to a wrapped MeasurementApi and return
 * its result, with no checks, caching or changes of their own.
 */
package measurement.forwarding;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

public final class ForwardingMeasurement extends ForwardingBase
{
    /**
     * Receives every call; it is fixed at construction and never replaced.
     */
    public final MeasurementApi delegate;

    /**
     * The delegate is not checked for null, so a null delegate makes each later call throw
     * NullPointerException.
     */
    public ForwardingMeasurement(MeasurementApi delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Origin and prefix go through exactly as given, null included.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String propertyPrefix)
    {
        return delegate.getConditionalUserProperties(origin, propertyPrefix);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params)
    {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final void setUserProperty(String origin, String propertyName, Bundle properties)
    {
        delegate.setUserProperty(origin, propertyName, properties);
    }

    @Override
    public final void clearConditionalUserProperty(String propertyName)
    {
        delegate.clearConditionalUserProperty(propertyName);
    }

    @Override
    public final Map getUserProperties(String origin, String propertyPrefix, boolean includeInternal)
    {
        return delegate.getUserProperties(origin, propertyPrefix, includeInternal);
    }

    /**
     * Whatever limit the delegate reports is returned as it is.
     */
    @Override
    public final int getMaxUserProperties(String originPackageName)
    {
        return delegate.getMaxUserProperties(originPackageName);
    }

    @Override
    public final void setAppOrigin(String value)
    {
        delegate.setAppOrigin(value);
    }

    @Override
    public final String getAppInstanceId()
    {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId()
    {
        return delegate.getGmpAppId();
    }

    @Override
    public final String getCurrentScreenName()
    {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass()
    {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final long getCurrentTimeMillis()
    {
        // The time comes from the delegate too, so it is whatever that object reports.
        return delegate.getCurrentTimeMillis();
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultParams)
    {
        delegate.setDefaultEventParameters(defaultParams);
    }

}
