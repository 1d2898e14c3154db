// Stand-in for media3 RTSP's RtspTrackTiming.parseTrackTiming (media3-exoplayer-rtsp is not served).
package rtsp;

import android.net.Uri;

import collect.DefaultLoadControlProfile;

public final class RtpInfoParser {

    public static DefaultLoadControlProfile parse(Uri uri, String rtpInfo) throws core.ParserException {
        // This always gives null and never throws, whereas media3 parses the RTP-Info entries and
        // rejects malformed ones with ParserException.
        return null;
    }
}
