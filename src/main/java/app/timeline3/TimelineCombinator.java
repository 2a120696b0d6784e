/*
 * Merges the results of parallel requests into one TimelineCombinatorDTO. It keeps the first two
 * array slots, and the third only when includeThird is set.
 */
package app.timeline3;

import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

public final class TimelineCombinator implements a8.d_2 {
    public final boolean includeThird;

    public TimelineCombinator(boolean z) {
        this.includeThird = z;
    }

    @Override
    public final Object apply(Object obj) {
        // The array needs at least two elements, or three when includeThird is true. Any slot that
        // is not a ResultResponse becomes null in the DTO, and TimelineCallback counts a null
        // response as success.
        Object[] results = (Object[]) obj;
        q7.b_2.z(results, "it");
        Object obj3 = results[0];
        boolean z = obj3 instanceof ResultResponse;
        ResultResponse resultResponse3 = null;
        ResultResponse resultResponse = z ? (ResultResponse) obj3 : null;
        Object obj4 = results[1];
        ResultResponse resultResponse2 = obj4 instanceof ResultResponse ? (ResultResponse) obj4 : null;
        if (this.includeThird) {
            Object obj2 = results[2];
            if (obj2 instanceof ResultResponse) {
                resultResponse3 = (ResultResponse) obj2;
            }
        }
        return new TimelineCombinatorDTO(resultResponse, resultResponse2, resultResponse3);
    }
}
