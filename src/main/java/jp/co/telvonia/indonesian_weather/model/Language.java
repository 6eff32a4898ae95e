/*
 * Supported display languages, each tagged with a short code.
 */
package jp.co.telvonia.indonesian_weather.model;

import android.content.Context;

import jp.co.telvonia.indonesian_weather.R;

public enum Language {

  INDONESIAN("in"),
  ENGLISH("en");

  String langCode;

  Language(String code) { this.langCode = code; }

  /**
   * Reads the language string resource; only "en" gives ENGLISH, and any other value gives
   * INDONESIAN.
   */
  static public Language current(Context context) {
    String currentLangCode = context.getResources().getString(R.string.language);
    if (ENGLISH.langCode.equals(currentLangCode))
      return ENGLISH;
    else
      return INDONESIAN;
  }
}
