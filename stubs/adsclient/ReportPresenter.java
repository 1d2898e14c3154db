// Stand-in for a Google Ads SDK internal type (play-services-ads) that a DI provider returns.
package adsclient;

public class ReportPresenter {
}
