package app.config;

import app.common.AppHelper;

public final class ConfigHolder {
    /**
     * Always AppHelper.defaultHelper; the field is final.
     */
    public final AppHelper config = AppHelper.defaultHelper;
}
