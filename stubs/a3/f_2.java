// Stand-in for Glide's RequestOptions under its renamed name (the concrete renamed
// BaseRequestOptions).
package a3;

public class f_2 extends a_2 {
}
