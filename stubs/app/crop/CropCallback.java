// Stand-in for uCrop's image engine hook (UCropImageEngine), under the name the app gives it: the
// crop screens load images themselves, so it asks for nothing.
package app.crop;

public interface CropCallback {
}
