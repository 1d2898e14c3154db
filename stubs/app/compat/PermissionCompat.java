// Stands in for androidx.core's ContextCompat under the decompiled code's name: checkSelfPermission
// is ContextCompat's own.
package app.compat;

import androidx.core.content.ContextCompat;

public class PermissionCompat extends ContextCompat {
}
