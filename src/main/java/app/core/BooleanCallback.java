/*
 * Single-method callback that receives one boolean result from an operation.
 */
package app.core;

public interface BooleanCallback {
  void onResult(boolean result);
}
