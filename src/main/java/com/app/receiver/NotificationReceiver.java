/*
 * Concrete notification receiver whose URL handling just defers to the base class.
 */
package com.app.receiver;

import com.app.model.form.NotificationForm;

public class NotificationReceiver extends NoticeMessageReceiver {

	@Override
	public void openNotificationUrl(NotificationForm form) {
		super.openNotificationUrl(form);
	}

}
