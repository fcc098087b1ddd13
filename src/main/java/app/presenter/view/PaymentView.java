/*
 * View contract that receives a PaymentsP response to display.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.PaymentsP;

public interface PaymentView extends BaseView {

		void showPayments(PaymentsP paymentsP);

}
