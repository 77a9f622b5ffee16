/*
 * Holds a single mutable public string with no logic of its own.
 */
package app.config;

public final class ConfigHolder {
    public String s;
}
