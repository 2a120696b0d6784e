// Stand-in for io.skyway.Peer.Browser.Canvas (SkyWay is not served by any registry): the view a
// stream is shown in. No media flows, so it shows its background; it remembers the streams it
// renders and whether it mirrors.
package io.skyway.Peer.Browser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Canvas extends FrameLayout {
    public enum ScalingEnum { ASPECT_FIT, ASPECT_FILL }

    public boolean mirror;
    public ScalingEnum scaling = ScalingEnum.ASPECT_FIT;
    final List<MediaStream> streams = new ArrayList<>();

    public Canvas(Context context) {
        super(context);
    }

    public Canvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRendering() {
        return !streams.isEmpty();
    }
}
