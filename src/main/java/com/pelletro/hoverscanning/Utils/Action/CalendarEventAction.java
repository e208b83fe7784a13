package com.pelletro.hoverscanning.Utils.Action;

import android.content.Intent;
import android.provider.CalendarContract;

import com.huawei.hms.ml.scan.HmsScan;

public class CalendarEventAction {

    /**
     * 添加到日历：the calendar's new-event screen filled with the scanned event. The end time is
     * left out when the event has none.
     */
    public static Intent getCalendarEventIntent(HmsScan.EventInfo eventInfo) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, eventInfo.getSummary());
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventInfo.getBeginTime());
        if (eventInfo.getEndTime() >= 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventInfo.getEndTime());
        }
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventInfo.getPlace());
        intent.putExtra(CalendarContract.Events.DESCRIPTION, eventInfo.getDescription());
        return intent;
    }
}
