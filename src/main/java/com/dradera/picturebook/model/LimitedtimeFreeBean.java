package com.dradera.picturebook.model;

/**
 * One element of the bare JSON array sent by kids_limitedtimefree: the same fields as a best seller.
 */
public class LimitedtimeFreeBean extends BestSellersBean {
}
