// Stand-in for dialogs.QualityDialogHelper, part of a library internal that only other library code
// reaches: just the members the code names.
package dialogs;

public class QualityDialogHelper {
    public QualityDialogHelper(Object a0, Object a1, Object a2, int a3) {
    }

    public QualityDialogHelper(Object a0, Object a1) {
    }

    public Object dialog;
}
