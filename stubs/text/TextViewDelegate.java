// AUTO-STUB Stand-in for text.TextViewDelegate.
package text;

public class TextViewDelegate {
    public TextViewDelegate(Object a0) {
    }
}
