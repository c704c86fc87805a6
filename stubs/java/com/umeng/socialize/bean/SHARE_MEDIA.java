/* Stand-in for the umeng social SDK's SHARE_MEDIA (not served by any registry): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
