/*
 * Abstract MeasurementApi type that adds no members of its own.
 */
package measurement.forwarding;

import analytics.MeasurementApi;

public abstract class ForwardingBase implements MeasurementApi
{}
