/*
 * Screen contract receiving UserAgreement data for the agreement and for privacy.
 */
package app.view.contract;

import com.app.model.protocol.bean.UserAgreement;

public interface AgreementView extends BaseView {
    void userAgreement(UserAgreement userAgreement);

    void privacy(UserAgreement userAgreement);
}
