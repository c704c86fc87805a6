/* Stand-in for the umeng social SDK's UMShareConfig (not served by any registry): sign-in options. With no
   client app to sign in through, the option changes nothing. */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
