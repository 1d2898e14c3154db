// Stand-in for a Material date picker class (obfuscated name; Material is not served): H is the
// method its click handler calls.
package com.google.android.material.datepicker;

public class l_2 {
    public void H() {
    }
}
