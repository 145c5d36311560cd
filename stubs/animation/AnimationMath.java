package animation;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in for Material's animation helper under this name: hands on to AnimationUtils. */
public class AnimationMath {
    public static int lerp(int start, int end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
