/* Stand-in for the codbking date-picker library's OnChangeLisener [sic] (not served by any registry): told the date each time a wheel changes. */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {

    void onChanged(Date date);
}
