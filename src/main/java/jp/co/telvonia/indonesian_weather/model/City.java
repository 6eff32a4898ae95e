/*
 * Fixed set of cities, each carrying the display label that getCityName returns; constants are
 * declared in alphabetical order of label, so values() and ordinal follow that order.
 */
package jp.co.telvonia.indonesian_weather.model;

public enum City {

    AEK_KANOPAN("Aek Kanopan"),
    BALIGE("Balige"),
    BINJAI_KOTA("Binjai Kota"),
    DOLOK_SANGGUL("Dolok Sanggul"),
    GUNUNG_SITOLI("Gunung Sitoli"),
    GUNUNG_TUA("Gunung Tua"),
    KABANJAHE("Kabanjahe"),
    KISARAN("Kisaran"),
    KOTA_PINANG("Kota Pinang"),
    LAHOMI("Lahomi"),
    LIMA_PULUH("Lima Puluh"),
    LOTU("Lotu"),
    LUBUK_PAKAM("Lubuk Pakam"),
    MEDAN("Medan"),
    PADANG_SIDEMPUAN("Padang Sidempuan"),
    PANDAN("Pandan"),
    PANGURURAN("Pangururan"),
    PANYABUNGAN("Panyabungan"),
    PEMATANG_RAYA("Pematang Raya"),
    PEMATANG_SIANTAR("Pematang Siantar"),
    RANTAU_PRAPAT("Rantau Prapat"),
    SALAK("Salak"),
    SEI_RAMPAH("Sei Rampah"),
    SIBOLGA("Sibolga"),
    SIBUHUAN("Sibuhuan"),
    SIDIKALANG("Sidikalang"),
    SIPIROK("Sipirok"),
    STABAT("Stabat"),
    TANJUNG_BALAI("Tanjung Balai"),
    TARUTUNG("Tarutung"),
    /**
     * The constant name and its label differ in spelling here, so valueOf needs "TEGING_TINGGI"
     * while the label reads "Tebing Tinggi".
     */
    TEGING_TINGGI("Tebing Tinggi"),
    TELUK_DALAM("Teluk Dalam");


    private String name;

    City(String name) {
        this.name = name;
    }

    public String getCityName() {
        return name;
    }
}
