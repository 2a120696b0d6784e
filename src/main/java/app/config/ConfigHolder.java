package app.config;

import app.common.AppHelper;

public final class ConfigHolder {
    /**
     * Always AppHelper.DEFAULT; the field is final.
     */
    public final AppHelper config = AppHelper.DEFAULT;
}
