package jp.co.telvonia.indonesian_weather.model;

/**
 * One row of the HTH feed: its title, image address and HTML caption.
 */
public class HTH {
    private String name;
    private String img;
    private String ket;

    public HTH(String name, String img, String ket) {
        this.name = name;
        this.img = img;
        this.ket = ket;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getKet() {
        return ket;
    }
}
