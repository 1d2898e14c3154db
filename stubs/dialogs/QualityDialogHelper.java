// AUTO-STUB Stand-in for dialogs.QualityDialogHelper.
package dialogs;

public class QualityDialogHelper {
    public QualityDialogHelper(Object a0, Object a1, Object a2, int a3) {
    }
}
