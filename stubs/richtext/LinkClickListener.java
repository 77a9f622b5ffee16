// Stand-in for the rich-text library (richtext.*): a tap on a link; true when the app handled it,
// false lets the text open the address in a browser.
package richtext;

public interface LinkClickListener {
    boolean urlClicked(String url);
}
