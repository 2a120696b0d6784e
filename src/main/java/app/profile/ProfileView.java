/*
 * Marker interface for profile screens; it adds nothing to BaseView.
 */
package app.profile;

import app.ui2.BaseView;

public interface ProfileView extends BaseView {

}
