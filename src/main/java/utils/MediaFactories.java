/*
 * Static helpers that each build one new engine, selector or configuration object per call,
 * passing the Context only to the types whose constructors take one. Nothing is cached or shared,
 * so two calls always return two distinct instances and each caller owns what it gets back.
 */
package utils;

import android.content.Context;

import engine.ConfigHolder;
import engine.MediaSourceProvider;
import engine.PlaybackInfo;
import engine.RendererFactory;
import extractor.ExtractorsConfig;
import params.TrackSelectionParams;
import results.ResultHolder;
import selection.TrackSelectorConfig;
import selector.DefaultTrackSelector;

/**
 * The players' media factory helpers, called as AppUtils.*: the renderers factory (media3's
 * DefaultRenderersFactory, under the type name each player uses) and the extractors factory
 * (DefaultExtractorsFactory, likewise).
 */
public class MediaFactories {
    public static PlaybackInfo createPlaybackInfo(Context context) {
        return new PlaybackInfo(context);
    }

    public static ConfigHolder createConfigHolder(Context context) {
        return new ConfigHolder(context);
    }

    public static RendererFactory createRenderersFactory(Context context) {
        return new RendererFactory(context);
    }

    public static MediaSourceProvider createMediaSourceProvider(Context context) {
        return new MediaSourceProvider(context);
    }

    public static TrackSelectionParams createTrackSelectionParams() {
        return new TrackSelectionParams();
    }

    /**
     * Despite its get prefix this builds a fresh TrackSelectorConfig on every call, just like the
     * create methods around it.
     */
    public static TrackSelectorConfig getTrackSelectorConfig() {
        return new TrackSelectorConfig();
    }

    public static ExtractorsConfig createExtractorsConfig() {
        return new ExtractorsConfig();
    }

    public static ResultHolder createResultHolder() {
        return new ResultHolder();
    }

    public static DefaultTrackSelector createTrackSelector() {
        return new DefaultTrackSelector();
    }
}
