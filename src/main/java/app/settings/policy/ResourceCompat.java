package app.settings.policy;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.selrotra.br.R;

/**
 * Resource helpers (a merged class: its other statics belong to library code).
 */
public final class ResourceCompat {

    /** The normal text colour of the screens, for buttons that are not selected. */
    public static int getTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_primary);
    }
}
