// Stand-in for a renamed Firebase measurement service interface; compile-only, no job reaches it.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String propertyPrefix);

    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String propertyName, Bundle properties);

    void clearConditionalUserProperty(String propertyName);

    Map getUserProperties(String origin, String propertyPrefix, boolean includeInternal);

    int getMaxUserProperties(String originPackageName);

    void setAppOrigin(String value);

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    long getCurrentTimeMillis();

    void setDefaultEventParameters(Bundle defaultParams);
}
