/*
 * Fixed set of airports, each pairing a display name with a four-letter code; the two getters
 * return those values unchanged.
 */
package jp.co.telvonia.indonesian_weather.model;

public enum AirPort {

    KUALA_NAMU("Kualanamu","WIMM"),
    AEK_GODANG("Aek Godang","WIME"),
    FL_TOBING("FL Tobing","WIMS"),
    BINAKA("Binaka","WIMB"),
    SILANGIT("Silangit", "WIMN");

    private String name;
    private String id;

    AirPort(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getAirportName() {
        return name;
    }
    public String getAirportid() {
        return id;
    }
}
