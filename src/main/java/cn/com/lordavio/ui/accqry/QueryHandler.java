/*
 * Handler that starts a transaction query for AccQuery_DetailActivity once its dates validate. It
 * stores the message obj as the activity's dateType, shows the progress dialog and posts the begin
 * date, end date and type, with QueryResultCallback handling the reply. An invalid range only
 * shows the notice from validateDates.
 */
package cn.com.lordavio.ui.accqry;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

class QueryHandler extends Handler {

	final AccQuery_DetailActivity activity;

	QueryHandler(AccQuery_DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message message) {
		if (this.activity.validateDates()) {
			this.activity.dateType = (String) message.obj;
			HashMap<String, String> params = new HashMap<String, String>();
			this.activity.activity.showDialog();
			params.put("BeginDate",
					this.activity.beginDateEdit.getText().toString());
			params.put("EndDate",
					this.activity.endDateEdit.getText().toString());
			params.put("DateType", this.activity.dateType);
			this.activity.activity.requestPost("https://mobile.example/portal/EAcTrsHistoryQry.do",
					params, new QueryResultCallback(this));
		}
	}
}
