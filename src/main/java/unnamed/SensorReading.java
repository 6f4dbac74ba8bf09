/*
 * Holds one sensor sample: a value array sized at construction, a type code, a timestamp, a label
 * and an accuracy. clone builds an independent copy through the private copy constructor. toString
 * formats the values to two decimals with one shared US-locale NumberFormat.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public final class SensorReading implements Cloneable
{
    public double[] values;
    private int type;
    public long timestamp;
    private String label;
    private static NumberFormat numberFormat;
    public double accuracy;
    
    static {
        // The US locale fixes the decimal point as a period and the grouping mark as a comma,
        // whatever the device locale.
        SensorReading.numberFormat = NumberFormat.getInstance(Locale.US);
    }
    
    /**
     * Values start as valueCount zeros. Type, timestamp and accuracy start at 0, and label starts
     * at null.
     */
    public SensorReading(final int valueCount) {
        this.values = new double[valueCount];
    }
    
    private SensorReading(final SensorReading sensorReading) {
        // The values array is cloned so writes to the copy's values don't reach the original. The
        // label string is shared because strings are immutable.
        this.values = sensorReading.values.clone();
        this.type = sensorReading.type;
        this.timestamp = sensorReading.timestamp;
        this.label = sensorReading.label;
        this.accuracy = sensorReading.accuracy;
    }
    
    public final void setAccuracy(final double accuracy) {
        this.accuracy = accuracy;
    }
    
    public final void setType(final int type) {
        this.type = type;
    }
    
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * Returns the live array, not a copy, so callers' writes change this reading.
     */
    public final double[] getValues() {
        return this.values;
    }
    
    public final int getType() {
        return this.type;
    }
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new SensorReading(this);
    }
    
    @Override
    public final String toString() {
        // one format for all readings, and workers may run side by side while one replaces another
        synchronized (SensorReading.numberFormat) {
            // With timestamp 1000, type 4 and values {1.5, 2}, the result is "1000, , type = 4,
            // 1.50 2.00 ", with a trailing space. Values of 1000 or more get grouping, so 1234.5
            // prints as "1,234.50".
            String s = new String(String.valueOf(this.timestamp) + ", , type = " + this.type + ", ");
            for (int i = 0; i < this.values.length; ++i) {
                SensorReading.numberFormat.setMinimumFractionDigits(2);
                SensorReading.numberFormat.setMaximumFractionDigits(2);
                s = String.valueOf(s) + SensorReading.numberFormat.format(this.values[i]) + " ";
            }
            return s;
        }
    }
}
