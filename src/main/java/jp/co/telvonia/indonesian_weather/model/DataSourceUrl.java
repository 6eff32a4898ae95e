/*
 * Maps each remote data feed to its address string and turns that string into a java.net.URL or an
 * Android Uri on demand. Each call builds a new object from the stored string, so nothing is
 * cached.
 */
package jp.co.telvonia.indonesian_weather.model;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public enum DataSourceUrl {

  /**
   * Each constant keeps one address, and several constants share the same string, so each entry
   * must be edited on its own.
   */
  WARNING("http://balai1.bmkg.go.id/xml/data/sumut_warning.xml"),
  WEATHER_FORECAST("http://data.bmkg.go.id/datamkg/MEWS/DigitalForecast/DigitalForecast-SumateraUtara.xml"),
  CLIMATE_BULLETIN_MAP_PIC("http://203.0.113.13/xml/img/covers.jpg"),
  CLIMATE_BULLETIN_SUMMARY("http://203.0.113.13/xml/data/summary.xml"),
  CLIMATE_BULLETIN_COVER_PIC("http://203.0.113.13/xml/img/covers.jpg"),

  CLIMATE_BULLETIN_PDF("http://203.0.113.13:3001/xml/buletin.xml"),
  EARTHQUAKE("http://data.bmkg.go.id/en_gempaterkini.xml"),
  EARTHQUAKEDIBAWAH("http://203.0.113.13:3001/xml/gempa.xml"),
  DATAHUJAN("http://203.0.113.13:3001/xml/datahujan.xml"),

  SELAT_MALAKA("http://maritim.bmkg.go.id/xml/wilayah_pelayanan?stasiun=1&kategori=besok"),
  SELAT_MALAKA_TENGAH("http://maritim.bmkg.go.id/xml/wilayah_pelayanan/prakiraan_by_kode?kode=A.06&kategori=besok"),
  NIAS_SIBOLGA("http://maritim.bmkg.go.id/xml/wilayah_pelayanan/prakiraan_by_kode?kode=A.07&kategori=besok"),
  HINDIA_NIAS("http://maritim.bmkg.go.id/xml/wilayah_pelayanan/prakiraan_by_kode?kode=A.08&kategori=besok"),
  AERODROM("http://203.0.113.13:3001/xml/aerodrome.xml"),
  SINABUNG_GUNUNG("http://203.0.113.13:3001/xml/sinabung.xml"),

  IMAGE_DANTOB("http://203.0.113.13:3001/xml/dantob.xml"),
  IMAGE_MONTHLY("http://203.0.113.13:3001/xml/hujanbulanan.xml"),
  IMAGE_FLOOD("http://203.0.113.13:3001/xml/rawanbanjir.xml"),
  IMAGE_HTH("http://203.0.113.13:3001/xml/hth.xml"),
  IMAGE_DISTRIBUTION("http://203.0.113.13:3001/xml/distribusihujan.xml"),
  IMAGE_HOTSPOT("http://203.0.113.13:3001/xml/hotspot.xml"),
  AIR_PORT("http://aviation.bmkg.go.id/latest/observation.x.xml.php?lang-id"),
  IMAGE_PETIR ("http://203.0.113.13/xml/data/petir.xml"),
  HTH("http://203.0.113.13:3001/xml/hth.xml"),
  PRAKIRAAN_SINABUNG("http://203.0.113.13:3001/xml/prasinabung.xml");

  String url;

  DataSourceUrl(String url) { this.url = url; }

  /**
   * When the string is not a well-formed URL, this prints the stack trace and returns null, so
   * callers must check for null before opening a connection.
   */
  public URL        getUrl() {
    try {
      return new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Uri.parse does not validate the string, so a malformed address still yields a Uri, and the
   * problem shows only when that Uri is used.
   */
  public Uri        getUri() {
    return Uri.parse(url);
  }
}
