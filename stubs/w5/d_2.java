// Stand-in for Material's clear-text end icon delegate of TextInputLayout (obfuscated names): i is
// the edit text, p refreshes the icon.
package w5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void p() {
    }
}
