/*
 * Saves one value in each of three caches, then reads them back through fresh getter calls to show
 * each saved value returns and that del on one cache clears only that one.
 */
package com.dradera.picturebook.storage;

import android.content.Context;

import com.dradera.picturebook.model.UserInfoDataBean;
import com.dradera.picturebook.model.UseridTokenBean;
import com.dradera.picturebook.storage.impl.TokenCache;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    @Test
    public void theThreeCachesKeepSeparateValuesAndForgetThemOnDel() {
        Context context = RuntimeEnvironment.getApplication();
        TokenCache token = TokenCache.getLoginCache(context);
        token.setToken("t1");
        token.save();
        UseridTokenCache userid = UseridTokenCache.getUseridTokenCache(context);
        UseridTokenBean bean = new UseridTokenBean();
        bean.setUserid(7);
        bean.setApptoken("t2");
        userid.setDataBean(bean);
        userid.save();
        UserInfoCache info = UserInfoCache.getUserInfoCache(context);
        UserInfoDataBean.InfoBean infoBean = new UserInfoDataBean.InfoBean();
        infoBean.setNickname("小明");
        info.setDataBean(infoBean);
        info.save();

        // Reading through new getter calls rather than the objects in hand checks what save
        // stored.
        assertEquals("t1", TokenCache.getLoginCache(context).getToken());
        assertEquals(7, UseridTokenCache.getUseridTokenCache(context).getDataBean().getUserid());
        assertEquals("t2", UseridTokenCache.getUseridTokenCache(context).getDataBean().getApptoken());
        assertEquals("小明", UserInfoCache.getUserInfoCache(context).getDataBean().getNickname());

        // Deleting the userid cache leaves the token in place, so the caches do not share one
        // entry.
        UseridTokenCache.getUseridTokenCache(context).del();
        assertNull(UseridTokenCache.getUseridTokenCache(context).getDataBean());
        assertEquals("t1", TokenCache.getLoginCache(context).getToken());
        TokenCache.getLoginCache(context).del();
        UserInfoCache.getUserInfoCache(context).del();
        // A deleted token reads back as an empty string, while the two bean caches give null.
        assertEquals("", TokenCache.getLoginCache(context).getToken());
        assertNull(UserInfoCache.getUserInfoCache(context).getDataBean());
    }
}
