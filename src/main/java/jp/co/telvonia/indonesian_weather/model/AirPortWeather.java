/*
 * A mutable holder for one airport reading: weather, wind speed, visibility and wind direction are
 * strings, while temperature, dew point and pressure are whole numbers. Setters store whatever
 * they are given without checks, and nothing is computed from the values.
 */
package jp.co.telvonia.indonesian_weather.model;

/**
 * One airport's observation, filled by XmlParser.parseAirport. The strings stay empty until set,
 * since AirPortActivity switches on them.
 */
public class AirPortWeather {
    private String weather = "";
    /**
     * Unset numeric readings stay 0, so a reading that was never parsed looks the same as a real
     * reading of zero.
     */
    private int temparature;
    private int dewPoint;
    private int pressure;
    private String windSpeed = "";
    private String visivility = "";
    private String windDirection = "";

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        // A null passed here replaces the empty default, so the non-null guarantee holds only
        // while the setters get non-null values.
        this.weather = weather;
    }

    public int getTemparature() {
        return temparature;
    }

    public void setTemparature(int temparature) {
        this.temparature = temparature;
    }

    public int getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(int dewPoint) {
        this.dewPoint = dewPoint;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getVisivility() {
        return visivility;
    }

    public void setVisivility(String visivility) {
        this.visivility = visivility;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }
}
