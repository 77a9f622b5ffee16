// Stand-in for the rich-text library (richtext.*), which no registry serves: how a link in the
// text looks.
package richtext;

public class LinkStyle {
    public final String url;
    public int color = 0xFF0085D0;
    public boolean underline = true;

    public LinkStyle(String url) {
        this.url = url;
    }
}
