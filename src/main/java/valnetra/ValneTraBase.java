package valnetra;

import app.observable.AppUtils;

public class ValneTraBase {

    /**
     * One node shared by every caller; ValneTra hands it to the implementation's constructor.
     */
    public static final BitSetNode sharedBits = new BitSetNode();
    public static final AppUtils defaultImpl = new AppUtils();

}
