package http;

/** A request made ready to send. */
public interface HttpCall {
}
