/* Stand-in for ColorTrackTabLayout (me.weyye.library.colortrackview, not served by any registry): a plain design
   TabLayout; the tab titles keep TabLayout's own selected/unselected colours instead of blending while
   swiping. */
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class ColorTrackTabLayout extends TabLayout {

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
