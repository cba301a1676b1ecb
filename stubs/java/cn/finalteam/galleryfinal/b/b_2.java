// Stand-in for GalleryFinal: obfuscated name of model.PhotoInfo (rP = getPhotoPath).
package cn.finalteam.galleryfinal.b;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class b_2 extends PhotoInfo {

    public String rP() {
        return getPhotoPath();
    }
}
