// Stand-in for the rich-text library (richtext.*): changes a link's look before it shows.
package richtext;

public interface LinkFixCallback {
    void fix(LinkStyle style);
}
