package app.holder;

/** Something that carries a picture setting along. */
public interface Holder {
}
