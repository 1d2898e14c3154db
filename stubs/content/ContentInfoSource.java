// Stand-in for androidx.core's ContentInfoCompat.Compat (androidx.core).
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {

    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
