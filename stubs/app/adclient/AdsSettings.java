// Stand-in for app.adclient.AdsSettings, part of a library internal that only other library code
// reaches: just the members the code names.
package app.adclient;

public class AdsSettings {
}
