/* Stand-in for the codbking date-picker library's DateType (not served by any registry): which wheels a DatePicker shows. */
package com.codbking.widget.bean;

public enum DateType {
    /** year, month and day */
    TYPE_YMD
}
