/*
 * Holds an initialisation response made of a status, a message and an info list. The nested
 * AppInfo type carries an id, secret, key and service type. Both types render every field as text
 * through toString.
 */
package app.core;

import java.util.ArrayList;

import EventReporter.ToastUtils;

public final class InitResult {
  public String status;
  public String msg;
  public ArrayList info;

  @Override
  public final String toString() {
    // The fixed prefix reads InitBean rather than the class name, and a null field is appended as
    // the text null.
    StringBuilder builder = ToastUtils.builderOf("InitBean{status='");
    builder.append(this.status);
    builder.append('\'');
    builder.append(", msg='");
    builder.append(this.msg);
    builder.append('\'');
    builder.append(", info=");
    builder.append(this.info);
    builder.append('}');
    return builder.toString();
  }

  public static final class AppInfo {
    public String appId;
    public String appSecret;
    public int serviceType;
    public String rsaKey;

    @Override
    public final String toString() {
      // Fields appear in declaration order and strings are quoted, while the int serviceType is
      // unquoted, for example serviceType=2.
      StringBuilder builder = ToastUtils.builderOf("Info{appId='");
      builder.append(this.appId);
      builder.append('\'');
      builder.append(", appSecret='");
      builder.append(this.appSecret);
      builder.append('\'');
      builder.append(", serviceType=");
      builder.append(this.serviceType);
      builder.append(", rsaKey='");
      builder.append(this.rsaKey);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
    }
  }
}
