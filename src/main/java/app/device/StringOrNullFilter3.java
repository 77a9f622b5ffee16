package app.device;

public final class StringOrNullFilter3 implements SettingsToggleClickListener.Validator<Object, Boolean> {

    /**
     * Checks whether the returned value is string. if true the result shall be accepted.
     *
     * @param value Value to be validated
     * @return boolean
     */
    @Override
    public Boolean accept(Object value) {
        // Accepts any String or null; null is a valid outcome.
        return value instanceof String || value == null;
    }
}
