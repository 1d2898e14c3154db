// Stand-in for the Parcelable-era androidx.media3.common.Metadata.Entry (media3); hands on to the
// real Entry, whose defaults stay in force.
package media;

import android.os.Parcelable;

import androidx.media3.common.Metadata;

public interface MetadataItem extends Metadata.Entry, Parcelable {
    FormatDescriptor getEmbeddedFormat();

    byte[] getEmbeddedData();

    void fillInto(DetailsBuilder builder);
}
