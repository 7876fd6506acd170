package measurement.forwarding;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

/**
 * Passes every MeasurementApi call unchanged to the delegate and returns its result as is, adding
 * no checks or state of its own.
 */
public final class ForwardingMeasurement extends ForwardingBase
{
    public final MeasurementApi delegate;

    public ForwardingMeasurement(MeasurementApi delegate)
    {
        // The delegate is not checked for null, so a null one fails only on the first call.
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(String arg0, String arg1)
    {
        return delegate.getConditionalUserProperties(arg0, arg1);
    }

    @Override
    public final void logEvent(String arg0, String arg1, Bundle arg2)
    {
        delegate.logEvent(arg0, arg1, arg2);
    }

    @Override
    public final void setUserProperty(String arg0, String arg1, Bundle arg2)
    {
        delegate.setUserProperty(arg0, arg1, arg2);
    }

    @Override
    public final void clearConditionalUserProperty(String arg0)
    {
        delegate.clearConditionalUserProperty(arg0);
    }

    @Override
    public final Map getUserProperties(String arg0, String arg1, boolean arg2)
    {
        return delegate.getUserProperties(arg0, arg1, arg2);
    }

    @Override
    public final int getMaxUserProperties(String arg0)
    {
        return delegate.getMaxUserProperties(arg0);
    }

    @Override
    public final void setAppOrigin(String arg0)
    {
        delegate.setAppOrigin(arg0);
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
        return delegate.getCurrentTimeMillis();
    }

    @Override
    public final void setDefaultEventParameters(Bundle arg0)
    {
        delegate.setDefaultEventParameters(arg0);
    }

}
