/* Stand-in for the umeng social SDK's UMWeb (not served by any registry): a web link to share with its title,
   description and thumbnail. No client app is installed here, so nothing is shared and nothing is kept. */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
