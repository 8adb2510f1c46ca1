// Stand-in for Matisse's MimeType: only the picture types are asked for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
