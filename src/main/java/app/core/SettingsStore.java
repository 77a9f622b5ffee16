/*
 * In-memory key-value store over a ConcurrentHashMap, with typed put and get helpers. When a key
 * is absent, getters fall back to false, 0, a caller default, or a fresh AppConfig or LogBean.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class SettingsStore {
  public final ConcurrentHashMap store;

  public final AppConfig getCurrentConfig() {
    Object obj = this.store.get("current_config");
    // The fallback AppConfig is not stored, so each miss returns a new default instance.
    return obj != null ? (AppConfig) obj : new AppConfig(0);
  }

  public SettingsStore(int initialCapacity) {
    this.store = new ConcurrentHashMap(initialCapacity);
  }

  public final void putLong(String key, long value) {
    this.store.put(key, Long.valueOf(value));
  }

  public final boolean getBoolean(String key) {
    if (this.store.containsKey(key)) {
      // If the key holds a value of another type, this throws ClassCastException rather than
      // returning false.
      return ((Boolean) this.store.get(key)).booleanValue();
    }
    return false;
  }

  public final void putBoolean(String key, boolean value) {
    this.store.put(key, Boolean.valueOf(value));
  }

  public final void putString(String key, String value) {
    // ConcurrentHashMap rejects null values, so a null string is dropped and any earlier value
    // under the key is kept.
    if (value == null) {
      return;
    }
    this.store.put(key, value);
  }

  public final void putInt(String key, int value) {
    this.store.put(key, Integer.valueOf(value));
  }

  public final long getLong(String key) {
    return this.store.containsKey(key) ? ((Long) this.store.get(key)).longValue() : 0L;
  }

  public final String getString(String key, String defaultValue) {
    return this.store.containsKey(key) ? (String) this.store.get(key) : defaultValue;
  }

  public final byte[] getBytes(String key) {
    return (byte[]) this.store.get(key);
  }

  /**
   * Here the default comes before the key, the reverse of the order in getString.
   */
  public final int getInt(int defaultValue, String key) {
    return this.store.containsKey(key) ? ((Integer) this.store.get(key)).intValue() : defaultValue;
  }

  public final LogBean getLogBean() {
    Object obj = this.store.get("logBean");
    return obj != null ? (LogBean) obj : new LogBean();
  }
}
