/*
 * Mutable holder for one long total_time value, which starts at 0.
 */
package jp.co.calsazo.brabebex.model;

public final class TotalTimeDTO {
    private long total_time;

    public final long getTotal_time() {
        return this.total_time;
    }

    public final void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

}
