/*
 * Holds one place's data: an Israel flag, latitude and longitude as a hemisphere letter plus whole
 * degrees and minutes, an integer time zone and a fractional ShabatTime, all read through getters;
 * only the Israel flag can change after construction.
 */
package info.evdezo.Dates;

public class Location {
    public boolean IsIsrael() {
        return _IsIsrael;
    }

    public void setIsIsrael(boolean value) {
        _IsIsrael = value;
    }

    private boolean _IsIsrael;

    public char HorizontalPos() {
        return _HorizontalPos;
    }

    private char _HorizontalPos;

    public int LatitudeDegree() {
        return _LatitudeDegree;
    }

    private int _LatitudeDegree;

    public int LatitudeMinute() {
        return _LatitudeMinute;
    }

    private int _LatitudeMinute;

    public char VerticalPos() {
        return _VerticalPos;
    }

    private char _VerticalPos;

    public int LongitudeDegree() {
        return _LongitudeDegree;
    }

    private int _LongitudeDegree;

    public int LongitudeMinute() {
        return _LongitudeMinute;
    }

    private int _LongitudeMinute;

    public int TimeZone() {
        return _TimeZone;
    }

    private int _TimeZone;

    public double ShabatTime() {
        return _ShabatTime;
    }

    private double _ShabatTime;

    /**
     * Any letter other than 'N', including 'S' or a lowercase letter, gives 1.
     */
    public int NorthSouth() {
        return (_VerticalPos == 'N' ? 0 : 1);
    }

    /**
     * Returns 0 only for 'W'; 'E' or any other letter gives 1.
     */
    public int EastWest() {
        return (_HorizontalPos == 'W' ? 0 : 1);
    }

    /**
     * Arguments come as latitude letter, degrees and minutes, then longitude letter, degrees and
     * minutes, so swapping the two groups silently mislabels the hemispheres.
     */
    public Location(boolean IsIsrael, char VerticalPos, int LatitudeDegree, int LatitudeMinute, char HorizontalPos, int LongitudeDegree, int LongitudeMinute, int TimeZone, double ShabatTime) {
        _IsIsrael = IsIsrael;

        _HorizontalPos = HorizontalPos;
        _LatitudeDegree = LatitudeDegree;
        _LatitudeMinute = LatitudeMinute;

        _VerticalPos = VerticalPos;
        _LongitudeDegree = LongitudeDegree;
        _LongitudeMinute = LongitudeMinute;

        _TimeZone = TimeZone;
        _ShabatTime = ShabatTime;
    }
}
