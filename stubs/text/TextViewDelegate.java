// Stand-in for text.TextViewDelegate, part of a library's text helper: just the members the code
// names.
package text;

public class TextViewDelegate {
    public TextViewDelegate(Object a0) {
    }
}
