/*
 * Reuses the parent's book grid whole and only replaces the inherited listName.
 */
package com.dradera.picturebook.activity;

/**
 * 宝贝模式======》刚刚购买：与“我最爱”相同的书格，书单取自 kids_justpurchased
 */
public class BabyModeJustBuyActivity extends BabyModeMyLoveActivity {

    public BabyModeJustBuyActivity() {
        listName = "kids_justpurchased";
    }
}
