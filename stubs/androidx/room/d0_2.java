// Stand-in for Room's RoomOpenHelper.ValidationResult under its renamed name (message first, then
// whether the schema is valid).
package androidx.room;

public class d0_2 extends RoomOpenHelper.ValidationResult {
    public d0_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
