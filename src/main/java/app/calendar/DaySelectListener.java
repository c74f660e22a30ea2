/*
 * Callback that receives the selected day as a DateBean.
 */
package app.calendar;

import com.zenvonex.libcommon.util.calendar.entity.DateBean;

public interface DaySelectListener {
   void onDaySelect(DateBean bean);
}
