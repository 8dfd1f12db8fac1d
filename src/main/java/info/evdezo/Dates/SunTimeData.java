/*
 * Carries a status code with sunrise and sunset values as public, mutable fields set by the
 * constructor.
 */
package info.evdezo.Dates;

public class SunTimeData {
    public int Status;
    public double Sunrise;
    public double Sunset;

    public SunTimeData(int Status, double Sunrise, double Sunset) {
        this.Status = Status;
        this.Sunrise = Sunrise;
        this.Sunset = Sunset;
    }
}
