// Stands in for the homes' RewardedAdLoadCallback of the ad they preload: loads never fill and
// the homes do nothing with the answer.
package adcallbacks;

public class PreloadAdCallback extends RewardedLoadCallback {
}
