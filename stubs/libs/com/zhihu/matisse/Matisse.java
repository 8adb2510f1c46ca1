// Stand-in for Matisse (com.zhihu.matisse), which is not served here: it opens the system's picture
// picker and turns the returned content URIs into file paths. Own code written from the app's callers.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this);
    }

    /** The picked files as paths; content URIs are copied into the app's cache first when needed. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** The system picker has no "original picture" switch, so this is always false. */
    public static boolean obtainOriginalState(Intent data) {
        return false;
    }
}
