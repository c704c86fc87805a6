/*
 * Reuses the parent's book grid whole and only replaces the inherited listName.
 */
package com.dradera.picturebook.activity;

/**
 * 宝贝模式======》很久没读：与“我最爱”相同的书格，书单取自 kids_unread
 */
public class BabyModeLongTimeUnReadActivity extends BabyModeMyLoveActivity {

    public BabyModeLongTimeUnReadActivity() {
        listName = "kids_unread";
    }
}
