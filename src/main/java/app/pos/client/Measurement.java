/*
 * Immutable record of one measurement: the constructor stores timestamp, source, kind, start and
 * end values and count in public final fields, without validating or deriving anything.
 */
package app.pos.client;

import source.MeasurementSource;

public final class Measurement {
    public final long timestamp;
    public final MeasurementSource source;
    public final DragHost kind;
    public final double startValue;
    public final double endValue;
    public final int count;

    public Measurement(long timestamp, MeasurementSource source, DragHost kind, double startValue, double endValue, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.kind = kind;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
    }
}
