// Stand-in for the Google Ads SDK's client info (VersionInfoParcel-like, play-services-ads).
package adsutil;

public class ClientInfo {
}
