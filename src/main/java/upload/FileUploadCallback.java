package upload;

/**
 * The end of a file upload: the address that the server serves the file from, or a failure.
 */
public interface FileUploadCallback {
    void onUploadSuccess(String url);

    /**
     * No reason is given; callers can only tell that it failed.
     */
    void onUploadFail();
}
