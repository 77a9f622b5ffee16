/*
 * Mutable bundle of host names, six boolean flags, a retry count and a mode, all set to defaults
 * at construction. Both copy and clone produce a shallow field-by-field copy through Object.clone.
 */
package app.core;

public final class AppConfig implements Cloneable {
  public String rcsHost = "rcs.cmpassport.com";
  public String rcsBackupHost = "rcs.cmpassport.com";
  public String configHost = "config2.cmpassport.com";
  public String logHost = "log2.cmpassport.com:9443";
  public boolean flagOne = false;
  public boolean flagTwo = false;
  public boolean flagThree = false;
  public boolean flagFour = false;
  public boolean flagFive = false;
  public boolean flagSix = false;
  public int retryCount = 3;
  public int mode = 1;

  public AppConfig(int unused) {}

  public AppConfig() {}

  /**
   * Implementing Cloneable is what lets super.clone succeed instead of throwing.
   */
  public final AppConfig copy() throws CloneNotSupportedException {
    return (AppConfig) super.clone();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return copy();
  }
}
