package app.account.login

import app.ui2.BaseView

/** The account set-up screen as the view of LineLoginHelper: progress, errors and messages. */
interface LoginCallback : BaseView
