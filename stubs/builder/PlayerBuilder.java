// Stand-in for media3's DefaultBandwidthMeter.Builder (invented name in the decompiled code).
package builder;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import upstream.DataSourceConfig;

public class PlayerBuilder {
    public final Context context;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public DataSourceConfig build() {
        return new DataSourceConfig(new DefaultBandwidthMeter.Builder(context).build());
    }
}
