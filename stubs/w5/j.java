// Stand-in for Material's dropdown end icon delegate of TextInputLayout (obfuscated names): t
// shows or hides the dropdown.
package w5;

public class j {
    public void t() {
    }
}
