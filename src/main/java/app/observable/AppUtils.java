package app.observable;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.v0_2;

import com.google.android.play.core.assetpacks.r1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.CacheControlInterceptor;
import app.api.MockApiInterceptor;
import app.content.LoadListener;
import app.content.UserPrefs;
import app.core.AppContextHolder;
import app.dialog2.CallbackDispatcher;
import app.subject.ChangeBookSubjectDialog;
import app.subject.InitialSubjectSelectionFragment;
import app.subject.SubjectPickerFragment;
import app.subject.SubjectSelectionFragment;
import fenvinex.ui.RankedFenvinexDetailFragment;
import fenvinex.ui.FenvinexDetailFragment;

import dd.j0_2;
import dd.q0_2;
import dd.r0_2;
import dd.t0_2;
import dd.u0_2;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;

import app.context.j1_2;
import app.context.y1_2;

public final class AppUtils implements
        i.b0_2,
        com.google.android.play.core.assetpacks.o_2,
        a5.b_2,
        dd.v_2,
        ke.n_2,
        Configurator,
        j1_2,
        v0_2,
        LoadListener,
        x2.a_2 {

    public static final AppUtils FIRST_INSTANCE = new AppUtils();
    public static final AppUtils SECOND_INSTANCE = new AppUtils();
    public static final AppUtils THIRD_INSTANCE = new AppUtils();
    public static final AppUtils FOURTH_INSTANCE = new AppUtils();
    public static final AppUtils FIFTH_INSTANCE = new AppUtils();
    public static final AppUtils SIXTH_INSTANCE = new AppUtils();
    public static final AppUtils SEVENTH_INSTANCE = new AppUtils();
    public static final AppUtils EIGHTH_INSTANCE = new AppUtils();
    public static final AppUtils NINTH_INSTANCE = new AppUtils();
    public static final AppUtils TENTH_INSTANCE = new AppUtils();

    public AppUtils() {
    }

    public AppUtils(int i) {
    }


    @Override
    public androidx.lifecycle.t0_2 create(Class modelClass) {
        return new p1.b_2();
    }

    @Override
    public byte[] g(Serializable serializable) {
        y1_2 status = (y1_2) serializable;
        return status.a.b;
    }


    @Override
    public Object h(byte[] bytes) {
        y1_2 status;
        if (bytes.length == 1 && bytes[0] == 48) {
            return y1_2.e;
        }
        // One- or two-digit ASCII codes index the list of known statuses.
        if (bytes.length == 1 || (bytes.length == 2 && bytes[0] >= 48 && bytes[0] <= 57)) {
            int lastDigit = bytes[bytes.length == 2 ? 1 : 0];
            if (lastDigit >= 48 && lastDigit <= 57) {
                int i = (bytes.length == 2 ? 0 + ((bytes[0] - 48) * 10) : 0) + (lastDigit - 48);
                List list = y1_2.d;
                if (i < list.size()) {
                    return (y1_2) list.get(i);
                }
            }
        }
        String text = new String(bytes, c5.d_2.a);
        status = y1_2.g;
        return status.g("Unknown code ".concat(text));
    }

    @Override
    public Object convert(Object value) {
        u0_2 body = (u0_2) value;
        try {
            rd.g_2 buffer = new rd.g_2();
            body.f().e0(buffer);
            return new t0_2(body.c(), body.a(), buffer);
        } finally {
            body.close();
        }
    }

    public synchronized dd.p_2 forJavaName(String javaName) {
        String alternateName;
        LinkedHashMap cipherSuites = dd.p_2.c;
        dd.p_2 suite = (dd.p_2) cipherSuites.get(javaName);
        if (suite == null) {
            // A suite may be registered under either the TLS_ or the SSL_ prefix.
            if (ad.k_2.A0(javaName, "TLS_", false)) {
                alternateName = javaName.substring(4);
                alternateName = "SSL_".concat(alternateName);
            } else if (ad.k_2.A0(javaName, "SSL_", false)) {
                alternateName = javaName.substring(4);
                alternateName = "TLS_".concat(alternateName);
            } else {
                alternateName = javaName;
            }
            suite = (dd.p_2) cipherSuites.get(alternateName);
            if (suite == null) {
                suite = new dd.p_2(javaName);
            }
            cipherSuites.put(javaName, suite);
        }
        return suite;
    }

    public static final dd.p_2 createCipherSuite(AppUtils companion, String javaName) {
        dd.p_2 suite = new dd.p_2(javaName);
        dd.p_2.c.put(javaName, suite);
        return suite;
    }

    @Override
    public void onFailure(Exception exc) {
        nd.e_2 logger = r1_2.e;
        String message = String.format("Could not sync active asset packs. %s", exc);
        logger.g(message, new Object[0]);
    }

    @Override
    public n2.f0_2 o(n2.f0_2 resource, l2.k_2 options) {
        return resource;
    }

    @Override
    public int zza(int i) {
        return i;
    }

    @Override
    public void a(i.p_2 menu, boolean closeAll) {
    }

    @Override
    public boolean E(i.p_2 menu) {
        return false;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadSucceeded() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadCancelled() {
    }


    public List lookupHost(String hostname) {
        try {
            InetAddress[] allByName;
            try {
                allByName = InetAddress.getAllByName(hostname);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
            return allByName.length == 0 ? kc.n_2.a : allByName.length != 1 ? new ArrayList(new kc.f_2(false, allByName)) : bd.t_2.I(allByName[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void configure(EncoderConfig config) {
        Class firstType = m3.p_2.class;
        m3.c_2 firstEncoder = m3.c_2.a;
        config.registerEncoder(firstType, firstEncoder);
        config.registerEncoder(m3.j_2.class, firstEncoder);
        Class secondType = m3.t_2.class;
        m3.f_2 secondEncoder = m3.f_2.a;
        config.registerEncoder(secondType, secondEncoder);
        config.registerEncoder(m3.m_2.class, secondEncoder);
        Class thirdType = m3.r_2.class;
        m3.d_2 thirdEncoder = m3.d_2.a;
        config.registerEncoder(thirdType, thirdEncoder);
        config.registerEncoder(m3.k_2.class, thirdEncoder);
        Class fourthType = m3.a_2.class;
        m3.b_2 fourthEncoder = m3.b_2.a;
        config.registerEncoder(fourthType, fourthEncoder);
        config.registerEncoder(m3.i_2.class, fourthEncoder);
        Class fifthType = m3.s_2.class;
        m3.e_2 fifthEncoder = m3.e_2.a;
        config.registerEncoder(fifthType, fifthEncoder);
        config.registerEncoder(m3.l_2.class, fifthEncoder);
        Class sixthType = m3.w_2.class;
        m3.g_2 sixthEncoder = m3.g_2.a;
        config.registerEncoder(sixthType, sixthEncoder);
        config.registerEncoder(m3.o_2.class, sixthEncoder);
    }

    public static void logActionEvent(String category, String label, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("event", action);
        bundle.putString("category", category);
        boolean isEmpty = label == null || label.length() == 0;
        if (!isEmpty) {
            bundle.putString("label", label);
        }
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        AppContextHolder.getAnalytics().logEvent(action == null ? "" : action, bundle);
    }

    public static void appendQueryString(StringBuilder builder, List queryParts) {
        xc.a_2 progression = com.bumptech.glide.d_2.f0(com.bumptech.glide.d_2.j0(0, queryParts.size()), 2);
        int index = progression.a;
        int last = progression.b;
        int step = progression.c;
        if (step >= 0 ? index <= last : index >= last) {
            while (true) {
                String name = (String) queryParts.get(index);
                String value = (String) queryParts.get(index + 1);
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(name);
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                if (index == last) {
                    return;
                } else {
                    index += step;
                }
            }
        }
    }

    public static void logScreenView(androidx.fragment.app.FragmentActivity host, int idResource) {
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        String screenName = AppContextHolder.getAppContext().getString(idResource);
        if (host != null) {
            FirebaseAnalytics analyticsInstance = AppContextHolder.getAnalytics();
            Bundle bundle = a3.d_2.g(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            a3.d_2.v(
                host,
                bundle,
                FirebaseAnalytics.Param.SCREEN_CLASS,
                analyticsInstance,
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundle
            );

        }
    }

    public static void logClickEvent(int idResCategory, int idResLabel) {
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        String category = AppContextHolder.getAppContext().getString(idResCategory);
        String label = AppContextHolder.getAppContext().getString(idResLabel);
        String action = AppContextHolder.getAppContext().getString(R.string.click);
        logActionEvent(category, label, action);
    }

    public static ArrayList parseQueryString(String query) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i <= query.length()) {
            String part;
            int ampersandIndex = ad.k_2.l0(query, '&', i, false, 4);
            if (ampersandIndex == -1) {
                ampersandIndex = query.length();
            }
            int equalsIndex = ad.k_2.l0(query, '=', i, false, 4);
            if (equalsIndex == -1 || equalsIndex > ampersandIndex) {
                part = query.substring(i, ampersandIndex);
                arrayList.add(part);
                part = null;
            } else {
                part = query.substring(i, equalsIndex);
                arrayList.add(part);
                part = query.substring(equalsIndex + 1, ampersandIndex);
            }
            arrayList.add(part);
            i = ampersandIndex + 1;
        }
        return arrayList;
    }

    public static void logSelectContent(String contentType, String itemId) {
        Map map = kc.q_2.m0(new jc.d_2("content_type", contentType), new jc.d_2("item_id", itemId));
        logEventWithParams(FirebaseAnalytics.Event.SELECT_CONTENT, map);
    }

    public static void logEventWithParams(String eventName, Map params) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        AppContextHolder.getAnalytics().logEvent(eventName, bundle);
    }

    public static void reportError(Integer code, String message, String args, Throwable throwable) {
        boolean isEmpty = args == null || args.length() == 0;
        if (!isEmpty) {
            FirebaseCrashlytics.getInstance().log(args);
        }
        boolean isEmpty2 = message == null || message.length() == 0;
        if (!isEmpty2) {
            FirebaseCrashlytics.getInstance().log(message);
        }
        if (code != null) {
            FirebaseCrashlytics.getInstance().log("ErrorCode: " + code);
        }
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logClick(String category, String label) {
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        String action = AppContextHolder.getAppContext().getString(R.string.click);
        logActionEvent(category, label, action);
    }

    public static void logException(String message, Throwable throwable, int flags) {
        reportError(null, (flags & 2) != 0 ? null : message, null, throwable);
    }

    public static ApiService createCacheableService() {
        AppUtils serviceFactory = ApiClient.serviceFactory;
        m.b_2 builder = ApiClient.retrofitBuilder;
        dd.k0_2 client = buildClient(serviceFactory, 1800, false, 6);
        builder.c = client;
        Object service = builder.e().g();
        return (ApiService) service;
    }

    public static UserPrefs getHttpClientInstance() {
        return UserPrefs.Companion.getShared();
    }

    // The bits of mask select the default values of the arguments.
    public static dd.k0_2 buildClient(
            AppUtils factory,
            Integer maxAge,
            boolean enableMock,
            int mask
    ) {
        Integer maxAgeSec = (mask & 1) != 0 ? null : maxAge;
        boolean enableMock2 = (mask & 2) != 0;
        boolean isDebug = (mask & 4) != 0 ? false : enableMock;
        j0_2 builder = new j0_2();
        TimeUnit timeout = TimeUnit.SECONDS;
        builder.s = ed.c_2.b(timeout);
        builder.u = ed.c_2.b(timeout);
        builder.t = ed.c_2.b(timeout);
        builder.v = ed.c_2.b(timeout);
        final CallbackDispatcher dialogManager = new CallbackDispatcher(15);

        qd.a_2 dialogueInterceptor = new qd.a_2(dialogManager);
        dialogueInterceptor.b = 1;
        builder.c.add(dialogueInterceptor);

        if (isDebug) {
            builder.c.add(new MockApiInterceptor(0));
        }
        if (enableMock2) {
            builder.c.add(new MockApiInterceptor(1));
        }
        if (maxAgeSec != null) {
            FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
            String cacheDirPath = AppContextHolder.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "httpCache";
            File cacheDir = new File(cacheDirPath);
            builder.k = new dd.i_2(cacheDir, 1048576L);
            CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor(maxAgeSec);
            builder.d.add(cacheControlInterceptor);
        }
       return new dd.k0_2(builder);
    }

    public static ApiService getRestService() {
        ApiService restService = ApiClient.service;
        return restService;
    }

    public ApiService createStorageService() {
        m.b_2 builder = new m.b_2(3);
        le.i_2 loggingInterceptor = new le.i_2();
        ((List) builder.f).add(loggingInterceptor);
        v5.n_2 converterFactory = new v5.n_2();
        me.a_2 adapterFactory = new me.a_2(converterFactory);
        ((List) builder.e).add(adapterFactory);
        builder.c(System.getProperty("app.backend.url", "https://storage.example/"));
        builder.c = buildClient(this, null, false, 5);
        Object service = builder.e().g();
        return (ApiService) service;
    }

    public ApiService createApiService() {
        ApiService createProdService;
        m.b_2 builder = new m.b_2(3);
        le.i_2 loggingInterceptor = new le.i_2();
        ((List) builder.f).add(loggingInterceptor);
        v5.n_2 converterFactory = new v5.n_2();
        me.a_2 adapterFactory = new me.a_2(converterFactory);
        ((List) builder.e).add(adapterFactory);
        builder.c(System.getProperty("app.backend.url", "https://api.example/"));
        builder.c = buildClient(this, null, true, 3);
        Object service = builder.e().g();
        createProdService = (ApiService) service;
        return createProdService;
    }

    public static ChangeBookSubjectDialog createPairRecord(int p0, int p1) {
        ChangeBookSubjectDialog fragment = ChangeBookSubjectDialog.Companion.newDialog(p0, p1);
        return fragment;
    }

    public static InitialSubjectSelectionFragment createInitialSubjectSelectionFragment(int value) {
        InitialSubjectSelectionFragment fragment = new InitialSubjectSelectionFragment();
        fragment.setRoomId(value);
        return fragment;
    }

    public static RankedFenvinexDetailFragment createRankedFenvinexDetailFragment(int value) {
        RankedFenvinexDetailFragment fragment = new RankedFenvinexDetailFragment();
        fragment.setFenvinexId(value);
        return fragment;
    }

    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace, int mask) {
        int startIndex = (mask & 1) != 0 ? 0 : pos;
        int endIndex = (mask & 2) != 0 ? encoded.length() : limit;
        boolean plusIsSpace2 = (mask & 4) != 0 ? false : plusIsSpace;
        int index = startIndex;
        while (index < endIndex) {
            char current = encoded.charAt(index);
            if (current == '%' || (current == '+' && plusIsSpace2)) {
                rd.g_2 buffer = new rd.g_2();
                buffer.Q0(startIndex, index, encoded);
                while (index < endIndex) {
                    int c = encoded.codePointAt(index);
                    if (c == '%' && index + 2 < endIndex) {
                        int d1 = ed.c_2.q(encoded.charAt(index + 1));
                        int d2 = ed.c_2.q(encoded.charAt(index + 2));
                        if (d1 != -1 && d2 != -1) {
                            buffer.K0((d1 << 4) + d2);
                            index += Character.charCount(c) + 2; // Account for % and two hex digits
                            continue;
                        }
                    } else if (c == '+' && plusIsSpace2) {
                        buffer.K0(' ');
                        index++;
                        continue;
                    }
                    buffer.S0(c);
                    index += Character.charCount(c);
                }
                return buffer.M();
            }
            index++;
        }
        String substring = encoded.substring(startIndex, endIndex);
        return substring;
    }

    public static void logAdView(int adUnitNameResId, int adFormatResId, String adSource) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        String adUnitName = AppContextHolder.getAppContext().getString(adUnitNameResId);
        bundle.putString("ad_unit_name", adUnitName);
        String adFormat = AppContextHolder.getAppContext().getString(adFormatResId);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_source", adSource);
        AppContextHolder.getAnalytics().logEvent("ad_view", bundle);
    }

    public static SubjectPickerFragment createSizedTable(int mode, int roomId) {
        SubjectPickerFragment fragment = new SubjectPickerFragment();
        fragment.setSubmitMode(mode);
        fragment.setSubjectId(roomId);
        if (fragment.getSubjectId() == 0) {
            fragment.setSubjectId(1);
        }
        return fragment;
    }

    public static void logAdTap(int adUnitNameResId, int adFormatResId, String adSource) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        String adUnitName = AppContextHolder.getAppContext().getString(adUnitNameResId);
        bundle.putString("ad_unit_name", adUnitName);
        String adFormat = AppContextHolder.getAppContext().getString(adFormatResId);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_source", adSource);
        AppContextHolder.getAnalytics().logEvent("ad_tap", bundle);
    }

    public void updateCardPadding(le.f_2 state, float elevation) {
        int vPadding;
        int hPadding;
        d0.a_2 backgroundCompat = (d0.a_2) state.b;
        boolean useCompat = ((CardView) state.c).getUseCompatPadding();
        boolean preventOverlap = ((CardView) state.c).getPreventCornerOverlap();
        if (elevation != backgroundCompat.e
                || backgroundCompat.f != useCompat
                || backgroundCompat.g != preventOverlap
        ) {
            backgroundCompat.e = elevation;
            backgroundCompat.f = useCompat;
            backgroundCompat.g = preventOverlap;
            backgroundCompat.c(null);
            backgroundCompat.invalidateSelf();
        }
        if (!((CardView) state.c).getUseCompatPadding()) {
            state.u(0, 0, 0, 0);
        } else {
            d0.a_2 backgroundCompat2 = (d0.a_2) state.b;
            float radius = backgroundCompat2.e;
            float cornerRadius = backgroundCompat2.a;
            float typedArray;
            if (((CardView) state.c).getPreventCornerOverlap()) {
                typedArray = (float) ((1.0 - d0.b_2.a) * cornerRadius + radius);
            } else {
                int shadowFlag = d0.b_2.b;
                typedArray = radius;
            }
            hPadding = (int) Math.ceil(typedArray);
            if (((CardView) state.c).getPreventCornerOverlap()) {
                vPadding = (int) Math.ceil((float) ((1.0 - d0.b_2.a) * cornerRadius + radius * 1.5f));
            } else {
                vPadding = (int) Math.ceil(radius * 1.5f);
            }
            state.u(hPadding, vPadding, hPadding, vPadding);
        }
    }

    public static SubjectSelectionFragment createTripleRecord(int p0, int p1) {
        SubjectSelectionFragment fragment = new SubjectSelectionFragment();
        fragment.setMOpenRoomId(p0);
        fragment.setRoomType(p1);
        return fragment;
    }

    public static int defaultPort(String scheme) {
        int hashCode = scheme.hashCode();
        if (hashCode != 3213448) {
            if (hashCode == 99617003 && scheme.equals("https")) {
                return 443;
            }
        } else if (scheme.equals("http")) {
            return 80;
        }
        return -1;
    }

    public static boolean isEndToEndHeader(String name) {
        return (!ad.k_2.h0("Connection", name) &&
                !ad.k_2.h0("Keep-Alive", name) &&
                !ad.k_2.h0("Proxy-Authenticate", name) &&
                !ad.k_2.h0("Proxy-Authorization", name) &&
                !ad.k_2.h0("TE", name) &&
                !ad.k_2.h0("Trailers", name) &&
                !ad.k_2.h0("Transfer-Encoding", name) &&
                !ad.k_2.h0("Upgrade", name));
    }

    public static boolean isPercentEncoded(int index, int endIndex, String input) {
        return index + 2 < endIndex
                && input.charAt(index) == '%'
                && ed.c_2.q(input.charAt(index + 1)) != -1
                && ed.c_2.q(input.charAt(index + 2)) != -1;
    }

    public static String canonicalize(
            String input,
            int pos,
            int limit,
            String encodeSet,
            boolean alreadyEncoded,
            boolean spaceAsPlus,
            boolean form,
            boolean unencodable,
            int mask
    ) {
        int startIndex = (mask & 1) != 0 ? 0 : pos;
        int endIndex = (mask & 2) != 0 ? input.length() : limit;
        boolean alreadyEncoded2 = (mask & 8) != 0 ? false : alreadyEncoded;
        boolean spaceAsPlus2 = (mask & 16) != 0 ? false : spaceAsPlus;
        boolean form2 = (mask & 32) != 0 ? false : form;
        boolean unencodable2 = (mask & 64) != 0 ? false : unencodable;
        int index = startIndex;
        while (index < endIndex) { // Start of the 'outer' loop
            int currentCodePoint = input.codePointAt(index);
            // Check if the current character needs encoding
            if (currentCodePoint < 0x20 || currentCodePoint == 0x7f
                    || currentCodePoint >= 0x80 && !unencodable2
                    || ad.k_2.l0(encodeSet, (char) currentCodePoint, 0, false, 2) >= 0
                    || currentCodePoint == '%' && (!alreadyEncoded2 || spaceAsPlus2 && !isPercentEncoded(index, endIndex, input))
                    || currentCodePoint == '+' && form2
            ) {
                // Initialize the Buffer
                rd.g_2 buffer = new rd.g_2();

                // Write all the characters up to this point to the buffer
                buffer.Q0(startIndex, index, input);

                rd.g_2 utf8Buffer = null; // Declare utf8Buffer outside the inner loop

                // Inner loop to process characters
                while (index < endIndex) {
                    int codePointInInnerLoop = input.codePointAt(index);
                    if (alreadyEncoded2 && (codePointInInnerLoop == '\t' || codePointInInnerLoop == '\n'
                            || codePointInInnerLoop == '\u000c'
                            || codePointInInnerLoop == '\r')) {
                        index += Character.charCount(codePointInInnerLoop);
                        continue;
                    } else if (codePointInInnerLoop == '+' && form2) {
                        String res = alreadyEncoded2 ? "+" : "%2B";
                        buffer.R0(res);
                    } else {
                        if (!(codePointInInnerLoop < 0x20 || codePointInInnerLoop == 0x7f
                                || codePointInInnerLoop >= 0x80 && !unencodable2
                                || ad.k_2.l0(encodeSet, (char) codePointInInnerLoop, 0, false, 2) >= 0
                                || codePointInInnerLoop == '%' && (!alreadyEncoded2 || spaceAsPlus2 && !isPercentEncoded(index, endIndex, input)))
                        ) {
                            buffer.S0(codePointInInnerLoop);
                        } else {
                            if (utf8Buffer == null) {
                                utf8Buffer = new rd.g_2();
                            }

                            utf8Buffer.S0(codePointInInnerLoop);
                            while (!utf8Buffer.R()) {
                                int byteToEncode = utf8Buffer.readByte() & 255;
                                buffer.K0('%');
                                char[] encodeMap = dd.d0_2.k;
                                char firstHexChar = encodeMap[byteToEncode >> 4 & 0xf];
                                char secondHexChar = encodeMap[byteToEncode & 0xf];
                                buffer.K0(firstHexChar);
                                buffer.K0(secondHexChar);
                            }
                        }
                    }
                    index += Character.charCount(codePointInInnerLoop);
                }
                // Return the result after processing
                return buffer.M();
            }
            index += Character.charCount(currentCodePoint);
        }

        // Nothing needed encoding
        String result = input.substring(startIndex, endIndex);
        return result;
    }

    public static r0_2 stripResponseBody(r0_2 response) {
        if ((response != null ? response.j0 : null) != null) {
            q0_2 builder = new q0_2(response);
            builder.g = null;
            r0_2 strippedResponse = builder.a();
            return strippedResponse;
        } else {
            return response;
        }
    }

    @Override
    public androidx.lifecycle.t0_2 create(Class modelClass, o1.b_2 extras) {
        return a3.d_2.a(this, modelClass, extras);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
