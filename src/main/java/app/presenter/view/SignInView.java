/*
 * View contract that shows a full sign-in list response or a single sign-in record.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.SignIn;

public interface SignInView extends BaseView {

		void showSignInList(SignInListP signInListP);

		void showSignIn(SignIn signIn);
}
