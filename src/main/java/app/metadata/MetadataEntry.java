/*
 * Holds one keyed metadata entry (a key, a raw byte value and two int fields), with equality and
 * hashing over all four fields. It is written to and read from a Parcel field by field, in the
 * same order both ways, and toString renders the bytes according to the type code.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.X_2;

import java.util.Arrays;

import creators.SwitchingCreator;

import media.DetailsBuilder;
import media.FormatDescriptor;
import media.MetadataItem;

import util.TimeUtils;

import app.reflect.YouTubeUtils;

/**
 * Keyed metadata entry holding a raw value.
 */
public final class MetadataEntry implements MetadataItem {

    public static final Parcelable.Creator<MetadataEntry> CREATOR =
            new SwitchingCreator(3);

    public final String key;
    public final byte[] value;
    public final int locale;
    public final int type;

    public MetadataEntry(String key, byte[] value, int locale, int type) {
        this.key = key;
        this.value = value;
        this.locale = locale;
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (key, bytes, locale, type);
     * changing one order without the other corrupts every entry read back.
     */
    public MetadataEntry(Parcel in) {
        String key = in.readString();
        this.key = key;
        this.value = in.createByteArray();
        this.locale = in.readInt();
        this.type = in.readInt();
    }

    /**
     * The entry carries no embedded format or data, so both getters return null.
     */
    @Override
    public FormatDescriptor getEmbeddedFormat() {
        return null;
    }

    @Override
    public byte[] getEmbeddedData() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MetadataEntry other = (MetadataEntry) obj;
        // The key is dereferenced without a null check, so equals needs a non-null key; the byte
        // arrays are compared by content, not by identity.
        return this.key.equals(other.key)
                && Arrays.equals(this.value, other.value)
                && this.locale == other.locale
                && this.type == other.type;
    }

    @Override
    public int hashCode() {
        int result = X_2.f(this.key, 527, 31);
        return ((Arrays.hashCode(this.value) + result) * 31 + this.locale) * 31 + this.type;
    }

    @Override
    public String toString() {
        return "mdta: key=" + this.key + ", value=" + getValueAsText();
    }

    private String getValueAsText() {
        // Type 1 decodes the bytes as UTF-8, 23 reads an int and reinterprets its bits as a float,
        // 67 prints that int, and any other type falls back to hex; for example, if readInt yields
        // 0x3F800000 under type 23, the text is 1.0.
        switch (this.type) {
            case 1:
                return TimeUtils.decodeUtf8(this.value);
            case 23:
                return String.valueOf(Float.intBitsToFloat(YouTubeUtils.readInt(this.value)));
            case 67:
                return String.valueOf(YouTubeUtils.readInt(this.value));
            default:
                return TimeUtils.toHexString(this.value);
        }
    }

    /**
     * Adds nothing to the builder.
     */
    @Override
    public void fillInto(DetailsBuilder builder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeByteArray(this.value);
        dest.writeInt(this.locale);
        dest.writeInt(this.type);
    }
}
