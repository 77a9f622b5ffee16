package app.device;

public final class StringOrNullFilter implements SettingsToggleClickListener.Validator<Object, Boolean> {

    /**
     * Checks whether the returned value is string. if true the result shall be accepted.
     *
     * @param value Value to be validated
     * @return boolean
     */
    @Override
    public Boolean accept(Object value) {
        // Null passes as well as any String, so a lookup that found nothing is still accepted as a
        // valid result.
        return value instanceof String || value == null;
    }
}
