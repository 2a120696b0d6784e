// Stand-in for renamed helper code the app's files call under com.bumptech.glide.e_2: fragment-ktx's
// fragment-result extensions (setFragmentResult, setFragmentResultListener,
// clearFragmentResultListener, handing on to the real FragmentManager) and the default
// implementations of the app's ContentDisplay toolbar methods (title, back/close actions).
package com.bumptech.glide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    /** Fragment.setFragmentResult(requestKey, result). */
    public static void P(Bundle result, Fragment fragment, String requestKey) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    /** Fragment.setFragmentResultListener(requestKey, listener). */
    public static void Q(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, Unit> listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment,
                (key, bundle) -> listener.invoke(key, bundle));
    }

    /** Fragment.clearFragmentResultListener(requestKey). */
    public static void f(Fragment fragment, String requestKey) {
        fragment.getParentFragmentManager().clearFragmentResultListener(requestKey);
    }

    /**
     * ContentDisplay.showContent: writes the title into the toolbar layout; with showCancel the
     * left action is the red cancel text instead of the back arrow.
     */
    public static void A(RelativeLayout toolbar, String title, boolean showCancel) {
        TextView titleView = toolbar.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView cancelView = toolbar.findViewById(R.id.tvActionLeft);
        View backView = toolbar.findViewById(R.id.btnActionLeft);
        if (showCancel) {
            if (cancelView != null) {
                cancelView.setText(android.R.string.cancel);
                cancelView.setTextColor(Color.RED);
                cancelView.setVisibility(View.VISIBLE);
            }
            if (backView != null) {
                backView.setVisibility(View.GONE);
            }
        } else if (cancelView != null) {
            cancelView.setVisibility(View.GONE);
        }
    }

    /**
     * ContentDisplay.showDialogContent: writes the title into the action bar binding and shows the
     * left (back) and right (close) buttons as asked; both go back from the fragment.
     */
    public static void B(Fragment fragment, UserFollowBinding binding, String title, boolean showLeft, boolean showRight) {
        if (binding == null) {
            return;
        }
        ((TextView) binding.nameText).setText(title);
        View left = binding.authUserIcon;
        View right = binding.badgeIcon;
        View.OnClickListener back = v -> {
            if (fragment.isAdded()) {
                fragment.requireActivity().onBackPressed();
            }
        };
        left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        left.setOnClickListener(showLeft ? back : null);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        right.setOnClickListener(showRight ? back : null);
    }

    /**
     * The same for a toolbar binding of the action-bar layout (tvTitle, btnActionLeft,
     * btnActionRight), found in its root view.
     */
    public static void B(Fragment fragment, androidx.viewbinding.ViewBinding toolbar, String title, boolean showLeft, boolean showRight) {
        if (toolbar == null) {
            return;
        }
        View root = toolbar.getRoot();
        TextView titleView = root.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        View.OnClickListener back = v -> {
            if (fragment.isAdded()) {
                fragment.requireActivity().onBackPressed();
            }
        };
        View left = root.findViewById(R.id.btnActionLeft);
        if (left != null) {
            left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
            left.setOnClickListener(showLeft ? back : null);
        }
        View right = root.findViewById(R.id.btnActionRight);
        if (right != null) {
            right.setVisibility(showRight ? View.VISIBLE : View.GONE);
            right.setOnClickListener(showRight ? back : null);
        }
    }

    /** showDialogContent with defaults: bit 4 of mask leaves the left button shown, bit 8 the right one hidden. */
    public static void C(Fragment fragment, UserFollowBinding binding, String title, boolean showLeft, boolean showRight, int mask) {
        if ((mask & 4) != 0) {
            showLeft = true;
        }
        if ((mask & 8) != 0) {
            showRight = false;
        }
        C(fragment, binding, title, showLeft, showRight);
    }

    /** Goes through the screen's own showDialogContent, which may add to the default set-up. */
    public static void C(Fragment fragment, UserFollowBinding binding, String title, boolean showLeft, boolean showRight) {
        if (fragment instanceof app.ui2.ContentDisplay) {
            ((app.ui2.ContentDisplay) fragment).showDialogContent(binding, title, showLeft, showRight);
            return;
        }
        B(fragment, binding, title, showLeft, showRight);
    }

    // Bit interleaving of the binary-field arithmetic (BouncyCastle's Interleave): each input bit
    // moves to twice its position, the odd positions left 0, as squaring over GF(2) needs.

    /** Interleave.expand64To128(x, z, zOff): the even bits of x to z[zOff], the odd to z[zOff + 1]. */
    public static void k(long[] z, int zOff, long x) {
        x = bitPermuteStep(x, 0x00000000FFFF0000L, 16);
        x = bitPermuteStep(x, 0x0000FF000000FF00L, 8);
        x = bitPermuteStep(x, 0x00F000F000F000F0L, 4);
        x = bitPermuteStep(x, 0x0C0C0C0C0C0C0C0CL, 2);
        x = bitPermuteStep(x, 0x2222222222222222L, 1);
        z[zOff] = x & 0x5555555555555555L;
        z[zOff + 1] = (x >>> 1) & 0x5555555555555555L;
    }

    /** Interleave.expand32to64(x): the 32 bits of x spread over the even bits of a long. */
    public static long j(int x) {
        x = bitPermuteStep(x, 0x0000FF00, 8);
        x = bitPermuteStep(x, 0x00F000F0, 4);
        x = bitPermuteStep(x, 0x0C0C0C0C, 2);
        x = bitPermuteStep(x, 0x22222222, 1);
        return ((long) ((x >>> 1) & 0x55555555)) << 32 | ((long) (x & 0x55555555) & 0xFFFFFFFFL);
    }

    /** Interleave.expand16to32(x): the low 16 bits of x spread over the even bits of an int. */
    public static int i(int x) {
        x &= 0xFFFF;
        x = (x | (x << 8)) & 0x00FF00FF;
        x = (x | (x << 4)) & 0x0F0F0F0F;
        x = (x | (x << 2)) & 0x33333333;
        x = (x | (x << 1)) & 0x55555555;
        return x;
    }

    private static long bitPermuteStep(long x, long m, int s) {
        long t = (x ^ (x >>> s)) & m;
        return (t ^ (t << s)) ^ x;
    }

    private static int bitPermuteStep(int x, int m, int s) {
        int t = (x ^ (x >>> s)) & m;
        return (t ^ (t << s)) ^ x;
    }
}
