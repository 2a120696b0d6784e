package app.account.setup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.makeramen.roundedimageview.RoundedImageView;

import app.badge.BadgeImageLoader;

import checks.NullChecks;

import kotlin.reflect.KProperty;

import targets.ImageTarget;

/**
 * Receives the loaded bitmap, saves it for upload and shows it in the avatar view.
 */
public final class AvatarLoadTarget extends ImageTarget {
    public final BaseAccountFragment fragment;

    /**
     * Holds no drawable reference, so there is nothing to release here.
     */
    @Override
    public final void onCleared(Drawable drawable) {
    }

    @Override
    public final void onLoaded(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BaseAccountFragment baseAccountFragment = this.fragment;
        Context context = baseAccountFragment.getBinding().avatarImage.getContext();
        NullChecks.checkExpression(context, "binding.avatar.context");
        // The returned value becomes iconUrl. The save action opens it as a local File path and
        // uploads it only if that file exists.
        baseAccountFragment.setIconUrl(BadgeImageLoader.saveBitmap(context, bitmap, "line_profile_picture"));
        RoundedImageView roundedImageView = baseAccountFragment.getBinding().avatarImage;
        NullChecks.checkExpression(roundedImageView, "binding.avatar");
        com.bumptech.glide.d_2.I(roundedImageView, bitmap, false, 0.0f, 0, 30);
    }

    public AvatarLoadTarget(BaseAccountFragment baseAccountFragment) {
        this.fragment = baseAccountFragment;
    }
}
