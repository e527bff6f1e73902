/*
 * Opens the store page named by this class's sublink string resource. The Amazon flag is checked
 * before the alternate-market flag, and Google Play is the fallback. Every link that is opened is
 * also logged as a "Market" event.
 */
package com.mivorio.dev375438.app352931;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1634925713_08504b3b16 {
  public void runIntent(Context context) {
    String marketName = context.getApplicationContext().getResources().getString(R.string.Googleplay_1634925713_08504b3b16_sublink);

    if (FeatureFlags.isAmazon()) {
      // Amazon
      final String packageName = FeatureFlags.extractPackageName(marketName);
      // An empty extracted package name opens nothing: a short toast is shown and nothing is
      // logged.
      if (packageName.length() > 0) {
        String marketUri = "amzn://apps/" + packageName;
        String fallbackUri = "http://www.amazon.com/gp/mas/dl/" + packageName;
        FeatureFlags.openMarketLink(context, marketUri, fallbackUri);
        AnalyticsTracker.logEvent("Market", marketUri, null);
      }
      else {
        Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
      }
    }
    else if (FeatureFlags.isAlternateMarket()) {
      final String intentUriString = FeatureFlags.getAlternateMarketUri(context, marketName);
      // A null or empty alternate URI is skipped with no toast and no log; otherwise the same
      // string serves as both link and fallback.
      if (intentUriString != null && !intentUriString.equals("")) {
        FeatureFlags.openMarketLink(context, intentUriString, intentUriString);
        AnalyticsTracker.logEvent("Market", intentUriString, null);
      }
    }
    else {
      // Google Play
      String marketUri = "market://" + marketName;
      String httpUrl;
      if (marketName.startsWith("details?") || marketName.startsWith("developer?")) {
        httpUrl = "http://play.google.com/store/apps/" + marketName;
      }
      else if (marketName.startsWith("dev?")) {
        httpUrl = "https://play.google.com/store/apps/" + marketName;
      }
      else {
        httpUrl = "http://play.google.com/store/" + marketName;
      }
      FeatureFlags.openMarketLink(context, marketUri, httpUrl);
      AnalyticsTracker.logEvent("Market", marketUri, null);
    }
  }
}
