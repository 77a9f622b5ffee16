package app.images;

/** Where an image comes from, with its size. */
public class ImageSource {
    /**
     * Width and height in pixels of the source image.
     */
    public int width;
    public int height;
}
