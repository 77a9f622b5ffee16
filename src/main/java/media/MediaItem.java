package media;

/**
 * A picture in the image picker or the image viewer: where it is on the device (path, or
 * fallbackPath), where it is on the server (url), an optional description picture, its upload
 * status (1 uploaded, 2 failed), and the viewer's thumbnail and original addresses.
 */
public class MediaItem {
    public String id;
    public String path;
    public String fallbackPath;
    public String url;
    public String desc;
    /**
     * 1 means uploaded and 2 means failed. A new item holds 0, which is neither.
     */
    public int status;
    public String thumbUrl;
    public String originUrl;
}
