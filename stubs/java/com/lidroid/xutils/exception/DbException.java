/* Stand-in for xUtils' exception.DbException (com.lidroid.xutils, not served by any registry): the checked
   exception of a failed download-database operation. */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
}
