package app.device;

public final class StringOrNullFilter2 implements SettingsToggleClickListener.Validator<Object, Boolean> {

    /**
     * Checks whether the returned value is string. if true the result shall be accepted.
     *
     * @param value Value to be validated
     * @return boolean
     */
    @Override
    public Boolean accept(Object value) {
        // Accepts any String or null; a null result is treated as valid, not as a failure.
        return value instanceof String || value == null;
    }
}
