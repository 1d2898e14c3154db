// Stand-in for Material's password toggle end icon delegate of TextInputLayout (obfuscated names):
// f is the edit text, p refreshes the icon.
package w5;

import android.widget.EditText;

public class s_2 {
    public EditText f;

    public void p() {
    }
}
