package app.auth;

import app.ui2.BaseView;

/** The sign-in screen, as its presenter's view: progress, errors and messages of the login request. */
public interface LoginView extends BaseView {
}
