/*
 * Follows the mine tab to the about screen, checks its version text, then opens the agreement and
 * checks its title and body.
 */
package com.dradera.picturebook.activity;

import com.dradera.picturebook.R;
import com.dradera.picturebook.util.AssetsUtil;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutUsActivityTest extends AccountTestCase {

    @Test
    public void showsTheVersionAndTheTextAgreement() {
        AboutUsActivity about = follow(openMineTab(), R.id.layout_about_us, AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.tv_version));

        ProtocolActivity protocol = follow(about, R.id.layout_protocol, ProtocolActivity.class);
        assertEquals("用户协议", ((CommonToolBar) protocol.findViewById(R.id.myToolbar)).getmTextTitle().getText().toString());
        String text = text(protocol, R.id.tv_protocol);
        // This keeps the equality below from passing when the asset and the shown text are both
        // empty.
        assertTrue(text.contains("欢迎使用绘本"));
        assertEquals(AssetsUtil.getTxtFromAssets(protocol, "protocol.txt"), text);
    }
}
