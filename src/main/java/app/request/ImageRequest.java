package app.request;

/** An image to load: its address, and the key that its download is cached under. */
public final class ImageRequest {
    public final String url;
    public final String key;

    public ImageRequest(String url) {
        this.url = url;
        // Hex of the URL's hash plus its length; "abc" gives "17862_3".
        this.key = Integer.toHexString(url.hashCode()) + "_" + url.length();
    }
}
