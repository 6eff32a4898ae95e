/*
 * Mutable holder of three strings, filled by the constructor and replaceable through setters; no
 * value is checked, so a null passed in is kept as is.
 */
package jp.co.telvonia.indonesian_weather.model;

public class DataHujan {
    private String tgl = "";
    private String val = "";
    private String ket = "";

    public DataHujan(String tgl, String val, String ket) {
        this.tgl = tgl;
        this.val = val;
        this.ket = ket;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }
}
