// Stand-in for a renamed receiver of collected results: a(list) hands over the list that was
// gathered (or an empty one when gathering failed or timed out).
package f0;

import java.util.List;

public interface i_2 {
    void a(List results);
}
