/*
 * Collects helpers for an Android client: factories for fragments and dialogs, modal dialog
 * display, ALPN protocol encoding, percent-encoding and decoding of strings, text direction
 * detection, bitmap creation and the binder lookup for the asset module service. Every dialog
 * method goes through the static currentDialog. The alert, simple, ok and option dialogs show
 * nothing while it is showing, whereas showConfirmDialog dismisses it and takes its place. The
 * Defaults methods and showConfirmDialog take an int mask, selectedDialog, in which each set bit
 * replaces one argument with a fixed value before the dialog is built. AppHelper declares no
 * instance fields, so each of the static instances behaves the same.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModels;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

import app.activity.ActivityListener;
import app.assetpacks.AssetModuleService;
import app.assetpacks.AssetModuleServiceProxy;
import app.assetpacks.BinderInterfaceFactory;
import app.battle.MultiActionClickListener;
import app.bitmap.BitmapPool;
import app.binding.BindingInflater;
import kotlin.jvm.functions.Function0;
import app.jalvomex.PendingAction;
import java.nio.charset.StandardCharsets;
import androidx.core.content.ContextCompat;
import app.content.DialogButtonListener;
import app.content.LoadListener;
import java.util.logging.Logger;
import app.context.ContextHolder;
import app.core.ConfigurableFactory;
import app.data.Releasable;
import kotlin.text.StringsKt;
import app.follow.FollowListFragment;
import app.follow.FollowPagerFragment;
import app.follow.UnfollowDialogFragment;
import okio.Buffer;
import app.io.Pipeline;
import app.io.Releaser;
import app.io.SizedBuffer;
import app.lifecycle.LifecycleHolder;
import app.network.CallAdapter;
import app.network.HttpCallback;
import app.network.HttpTransform;
import okhttp3.Protocol;
import retrofit2.Converter;
import app.openroom2.MemberProfileDialog;
import kotlin.reflect.KProperty;
import app.publicprofile.PublicProfileFragment;
import app.ranking.BookRankingBySchoolFragment;
import app.rx.Result;
import app.rx.Results;
import app.rx.Source;
import app.rx.Transformer;
import app.text.TextDirectionHeuristic;
import app.text.TextDirectionHeuristics;
import app.text.TextDirectionStrategy;
import app.theme.ThemeHolder;
import app.ui2.CompletionAction;
import kotlin.jvm.internal.Intrinsics;

public class AppHelper implements Converter, ViewModelProvider.Factory,
        BitmapPool, com.google.android.play.core.assetpacks.o_2, BinderInterfaceFactory,
        HttpCallback, HttpTransform, CallAdapter,
        LifecycleHolder, ContextHolder, ThemeHolder,
        ActivityListener, Releasable,
        Transformer, TextDirectionStrategy {

    // region Declaration of Properties

    public static final AppHelper defaultHelper = new AppHelper();
    public static final AppHelper sharedHelper = new AppHelper();
    public static final ConfigurableFactory defaultPool = new ConfigurableFactory(9);
    public static final AppHelper commonHelper = new AppHelper();
    public static final AppHelper standardHelper = new AppHelper();
    public static final AppHelper basicHelper = new AppHelper();
    public static final AppHelper primaryHelper = new AppHelper();

    public static final AppHelper generalHelper = new AppHelper();
    public static final AppHelper simpleHelper = new AppHelper();
    public static final AppHelper plainHelper = new AppHelper();

    /**
     * Sixteen entries, indexed by a nibble from 0 to 15; encode takes the two digits written after
     * each '%' from here.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public AppHelper() {}

    /**
     * Bit 16 of selectedDialog forces isMonoText off. If a dialog is already showing, the call
     * returns without showing this one.
     */
    public static void showSimpleDialog(Context context, String strTitle, String strMsg, boolean isMonoText, int selectedDialog) {
        if ((selectedDialog & 16) != 0) {
            isMonoText = false;
        }
        if (currentDialog == null || !currentDialog.isShowing()) {
            //check dialog is null or not showing
            Dialog dialog = new Dialog(context);
            AppHelper.currentDialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The cancelable flags below are cleared, so the only way to close the dialog is
            // btn_done, whose listener gets code 5 and no LoadListener.
            dialog.setContentView(R.layout.dialog__alert_2);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(-2, -2); //-2, width wrap dialog as possible
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
            tvContent.setText(strMsg);
            tvContent.setGravity(tvContent.getGravity());
            if (isMonoText) {
                tvContent.setTypeface(Typeface.DEFAULT_BOLD);
            }
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);
            TextView tvDone = (TextView) dialog.findViewById(R.id.btn_done);
            tvDone.setText(context.getString(R.string.label_action_ok));
            tvDone.setOnClickListener(new DialogButtonListener(dialog, null, 5));
            dialog.show();
        }
    }

    /**
     * Holds the last dialog built by any show method here. Each method reads it to decide whether
     * to show, replace or skip, and the Function3 form of showAlertDialog compares it before and
     * after to find the dialog it just created.
     */
    public static Dialog currentDialog;
    public static Dialog lastDialog;

    public static boolean isDalvik() {
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    public static FollowPagerFragment createCountRequest(int groupId) {
        FollowPagerFragment inst = new FollowPagerFragment();
        inst.setFollowType(groupId);
        return inst;
    }

    /**
     * Builds a new fragment on every call and sets a single property on it. The other
     * create*Request methods below work the same way.
     */
    public static UnfollowDialogFragment createAccountRequest(PublicAccountDTO publicAccountDTO) {
        UnfollowDialogFragment inst = new UnfollowDialogFragment();
        inst.setMPublicAccount(publicAccountDTO);
        return inst;
    }

    public static MemberProfileDialog createSearchRequest(int userId, int liveIdForCreateThanksStamp, boolean flagFullScreen, boolean displayScoresAndFollow) {
        MemberProfileDialog inst = new MemberProfileDialog();
        inst.setUserId(userId);
        // liveIdForCreateThanksStamp is stored as the open-room id.
        inst.setOpenRoomId(liveIdForCreateThanksStamp);
        inst.setFlagFullScreen(flagFullScreen);
        inst.setDisplayFollow(displayScoresAndFollow);
        return inst;
    }

    public static BookRankingBySchoolFragment createPageRequest(int schoolType) {
        BookRankingBySchoolFragment inst = new BookRankingBySchoolFragment();
        inst.setSchoolType(schoolType);
        return inst;
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest, in order, to Protocol.toString(), the ALPN
     * name. For example, [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"]. An empty list
     * gives an empty list, and a null list throws.
     */
    public static ArrayList filterProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterable iterable = (Iterable) protocols;
        Collection filtered = new ArrayList();
        for (Object item : iterable) {
            boolean z;
            if (((Protocol) item) != Protocol.HTTP_1_0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                filtered.add(item);
            }
        }
        Collection collection = (Collection<?>) filtered;
        ArrayList names = new ArrayList<>(collection.size());
        for (Protocol protocol : (Iterable<Protocol>) filtered) {
            names.add(protocol.toString());
        }
        return names;
    }

    /**
     * Builds the ALPN wire format: each filtered name is written as one length byte followed by
     * its UTF-8 bytes. [HTTP_1_1, HTTP_2] gives 8, "http/1.1", 2, "h2", 12 bytes in all. writeByte
     * keeps only the low 8 bits of the length.
     */
    public static byte[] encodeProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Buffer sink = new Buffer();
        for (String name : (ArrayList<String>) filterProtocols(protocols)) {
            sink.writeByte(name.length());
            sink.writeUtf8(name);
        }
        return sink.readByteArray();
    }

    /**
     * The confirm dialog with every argument given: the same as the form with a helper and a
     * selectedDialog of 0, which replaces none of them.
     */
    public static void showConfirmDialog(Context ctx, int positiveResId, String strMsg, boolean isDark, LoadListener onCheckListener, boolean cancelable, int colorId, boolean hasCustomNegative, int negativeResId, String strTitle) {
        showConfirmDialog(defaultHelper, ctx, positiveResId, strMsg, isDark, onCheckListener, cancelable, colorId, hasCustomNegative, negativeResId, strTitle, 0);
    }

    /**
     * Maps mask bits to replacements: 8 turns isDark on, 32 turns cancelable on, 64 sets colorId
     * to 0, 128 turns hasCustomNegative off, 256 sets negativeResId to label_button_no, and 512
     * clears the title. For example, 768 (512|256) clears the title and sets the negative text id,
     * and leaves the other arguments alone. contextUtils is not read.
     */
    public static void showConfirmDialog(AppHelper contextUtils, Context ctx, int positiveResId, String strMsg, boolean isDark, LoadListener onCheckListener, boolean cancelable, int colorId, boolean hasCustomNegative, int negativeResId, String strTitle, int selectedDialog) {
        boolean isDark2;
        boolean cancelable2;
        boolean hasCustomNegative2;
        String strTitle2;
        if ((selectedDialog & 8) != 0) {
            isDark2 = true;
        } else {
            isDark2 = isDark;
        }
        if ((selectedDialog & 32) != 0) {
            cancelable2 = true;
        } else {
            cancelable2 = cancelable;
        }
        if ((selectedDialog & 64) != 0) {
            colorId = 0;
        }
        if ((selectedDialog & 128) != 0) {
            hasCustomNegative2 = false;
        } else {
            hasCustomNegative2 = hasCustomNegative;
        }
        if ((selectedDialog & 256) != 0) {
            negativeResId = R.string.label_button_no;
        }
        if ((selectedDialog & 512) != 0) {
            strTitle2 = null;
        } else {
            strTitle2 = strTitle;
        }
        Context ctx2 = ctx;
        int colorId2 = colorId;
        Intrinsics.checkNotNullParameter(ctx2, "ctx");
        // Unlike the other show methods, this one replaces a dialog that is showing. Any exception
        // from dismiss is printed and swallowed, so the new dialog is still built.
        if (currentDialog != null) {
            if (currentDialog != null ? currentDialog.isShowing() : false) {
                try {
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Dialog dialog = new Dialog(ctx);
        currentDialog = dialog;
        // 1 is Window.FEATURE_NO_TITLE, 17 is Gravity.CENTER, -2 is WRAP_CONTENT in both
        // directions, and a ColorDrawable of 0 is transparent.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog__confirm);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(17);
            window.setLayout(-2, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // The dialog itself never cancels; the cancelable argument only controls whether the
        // cancel button is visible.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The title view becomes visible only for a non-blank title. Otherwise it keeps the
        // visibility set in the layout.
        if (strTitle2 != null && !StringsKt.isBlank(strTitle2)) {
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            tvTitle.setVisibility(0);
            tvTitle.setText(strTitle2);
        }
        TextView tvDialogContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvDialogContent.setText(strMsg);
        tvDialogContent.setGravity(tvDialogContent.getGravity());
        if (isDark2) {
            tvDialogContent.setTypeface(Typeface.DEFAULT_BOLD);
        }
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        // Visibility 8 is GONE. The click listener is attached even when the button is hidden.
        if (!cancelable2) {
            btnCancel.setVisibility(8);
        }
        btnCancel.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 2));
        // Without a custom negative, the cancel button keeps the text from the layout, and
        // negativeResId is not read.
        if (hasCustomNegative2) {
            String string = ctx2.getString(negativeResId);
            btnCancel.setText(string);
        }
        TextView btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        String string2 = ctx2.getString(positiveResId);
        btnConfirm.setText(string2);
        btnConfirm.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 3));
        // A colorId of 0 keeps the layout's text color for the confirm button; any other value is
        // resolved as a color resource.
        if (colorId2 != 0) {
            btnConfirm.setTextColor(ContextCompat.getColor(ctx2, colorId2));
        }
        dialog.show();
    }

    /**
     * Returns the new dialog, or null without showing anything when currentDialog is showing. A
     * null resource id hides its action button (GONE). The cancel button is always wired, with
     * code 8, to the same listener.
     */
    public static Dialog showOptionDialog(Context ctx, Integer actionOneResId, int colorOne, Integer actionTwoResId, int colorTwo, LoadListener onCheckListener) {
        if (!(currentDialog != null ? currentDialog.isShowing() : false)) {
            Dialog dialog = new Dialog(ctx);
            currentDialog = dialog;
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog__option);
            Window window = dialog.getWindow();
            if (window != null) {
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so this sheet spans the full width
                // at the bottom of the screen.
                window.setGravity(80);
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }
            TextView btnActionOne = (TextView) dialog.findViewById(R.id.btn_action_one);
            if (actionOneResId != null) {
                btnActionOne.setText(ctx.getString(actionOneResId.intValue()));
                if (colorOne != 0) {
                    btnActionOne.setTextColor(ContextCompat.getColor(ctx, colorOne));
                }
                btnActionOne.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 6));
            } else {
                btnActionOne.setVisibility(8);
            }
            TextView btnAction = (TextView) dialog.findViewById(R.id.btn_action_two);
            if (actionTwoResId != null) {
                btnAction.setText(ctx.getString(actionTwoResId.intValue()));
                if (colorTwo != 0) {
                    btnAction.setTextColor(ContextCompat.getColor(ctx, colorTwo));
                }
                btnAction.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 7));
            } else {
                btnAction.setVisibility(8);
            }
            View findViewById = dialog.findViewById(R.id.center_view);
            if (findViewById != null) {
                boolean z = true;
                // The center divider shows only when both actions are present. If either is
                // missing it is set to GONE.
                if (actionOneResId == null || actionTwoResId == null) {
                    z = false;
                }
                findViewById.setVisibility(z ? 0 : 8);
            }
            TextView textView = (TextView) dialog.findViewById(R.id.btn_cancel);
            textView.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 8));
            dialog.show();
            return currentDialog;
        }
        return null;
    }

    /**
     * Bit 8 forces isDark off, bit 16 chooses text gravity 17 (centered) over 0, and bit 32 drops
     * the listener. The gravity is taken only from the mask, since this method has no gravity
     * argument.
     */
    public static void showAlertDialogDefaults(Context context, int buttonTitleRes, String strMsg, boolean isDark, LoadListener loadListener, int selectedDialog) {
        if ((selectedDialog & 8) != 0) {
            isDark = false;
        }
        showAlertDialog(context, buttonTitleRes, strMsg, isDark, (selectedDialog & 16) != 0 ? 17 : 0, (selectedDialog & 32) != 0 ? null : loadListener);
    }

    /** The Kotlin default form: isDark off, no listener, default gravity (mask 56). */
    public static void showAlertDialogDefaults(Context context, int buttonTitleRes, String strMsg) {
        // 56 is 8|16|32, so all three replacements apply and the text is centered.
        showAlertDialogDefaults(context, buttonTitleRes, strMsg, false, null, 56);
    }

    public static PublicProfileFragment createPublicAccountRequest(PublicAccountDTO publicAccountDTO, boolean isFirstSetup) {
        Intrinsics.checkNotNullParameter(publicAccountDTO, "publicAccount");
        PublicProfileFragment inst = new PublicProfileFragment();
        inst.setMPublicAccount(publicAccountDTO);
        inst.setFirstSetup(isFirstSetup);
        return inst;
    }

    public static FollowListFragment createIndexRequest(int followType) {
        FollowListFragment inst = new FollowListFragment();
        inst.setFollowType(followType);
        return inst;
    }

    @Override
    public Result resolve(Source source) {
        return Results.EMPTY;
    }

    @Override
    public ViewModel create(Class cls) {
        // Ignores cls and always returns a new FragmentManagerViewModel built with true.
        return FragmentViewModels.newFragmentManagerViewModel(true);
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        AssetModuleService service;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof AssetModuleService) {
            service = (AssetModuleService) queryLocalInterface;
        } else {
            service = new AssetModuleServiceProxy(iBinder);
        }
        return service;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycle(Bitmap value) {
        value.recycle();
    }

    public void showConfirmation(Context context, String message, Function0 onConfirm) {
        // Mask 768 clears the title and sets the negative text to label_button_no. Since
        // hasCustomNegative is true, the cancel button is visible and shows that text, and the
        // confirm button is tinted tomato.
        showConfirmDialog(this, context, R.string.label_action_confirm, message, false, new CompletionAction(1, onConfirm), true, R.color.tomato, true, 0, null, 768);
    }

    public AppHelper(Pipeline pipeline, Releaser releaser) {
        // Releases the five pipeline stages in order, stage1 to stage5, through the static
        // Releaser.release. The releaser argument is not read.
        new WeakReference<>(pipeline);
        Releaser.release(pipeline.stage1);
        Releaser.release(pipeline.stage2);
        Releaser.release(pipeline.stage3);
        Releaser.release(pipeline.stage4);
        Releaser.release(pipeline.stage5);
    }

    @Override
    public byte[] encode(Serializable value) {
        String str = (String) value;
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        int offset = 0;
        while (true) {
            if (offset >= bytes.length) {
                break;
            }
            byte current_byte = bytes[offset];
            // Kept bytes run from 32 to 125, except 37 ('%'). UTF-8 bytes above 127 are negative
            // in Java, so the check against 32 also catches them.
            if (current_byte >= 32 && current_byte < 126 && current_byte != 37) {
                offset++;
            } else {
                // Percent-encode every byte from the first one that is not printable ASCII or is '%'
                byte[] copy = new byte[(bytes.length - offset) * 3 + offset];
                // Sized for the worst case: every remaining byte tripled. For "ab%" that is
                // (3-2)*3+2 = 5 bytes, and the copy is then trimmed to offset2 bytes.
                if (offset != 0) {
                    System.arraycopy(bytes, 0, copy, 0, offset);
                }
                int offset2 = offset;
                while (offset < bytes.length) {
                    byte current_byte2 = bytes[offset];
                    if (current_byte2 < 32 || current_byte2 >= 126 || current_byte2 == 37) {
                        copy[offset2] = 37;
                        byte[] hexDigits = HEX_DIGITS;
                        // The mask with 0xf makes negative bytes index correctly. For 0xC3 (-61),
                        // -61>>4 is -4 and the mask gives 12, and the low nibble is 3. For '%'
                        // (0x25) the indices are 2 and 5.
                        copy[offset2 + 1] = hexDigits[(current_byte2 >> 4) & 0xf];
                        copy[offset2 + 2] = hexDigits[current_byte2 & 0xf];
                        offset2 += 3;
                    } else {
                        copy[offset2] = current_byte2;
                        offset2++;
                    }
                    offset++;
                }
                bytes = Arrays.copyOf(copy, offset2);
                break;
            }
        }
        return bytes;
    }

    public long nanoTime() {
        // Built from wall-clock milliseconds, so the value only has millisecond resolution and
        // follows changes to the system clock. 1500 ms gives 1,500,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    public void showForceUpdateDialog(Context context, String latestVersion, boolean isCancelable, Function0 onOk) {
        Intrinsics.checkNotNullParameter(latestVersion, "newVersion");
        String string = context.getString(R.string.warning_force_update);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.warning_force_update)");
        // Mask 960 (512|256|128|64) clears the title, forces the default cancel text and the
        // default confirm color. Because !isCancelable is passed as the cancel-button flag, the
        // cancel button shows only when isCancelable is false.
        showConfirmDialog(this, context, R.string.btn_force_update, string, true, new PendingAction(context, latestVersion, onOk), !isCancelable, 0, false, 0, null, 960);
    }

    @Override
    public void clear() {
    }

    @Override
    public Object convert(Object obj) {
        // A null obj throws NullPointerException.
        return obj.toString();
    }

    // Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character is found
    @Override
    public int getTextDirection(CharSequence charSequence, int count) {
        int textDirection = 2;
        int endIndex = count + 0;
        // The loop stops at the first character that settles the direction; directionality 0
        // (LEFT_TO_RIGHT) reaches the final assignment. count must not exceed the sequence length,
        // or charAt throws.
        for (int i = 0; i < endIndex && textDirection == 2; i++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            TextDirectionHeuristic heuristic = TextDirectionHeuristics.DEFAULT_HEURISTIC;
            if (directionality != 0) {
                // 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC. 16 and 17 are the
                // right-to-left embedding and override. 14 and 15 are the left-to-right ones,
                // which break out of the switch to the assignment of 1. Any other class leaves the
                // result at 2 and the scan goes on.
                if (directionality == 1 || directionality == 2) {
                    textDirection = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        textDirection = 0;
                        continue;
                    default:
                        textDirection = 2;
                        continue;
                }
            }
            textDirection = 1;
        }
        return textDirection;
    }

    @Override
    public void update(byte[] input, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Bitmap createMutableBitmap(int width, int height, Bitmap.Config config) {
        // Same call as createBitmap. Bitmap.createBitmap with these arguments already returns a
        // mutable bitmap.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void trim(int level) {
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        // Delegates to BindingInflater.create, passing this factory along with the class and
        // extras.
        return BindingInflater.create(this, cls, creationExtras);
    }

    @Override
    public Object decode(byte[] encodedByteArray) {
        int indexBefore = 0;
        while (indexBefore < encodedByteArray.length) {
            byte current_byte = encodedByteArray[indexBefore];
            if (current_byte < 32 || current_byte >= 126 || (current_byte == 37 && indexBefore + 2 < encodedByteArray.length)) {
                ByteBuffer allocate = ByteBuffer.allocate(encodedByteArray.length);
                int offset = 0;
                while (offset < encodedByteArray.length) {
                    // "a%20b" decodes to "a b": the two bytes after '%' are parsed in base 16 into
                    // one byte. If they are not hex, the NumberFormatException is swallowed and
                    // '%' is copied as a literal byte. The buffer never overflows, because
                    // decoding never makes the output longer than the input.
                    if (encodedByteArray[offset] == 37 && offset + 2 < encodedByteArray.length) {
                        try {
                            allocate.put((byte) Integer.parseInt(new String(encodedByteArray, offset + 1, 2, StandardCharsets.US_ASCII), 16));
                            offset += 3;
                            continue;
                        } catch (NumberFormatException e) {
                        }
                    }
                    allocate.put(encodedByteArray[offset]);
                    offset++;
                }
                // Only the bytes written, up to position(), are decoded as UTF-8, so escaped
                // multi-byte sequences such as "%C3%A9" become a single character.
                return new String(allocate.array(), 0, allocate.position(), StandardCharsets.UTF_8);
            }
            indexBefore++;
        }
        return new String(encodedByteArray, 0);
    }

    public AppHelper(SSLSession sslSession) {
        // Reads the cipher suite and the first local and peer certificates, then discards them;
        // the constructor keeps nothing.
        sslSession.getCipherSuite();
        // Only the first certificate of each chain is read
        Certificate[] localCertificates = sslSession.getLocalCertificates();
        if (localCertificates != null) {
            Certificate localCertificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = sslSession.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
            // verified. That case is logged at FINE with the peer host, and construction completes
            // normally.
            Logger.getLogger(AppHelper.class.getName()).log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), e);
        }
    }

    public static MemberProfileDialog createSearchRequestDefaults(AppHelper contextUtils, int userId, int liveIdForCreateThanksStamp, boolean flagFullScreen, int selectedDialog) {
        // Bit 4 forces flagFullScreen off. displayScoresAndFollow has no argument of its own and
        // is true only when bit 8 is set. For example, mask 12 gives a non-fullscreen dialog that
        // shows follow.
        boolean flagFullScreen2 = (selectedDialog & 4) != 0 ? false : flagFullScreen;
        boolean displayScoresAndFollow = (selectedDialog & 8) != 0;
        return createSearchRequest(userId, liveIdForCreateThanksStamp, flagFullScreen2, displayScoresAndFollow);
    }

    public static SizedBuffer allocateBuffer(int capacityHint) {
        // Clamps the capacity to the range 4096 to 1048576: a hint of 100 gives 4096, 50000 stays
        // 50000, and 2000000 gives 1048576.
        int capacity = Math.min(1048576, Math.max(4096, capacityHint));
        return new SizedBuffer(new Buffer(), capacity);
    }

    public static void showAlertDialog(Context ctx, int buttonTitleRes, String strMsg, boolean isDark, int gravity, LoadListener onCheckListener) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(strMsg, "msg");
        // Shows nothing while currentDialog is showing. Unlike showSimpleDialog, this one applies
        // the given gravity to the message text, and its button passes code 4 with the listener.
        if (currentDialog == null || !currentDialog.isShowing()) {
            //check dialog is null or not showing
            Dialog dialog = new Dialog(ctx);
            currentDialog = dialog;
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog__alert);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(17);
                window.setLayout(-2, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvDialogContent = (TextView) dialog.findViewById(R.id.tv_content);
            tvDialogContent.setText(strMsg);
            tvDialogContent.setGravity(gravity);
            if (isDark) {
                tvDialogContent.setTypeface(Typeface.DEFAULT_BOLD);
            }
            TextView tvDone = (TextView) dialog.findViewById(R.id.btn_done);
            tvDone.setText(ctx.getString(buttonTitleRes));
            tvDone.setOnClickListener(new DialogButtonListener(dialog, onCheckListener, 4));
            dialog.show();
        }
    }

    /**
     * The same alert, but the button hands (button, dialog, null) to content, which dismisses the
     * dialog itself.
     */
    public static void showAlertDialog(Context ctx, int buttonTitleRes, String strMsg, boolean isDark, int gravity, kotlin.jvm.functions.Function3<Object, Dialog, Object, kotlin.Unit> content) {
        // If a dialog was already showing, the inner call creates nothing and currentDialog still
        // equals previous, so content is never attached. Otherwise the button's code-4 listener is
        // replaced.
        Dialog previous = currentDialog;
        showAlertDialog(ctx, buttonTitleRes, strMsg, isDark, gravity, (LoadListener) null);
        Dialog dialog = currentDialog;
        if (dialog != null && dialog != previous) {
            dialog.findViewById(R.id.btn_done).setOnClickListener(v -> content.invoke(v, dialog, null));
        }
    }

    public static void showOkDialog(Context ctx, String strMsg) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(strMsg, "msg");
        // Shows nothing while currentDialog is showing. The message is centered and the button
        // uses MultiActionClickListener with code 15 in place of a DialogButtonListener.
        if (currentDialog == null || !currentDialog.isShowing()) {
            //check dialog is null or not showing
            Dialog dialog = new Dialog(ctx);
            currentDialog = dialog;
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog__alert);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(17);
                window.setLayout(-2, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvDialogContent = (TextView) dialog.findViewById(R.id.tv_content);
            tvDialogContent.setText(strMsg);
            tvDialogContent.setGravity(17);
            TextView tvDone = (TextView) dialog.findViewById(R.id.btn_done);
            tvDone.setText(ctx.getString(R.string.label_action_ok));
            tvDone.setOnClickListener(new MultiActionClickListener(dialog, 15));
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public static LinkAppFragment createAppLinkFragment(String appId, String userId) {
        Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_APP_NAME", appId);
        // The key code is stored only for a non-null, non-empty userId. The app name is always
        // stored, even when null.
        if (!(userId == null || userId.length() == 0)) {
            arguments.putString("BUNDLE_KEY_CODE", userId);
        }
        LinkAppFragment destFragment = new LinkAppFragment();
        destFragment.setArguments(arguments);
        return destFragment;
    }

    @Override
    public int zza(int i) {
        return i;
    }
}
