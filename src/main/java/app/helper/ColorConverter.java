/*
 * Replaces each "rgb(r, g, b)" in a text with a lowercase "#rrggbb" code and leaves all other text
 * as it was.
 */
package app.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ColorConverter {

    public static final Pattern RGB_PATTERN = Pattern.compile("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)");

    public static String rgbToHex(String text) {
        Matcher m = RGB_PATTERN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int r = Integer.parseInt(m.group(1));
            int g = Integer.parseInt(m.group(2));
            int b = Integer.parseInt(m.group(3));
            // For example, "rgb(255, 0, 16)" becomes "#ff0010"; %02x only pads, so a component
            // above 255 gives more than two digits.
            String hex = String.format("#%02x%02x%02x", r, g, b);
            m.appendReplacement(sb, hex);
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
