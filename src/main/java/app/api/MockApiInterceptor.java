/*
 * Works in one of two ways, chosen by the mode given at construction. Mode 0 never calls chain.b
 * and instead builds a 200 response locally, with a JSON body picked by exact request path. Any
 * other mode adds an Authorization header carrying the stored token, then forwards the request and
 * returns the server's response.
 */
package app.api;

import kotlin.text.Charsets;

import androidx.appcompat.widget.w_2;

import app.observable.AppUtils;

import dd.d0_2;
import dd.e0_2;
import dd.f0_2;
import dd.l0_2;
import dd.m0_2;
import dd.q0_2;
import dd.r0_2;
import dd.t0_2;

import id.f_2;

import java.nio.charset.Charset;

import rd.g_2;

import u5.z_2;

public final class MockApiInterceptor implements e0_2 {
    /**
     * 0 selects the canned-response branch; every other value selects the token branch.
     */
    public final int mode;
    
    public MockApiInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public r0_2 a(f_2 chain) {
        switch (this.mode) {
            case 0: {
                // Serve canned JSON for known endpoints instead of calling the server
                String path = ((d0_2) chain.f.c).g().getPath();
                // This default body is used for any path not listed below and when the path is
                // null.
                String body = "{\"code\":200,\"message\":\"Mock Data\"}";
                if (path != null) {
                    switch (path) {
                        // Matching uses String equality, so it is exact and case-sensitive; a path
                        // with a trailing slash gets the default body.
                        case "/api/v3/get_graph":
                            // A weekly report with a total of 900 and two seven-entry lists, one
                            // for last week and one for this week, each entry with time 0.
                            body = "{\"code\":200,\"message\":\"Get report from Mock API\",\"data\":{\"total_time_this_week\": 900,\"last_week\":[{\"date\":\"2021-09-22\",\"time\":0},{\"date\":\"2021-09-21\",\"time\":0},{\"date\":\"2021-09-20\",\"time\":0},{\"date\":\"2021-09-19\",\"time\":0},{\"date\":\"2021-09-18\",\"time\":0},{\"date\":\"2021-09-17\",\"time\":0},{\"date\":\"2021-09-16\",\"time\":0}],\"this_week\":[{\"date\":\"2021-09-29\",\"time\":0},{\"date\":\"2021-09-28\",\"time\":0},{\"date\":\"2021-09-27\",\"time\":0},{\"date\":\"2021-09-26\",\"time\":0},{\"date\":\"2021-09-25\",\"time\":0},{\"date\":\"2021-09-24\",\"time\":0},{\"date\":\"2021-09-23\",\"time\":0}]}}";
                            break;
                        case "/api/v1.1/rooms":
                            // An empty room list.
                            body = "{\"code\":200,\"message\":\"Get list rooms from Mock API\",\"data\":[]}";
                            break;
                        case "/api/v1/categories":
                            // Seventeen categories with ids 1 to 17, each with a name and hex
                            // color; only id 2 also has two sub-category names.
                            body = "{\"code\":200,\"message\":\"Get list categories from Mock API\",\"data\":[{\"category_id\":1,\"category_name\":\"英語\",\"color\":\"#EA4335\"},{\"category_id\":2,\"category_name\":\"数学\",\"sub_category_name_1\":\"算数\",\"sub_category_name_2\":\"数学\",\"color\":\"#4285F4\"},{\"category_id\":3,\"category_name\":\"国語\",\"color\":\"#FBBC05\"},{\"category_id\":4,\"category_name\":\"理科\",\"color\":\"#0FA838\"},{\"category_id\":5,\"category_name\":\"社会\",\"color\":\"#752EF8\"},{\"category_id\":6,\"category_name\":\"物理\",\"color\":\"#9FE82B\"},{\"category_id\":7,\"category_name\":\"化学\",\"color\":\"#3AB95C\"},{\"category_id\":8,\"category_name\":\"生物\",\"color\":\"#6DD323\"},{\"category_id\":9,\"category_name\":\"地学\",\"color\":\"#D1EF31\"},{\"category_id\":10,\"category_name\":\"日本史\",\"color\":\"#8042F4\"},{\"category_id\":11,\"category_name\":\"世界史\",\"color\":\"#A355FF\"},{\"category_id\":12,\"category_name\":\"地理\",\"color\":\"#D1A3FF\"},{\"category_id\":13,\"category_name\":\"現社\",\"color\":\"#F066A0\"},{\"category_id\":14,\"category_name\":\"政経\",\"color\":\"#A872FF\"},{\"category_id\":15,\"category_name\":\"倫理\",\"color\":\"#FF93D1\"},{\"category_id\":16,\"category_name\":\"公民\",\"color\":\"#FFB5E8\"},{\"category_id\":17,\"category_name\":\"その他\",\"color\":\"#8C93CE\"}]}";
                            break;
                        case "/api/v1.2/prefectures":
                            // Forty-eight entries with ids 1 to 48.
                            body = "{\"code\":200,\"message\":\"Get list prefecture from Mock API\",\"data\":[{\"id\":1,\"name\":\"北海道\"},{\"id\":2,\"name\":\"青森県\"},{\"id\":3,\"name\":\"岩手県\"},{\"id\":4,\"name\":\"宮城県\"},{\"id\":5,\"name\":\"秋田県\"},{\"id\":6,\"name\":\"山形県\"},{\"id\":7,\"name\":\"福島県\"},{\"id\":8,\"name\":\"茨城県\"},{\"id\":9,\"name\":\"栃木県\"},{\"id\":10,\"name\":\"群馬県\"},{\"id\":11,\"name\":\"埼玉県\"},{\"id\":12,\"name\":\"千葉県\"},{\"id\":13,\"name\":\"東京都\"},{\"id\":14,\"name\":\"神奈川県\"},{\"id\":15,\"name\":\"新潟県\"},{\"id\":16,\"name\":\"富山県\"},{\"id\":17,\"name\":\"石川県\"},{\"id\":18,\"name\":\"福井県\"},{\"id\":19,\"name\":\"山梨県\"},{\"id\":20,\"name\":\"長野県\"},{\"id\":21,\"name\":\"岐阜県\"},{\"id\":22,\"name\":\"静岡県\"},{\"id\":23,\"name\":\"愛知県\"},{\"id\":24,\"name\":\"三重県\"},{\"id\":25,\"name\":\"滋賀県\"},{\"id\":26,\"name\":\"京都府\"},{\"id\":27,\"name\":\"大阪府\"},{\"id\":28,\"name\":\"兵庫県\"},{\"id\":29,\"name\":\"奈良県\"},{\"id\":30,\"name\":\"和歌山県\"},{\"id\":31,\"name\":\"鳥取県\"},{\"id\":32,\"name\":\"島根県\"},{\"id\":33,\"name\":\"岡山県\"},{\"id\":34,\"name\":\"広島県\"},{\"id\":35,\"name\":\"山口県\"},{\"id\":36,\"name\":\"徳島県\"},{\"id\":37,\"name\":\"香川県\"},{\"id\":38,\"name\":\"愛媛県\"},{\"id\":39,\"name\":\"高知県\"},{\"id\":40,\"name\":\"福岡県\"},{\"id\":41,\"name\":\"佐賀県\"},{\"id\":42,\"name\":\"長崎県\"},{\"id\":43,\"name\":\"熊本県\"},{\"id\":44,\"name\":\"大分県\"},{\"id\":45,\"name\":\"宮崎県\"},{\"id\":46,\"name\":\"鹿児島県\"},{\"id\":47,\"name\":\"沖縄県\"},{\"id\":48,\"name\":\"その他\"}]}";
                            break;
                        default:
                            break;
                    }
                }
                q0_2 responseBuilder = new q0_2();
                // The status, message, request and protocol are set by hand: the response is tied
                // to the original request and reports HTTP/1.0 whatever the real transport would
                // be.
                responseBuilder.c = 200;
                responseBuilder.d = "OK";
                responseBuilder.a = chain.f;
                responseBuilder.b = l0_2.HTTP_1_0;
                // Encode the body with the media type's charset, defaulting to UTF-8
                f0_2 mediaType = z_2.F("application/json");
                Charset charset = Charsets.UTF_8;
                // If z_2.F returns null, the charset stays UTF-8 and a null media type is passed
                // to the body.
                if (mediaType != null) {
                    Charset declaredCharset = mediaType.a(null);
                    // When no charset is declared, one for UTF-8 is appended, so the media type
                    // names the same charset that the body is encoded with below.
                    if (declaredCharset == null) {
                        mediaType = z_2.F(mediaType + "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }
                g_2 buffer = new g_2();
                // The whole string is written, from index 0 to its length in chars, using the
                // chosen charset.
                buffer.P0(body, 0, body.length(), charset);
                // The length is read from the buffer after encoding rather than from
                // body.length().
                long contentLength = buffer.b;
                responseBuilder.g = new t0_2(mediaType, contentLength, buffer);
                responseBuilder.f.a("content-type", "application/json");
                // No network call is made in this mode.
                return responseBuilder.a();
            }
            
            default: {
                // Attach the stored access token to the outgoing request
                String localToken = "Bearer " + AppUtils.getHttpClientInstance().getToken();
                w_2 originalRequest = chain.f;
                // The header is added to a copy built from the original request, and that copy is
                // what gets forwarded.
                m0_2 requestBuilder = new m0_2(originalRequest);
                requestBuilder.b("Authorization", localToken);
                // The server's response is returned as it comes back.
                return chain.b(requestBuilder.a());
            }
        }
    }
}
