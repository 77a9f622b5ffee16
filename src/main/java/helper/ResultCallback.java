package helper;

/** A callback that delivers one result (app.helper.ResultCallback under the name some callers use). */
public interface ResultCallback<T> extends app.helper.ResultCallback<T> {
}
